/*
 * Represents a terminal message tagged with application id 0 and command 0xc1 that keeps only the
 * header fields held by TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xc1)
public class EepromWriteMsg extends TerminalMsg {

    public EepromWriteMsg(int aid,
                          int commandId,
                          int sequenceNum,
                          int flags,
                          int keyId,
                          int length,
                          long crc32,
                          TerminalMsgStatus msgStatus,
                          byte[] data) throws InvalidMessageException {
        // The data argument completes the nine-argument constructor shared by these message
        // classes, but it is never stored, so any payload is dropped here.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

    }
}
