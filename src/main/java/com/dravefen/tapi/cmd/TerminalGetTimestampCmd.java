/*
 * Clock query with an empty body; keyId 0 is not NO_ENC, so building it requires key 0 in the
 * active key store and the body is encrypted.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

/**
 * Query current terminal clock
 */
@TapiCmd(commandId=0x21, aid=0, keyId=0)
public class TerminalGetTimestampCmd extends TerminalCmd {
    public TerminalGetTimestampCmd() throws TerminalMissingKeyException {
        super();
    }

    @Override
    protected byte[] getBodyBytes() {
        return new byte[0];
    }
}
