/*
 * Represents a terminal message tagged with application id 0 and command 0xf0 that keeps only the
 * header fields stored by TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xf0)
public class TerminalFwBlockMsg extends TerminalMsg {

    public TerminalFwBlockMsg(int aid,
                              int commandId,
                              int sequenceNum,
                              int flags,
                              int keyId,
                              int length,
                              long crc32,
                              TerminalMsgStatus msgStatus,
                              byte[] data) throws InvalidMessageException {
        // The data argument is accepted for the shared constructor shape but discarded, so the
        // payload cannot be read back.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }
}
