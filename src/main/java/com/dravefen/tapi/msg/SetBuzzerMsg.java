/*
 * Represents a terminal message tagged with application id 0 and command 0x08 that holds only the
 * header fields kept by TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0x08)
public class SetBuzzerMsg extends TerminalMsg {

    public SetBuzzerMsg(int aid,
                        int commandId,
                        int sequenceNum,
                        int flags,
                        int keyId,
                        int length,
                        long crc32,
                        TerminalMsgStatus msgStatus,
                        byte[] data) throws InvalidMessageException {
        // The payload argument is not stored, so once construction finishes only the status and
        // header values remain.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }

}
