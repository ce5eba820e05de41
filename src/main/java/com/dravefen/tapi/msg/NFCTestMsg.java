/*
 * Represents a terminal message tagged with application id 0 and command 0xd1 that carries only
 * the header fields kept by TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xd1)
public class NFCTestMsg extends TerminalMsg {

    public NFCTestMsg(int aid,
                       int commandId,
                       int sequenceNum,
                       int flags,
                       int keyId,
                       int length,
                       long crc32,
                       TerminalMsgStatus msgStatus,
                       byte[] data) throws InvalidMessageException {
        // Only the header reaches the superclass, and the payload argument is not stored anywhere.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

    }
}
