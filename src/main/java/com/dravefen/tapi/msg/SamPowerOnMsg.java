/*
 * Represents a terminal message tagged with application id 0 and command 0xb4. The whole payload
 * is kept as its histChars array.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xb4)
public class SamPowerOnMsg extends TerminalMsg {

    private byte[] histChars;

    public SamPowerOnMsg(int aid,
                         int commandId,
                         int sequenceNum,
                         int flags,
                         int keyId,
                         int length,
                         long crc32,
                         TerminalMsgStatus msgStatus,
                         byte[] data) throws InvalidMessageException {
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

        // The full payload is stored by reference whatever the status, so a non-OK response still
        // keeps whatever data was passed, even an empty array or null.
        this.histChars = data;
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    public byte[] getHistChars() {
        return histChars;
    }
}
