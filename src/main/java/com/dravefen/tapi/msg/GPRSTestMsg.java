/*
 * Represents a terminal message tagged with application id 0 and command 0xd2 that carries just
 * the TerminalMsg header fields.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0xd2)
public class GPRSTestMsg extends TerminalMsg {

    public GPRSTestMsg(int aid,
                       int commandId,
                       int sequenceNum,
                       int flags,
                       int keyId,
                       int length,
                       long crc32,
                       TerminalMsgStatus msgStatus,
                       byte[] data) throws InvalidMessageException {
        // The payload argument is accepted for the shared signature but discarded, so only the
        // header and status survive.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

    }
}
