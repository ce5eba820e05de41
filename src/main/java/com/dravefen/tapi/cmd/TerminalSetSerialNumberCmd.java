/*
 * Sends a serial number, with key 14, as a zero-terminated byte string.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(commandId = 0x12, aid = 0, keyId = 14)
public class TerminalSetSerialNumberCmd extends TerminalCmd {
    private byte[] bodyBytes;

    public TerminalSetSerialNumberCmd(String serialNumber) throws TerminalMissingKeyException {
        super();
        // The bytes use the platform default charset; in an ASCII-compatible charset "AB" becomes
        // the 3-byte body 0x41 0x42 0x00.
        byte stringBytes[] = serialNumber.getBytes();
        bodyBytes = new byte[stringBytes.length + 1];
        System.arraycopy(stringBytes, 0, bodyBytes, 0, stringBytes.length); 
        bodyBytes[bodyBytes.length - 1] = 0;
    }
    
    @Override
    protected byte[] getBodyBytes()
    {
        return bodyBytes;
    }
}
