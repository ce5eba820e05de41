/*
 * Reads a Unix time in seconds from a response tagged with application id 0 and command 0x21. The
 * value is offered both as a number and as a Date.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;
import com.dravefen.util.Conversions;

import java.util.Date;

@TapiMsg(aid = 0, commandId = 0x21)
public class TerminalGetTimestampMsg extends TerminalMsg {

    /**
     * Stays at the default 0 for any non-OK status, so getDate then returns the epoch instant.
     */
    long unixTimestamp;

    public TerminalGetTimestampMsg(int aid,
                                   int commandId,
                                   int sequenceNum,
                                   int flags,
                                   int keyId,
                                   int length,
                                   long crc32,
                                   TerminalMsgStatus msgStatus,
                                   byte[] data) throws InvalidMessageException {
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

        // The int result is widened to long; a value such as 1700000000 seconds fits within an
        // int. Non-OK responses carry no timestamp.
        if (msgStatus.equals(TerminalMsgStatus.OK)) {
            this.unixTimestamp = Conversions.toInt(data);
        }
    }

    public long getTimestamp() {
        return unixTimestamp;
    }

    /**
     * Converts seconds to the milliseconds that Date expects. The multiplication is done in long
     * arithmetic, so 1700000000 becomes 1700000000000 without int overflow.
     */
    public Date getDate() {
        return new Date(unixTimestamp * 1000);
    }
}
