/*
 * Represents a terminal message tagged with application id 0 and command 0x13 that keeps only the
 * TerminalMsg header fields.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0x13)
public class TerminalSetMacAddressMsg extends TerminalMsg {

    public TerminalSetMacAddressMsg (int aid,
                                     int commandId,
                                     int sequenceNum,
                                     int flags,
                                     int keyId,
                                     int length,
                                     long crc32,
                                     TerminalMsgStatus msgStatus,
                                     byte[] data) throws InvalidMessageException {
        // The payload argument is not stored, so after construction the message exposes just its
        // status and header values.
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
    }
}
