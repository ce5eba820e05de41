/*
 * Represents a terminal message tagged with application id 0 and command 0x0b that keeps only the
 * header fields stored in TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0x0b)
public class KeypadScanMsg extends TerminalMsg {

    public KeypadScanMsg(int aid,
                         int commandId,
                         int sequenceNum,
                         int flags,
                         int keyId,
                         int length,
                         long crc32,
                         TerminalMsgStatus msgStatus,
                         byte[] data) throws InvalidMessageException {
        // Whatever arrives in data is not kept, so readers get the status and header values only.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }
}
