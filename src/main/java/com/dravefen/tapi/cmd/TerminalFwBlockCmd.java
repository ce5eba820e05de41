/*
 * Firmware block command sent with key 2; its body is a 4-byte little-endian offset followed by
 * blockLen bytes from the start of fwBlockData.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A block of firmware data to send to the terminal for update
 */
@TapiCmd(commandId=0xf0, aid=0, keyId=2)
public class TerminalFwBlockCmd extends TerminalCmd {
    private byte[] bodyBytes;

    public TerminalFwBlockCmd(long fwBlockOffset, byte[] fwBlockData, int blockLen) throws TerminalMissingKeyException {
        super();
        // The offset keeps only its low 32 bits, and put throws if fwBlockData holds fewer than
        // blockLen bytes; e.g. blockLen 256 gives a 260-byte body.
        this.bodyBytes = new byte[blockLen + 4];

        ByteBuffer bBuffer = ByteBuffer.wrap(bodyBytes);
        bBuffer.order(ByteOrder.LITTLE_ENDIAN);

        bBuffer.putInt((int) fwBlockOffset);
        bBuffer.put(fwBlockData, 0, blockLen);
    }

    @Override
    protected byte[] getBodyBytes() {
        return bodyBytes;
    }
}
