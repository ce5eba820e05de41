/*
 * Represents a terminal message tagged with application id 0 and command 0xf1 that holds only the
 * header fields kept in TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg (aid = 0, commandId = 0xf1)
public class TerminalFwManifestMsg extends TerminalMsg {

    public TerminalFwManifestMsg(int aid,
                                 int commandId,
                                 int sequenceNum,
                                 int flags,
                                 int keyId,
                                 int length,
                                 long crc32,
                                 TerminalMsgStatus msgStatus,
                                 byte[] data) throws InvalidMessageException {
        // Only header values are passed up, and whatever arrives in data is not stored, so readers
        // see the status and header alone.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }
}
