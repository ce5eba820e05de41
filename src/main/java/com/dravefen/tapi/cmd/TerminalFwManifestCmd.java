/*
 * Firmware manifest command with an empty body; because it uses key 2, getBytes still pads that
 * empty body to one full block.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

/**
 * Send firmware manifest
 */
@TapiCmd(commandId=0xf1, aid=0, keyId=2)
public class TerminalFwManifestCmd extends TerminalCmd {
    public TerminalFwManifestCmd() throws TerminalMissingKeyException {
        super();
    }

    @Override
    protected byte[] getBodyBytes() {
        return new byte[0];
    }
}
