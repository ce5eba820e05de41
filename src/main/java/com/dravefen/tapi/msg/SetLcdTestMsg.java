/*
 * Represents a terminal message tagged with application id 0 and command 0xd0 that carries only
 * the header fields stored in TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xd0)
public class SetLcdTestMsg extends TerminalMsg {

    public SetLcdTestMsg(int aid,
                         int commandId,
                         int sequenceNum,
                         int flags,
                         int keyId,
                         int length,
                         long crc32,
                         TerminalMsgStatus msgStatus,
                         byte[] data) throws InvalidMessageException {
        // The data argument fills out the shared nine-argument signature but is dropped here, so
        // no payload is kept.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }

}
