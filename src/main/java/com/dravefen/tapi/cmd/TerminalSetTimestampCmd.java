/*
 * Clock-setting command sent with key 0, whose 4-byte body is taken from the timestamp.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;
import com.dravefen.util.Conversions;

/**
 * Set current terminal clock
 */
@TapiCmd(commandId=0x20, aid=0, keyId=0)
public class TerminalSetTimestampCmd extends TerminalCmd {
    private byte[] bodyBytes;

    /**
     * @param timestamp - secs since jan 1, 1970 (0 = UTC)
     */
    public TerminalSetTimestampCmd(long timestamp) throws TerminalMissingKeyException {
        super();
        bodyBytes = new byte[4];
        byte btime[];
        
        // Only the first four bytes that Conversions.toByteArray returns are kept, so the byte
        // order and which half of the long survives depend on that helper; it must return at least
        // four bytes or arraycopy throws.
        btime = Conversions.toByteArray(timestamp);
        System.arraycopy(btime, 0, bodyBytes, 0, 4);
    }
    
    @Override
    protected byte[] getBodyBytes() {
        return bodyBytes;
    }
}
