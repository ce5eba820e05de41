/*
 * Settings query whose 8-byte body holds requestMask and then aid, each as a little-endian 32-bit
 * value with the higher bits dropped.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Query current terminal settings
 */
@TapiCmd(commandId=0x10, aid=0, keyId=0)
public class TerminalGetSettingsCmd extends TerminalCmd
{
    private byte[] bodyBytes;
    
    @SuppressWarnings("SuspiciousNameCombination")
    public TerminalGetSettingsCmd(long requestMask, long aid) throws TerminalMissingKeyException {
        super();
        bodyBytes = new byte[8];
        ByteBuffer bBuffer = ByteBuffer.wrap(bodyBytes);
        bBuffer.order(ByteOrder.LITTLE_ENDIAN);
       
        //TTTTTTTT AAAAAAAA
        bBuffer.putInt((int) requestMask);
        // This aid is only a body field; the header aid still comes from the annotation, which
        // sets it to 0.
        bBuffer.putInt((int) aid);
    }

    @Override
    protected byte[] getBodyBytes() {
        return bodyBytes;
    }
}
