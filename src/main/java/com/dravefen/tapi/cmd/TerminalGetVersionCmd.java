/*
 * Version query with an empty body; its header fields, including whether it is encrypted, come
 * from the annotation alone.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

/**
 * Query terminal version information
 */
@TapiCmd(commandId=0x0a, aid=0)
public class TerminalGetVersionCmd extends TerminalCmd {
    public TerminalGetVersionCmd() throws TerminalMissingKeyException {
        super();
    }

    @Override
    protected byte[] getBodyBytes() {
        return new byte[0];
    }
}
