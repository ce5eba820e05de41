/*
 * Holds a terminal message tagged with application id 0 and command 0xc2. The header fields stay
 * in TerminalMsg, and the raw payload is kept in this class.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xc2)
public class EepromReadMsg extends TerminalMsg {

    /**
     * Set from the constructor's data argument whatever the status, and the array reference is
     * kept as given rather than copied.
     */
    private byte[] data;

    public EepromReadMsg(int aid,
                         int commandId,
                         int sequenceNum,
                         int flags,
                         int keyId,
                         int length,
                         long crc32,
                         TerminalMsgStatus msgStatus,
                         byte[] data) throws InvalidMessageException {
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

        this.data = data;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this message.
     */
    public byte[] getData() {
        return data;
    }
}
