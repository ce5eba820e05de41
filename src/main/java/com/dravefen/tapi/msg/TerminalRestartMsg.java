/*
 * Represents a terminal message tagged with application id 0 and command 0x55 that keeps only the
 * header fields stored by TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0x55)
public class TerminalRestartMsg extends TerminalMsg {

    public TerminalRestartMsg(int aid,
                              int commandId,
                              int sequenceNum,
                              int flags,
                              int keyId,
                              int length,
                              long crc32,
                              TerminalMsgStatus msgStatus,
                              byte[] data) throws InvalidMessageException {
        // The data argument is accepted for the shared signature but discarded, so only the status
        // and header remain.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }
}
