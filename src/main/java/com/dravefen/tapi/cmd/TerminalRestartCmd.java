/*
 * Restart command sent with key 2; its two-byte body holds one byte per option, with 0x55 for true
 * and 0xAA for false.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

/**
 * Restart the payment terminal
 */
@TapiCmd(commandId=0x55, aid=0, keyId=2)
public class TerminalRestartCmd extends TerminalCmd {
    private byte[] bodyBytes;

    public TerminalRestartCmd(boolean force, boolean tmsBoot) throws TerminalMissingKeyException {
        super();
        bodyBytes = new byte[2];
        if (force) { bodyBytes[0] = (byte) 0x55; } else { bodyBytes[0] = (byte) 0xAA; }
        if (tmsBoot) { bodyBytes[1] = (byte) 0x55; } else { bodyBytes[1] = (byte) 0xAA; }
    }

    /**
     * Defaults to force on and TMS boot off, which gives the body 0x55 0xAA.
     */
    public TerminalRestartCmd() throws TerminalMissingKeyException {
        this(true, false);
    }

    @Override
    protected byte[] getBodyBytes() {
        return bodyBytes;
    }
}
