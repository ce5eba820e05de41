/*
 * Echo command whose body is exactly the caller's byte array, kept by reference and read on each
 * getBytes call; its header fields come from the annotation.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

/**
 * Test communication with the payment terminal
 */
@TapiCmd(commandId=0x01, aid=0)
public class TerminalEchoCmd extends TerminalCmd {
    private byte[] echoBytes;

    public TerminalEchoCmd(byte[] echoBytes) throws TerminalMissingKeyException {
        super();
        this.echoBytes = echoBytes;
    }

    @Override
    protected byte[] getBodyBytes() {
        return echoBytes;
    }
}
