/*
 * Represents a terminal message tagged with application id 0 and command 0x00 that carries only
 * the header fields kept in TerminalMsg.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0x00)
public class TerminalResultMsg extends TerminalMsg {

    public TerminalResultMsg(int aid,
                             int commandId,
                             int sequenceNum,
                             int flags,
                             int keyId,
                             int length,
                             long crc32,
                             TerminalMsgStatus msgStatus,
                             byte[] data) throws InvalidMessageException{
        // Whatever arrives in data is dropped, so a caller reads only the status and header values
        // from this message.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }

}
