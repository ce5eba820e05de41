package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Query data from the terminal log
 */
@TapiCmd(commandId=5, aid=0, keyId=0)
public class TerminalGetLogCmd extends TerminalCmd {
    private byte[] bodyBytes;

    /**
     *
     * @param startTime - Stat time in seconds since jan 1, 1970 (0 = UTC)
     * @param endTime - end time in seconds since jan 1, 1970 (0 = UTC)
     * @param startId - retreive records staring at logRowId
     * @param endId - retreive records up to logRowId
     * @param asc - true retreive log records in ascending order, false retreive log records in descending order
     */
    public TerminalGetLogCmd(long startTime, long endTime, long startId, long endId, short logLevel, boolean asc)
            throws TerminalMissingKeyException {
        super();
        bodyBytes = new byte[18];

        ByteBuffer bBuffer = ByteBuffer.wrap(bodyBytes);
        bBuffer.order(ByteOrder.LITTLE_ENDIAN);

        bBuffer.putInt((int) startTime);
        bBuffer.putInt((int) endTime);
        bBuffer.putInt((int) startId);
        bBuffer.putInt((int) endId);
        bBuffer.put((byte)logLevel);
        bBuffer.put((byte)(asc ? 1 : 0));
    }

    @Override
    protected byte[] getBodyBytes() {
        return bodyBytes;
    }
}
