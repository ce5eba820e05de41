/*
 * Represents a terminal message tagged with application id 0 and command 0xb5 that holds only the
 * header fields stored in TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xb5)
public class SamPowerOffMsg extends TerminalMsg {

    public SamPowerOffMsg(int aid,
                          int commandId,
                          int sequenceNum,
                          int flags,
                          int keyId,
                          int length,
                          long crc32,
                          TerminalMsgStatus msgStatus,
                          byte[] data) throws InvalidMessageException {
        // The data argument is accepted to match the shared constructor shape, but it is
        // discarded, leaving the status and header values only.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }

}
