/*
 * Represents a terminal message tagged with application id 0 and command 0xd3 that keeps only the
 * header fields stored by TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xd3)
public class ExtFlashTestMsg extends TerminalMsg {

    public ExtFlashTestMsg(int aid,
                           int commandId,
                           int sequenceNum,
                           int flags,
                           int keyId,
                           int length,
                           long crc32,
                           TerminalMsgStatus msgStatus,
                           byte[] data) throws InvalidMessageException {
        // Only header values reach the superclass, and the data argument is ignored, so no payload
        // can be read back from this message.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

    }

}
