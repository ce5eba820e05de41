/*
 * Holds a terminal message tagged with application id 0 and command 0x01, keeping its payload
 * unchanged as echoData next to the TerminalMsg header.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;

@TapiMsg(aid = 0, commandId = 0x01)
public class TerminalEchoMsg extends TerminalMsg {

    private final byte[] echoData;

    public TerminalEchoMsg(int aid,
                           int commandId,
                           int sequenceNum,
                           int flags,
                           int keyId,
                           int length,
                           long crc32,
                           TerminalMsgStatus msgStatus,
                           byte[] data) throws InvalidMessageException {
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

        // Stored by reference whatever the status. Being final, the field cannot point elsewhere
        // after construction, but the array's contents can still be changed through the getter.
        this.echoData = data;
    }

     public byte[] getEchoData() {
        return echoData;
    }
}
