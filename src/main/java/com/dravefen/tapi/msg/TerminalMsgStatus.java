package com.dravefen.tapi.msg;

import com.dravefen.tapi.TerminalMsgFactory;
import com.dravefen.util.ActivityLog;

/**
 * These are wire status codes, each mapped to the numeric id a terminal sends back.
 */
public enum TerminalMsgStatus {

    OK(0x00),   // Message was correctly processed
    NOK(0x01),  // Internal error/system failure
    ENC(0x02),  // Encryption ID error
    HDR(0x03),  // Message header error
    PAR(0x04),  // Message parameter error
    CRC(0x05),  // Message CRC error
    MSG(0x06),  // Message error
    LEN(0x07),  // Message response length error
    API(0x08),  // Message command not supported
    SUB(0x09),  // Submessage command not supported
    INC(0x0A),  // Incompatible message Rev.
    TIM(0x0B),  // Message timeout
    /**
     * Ids must stay unique, because getFromId returns the first match.
     */
    INV_STATE(0x0C),
    FAIL(0x0D),
    INV_CARD(0x0E),
    CANCELED(0x0F),

    // Returned when an unknown status id is encountered
    UNK(0xff);

    private final int id;
    private static final ActivityLog logger = ActivityLog.getLogger(TerminalMsgFactory.class);

    TerminalMsgStatus(int id) {
        this.id = id;
    }

    /**
     * This is a linear scan over every constant. It never returns null: an unknown id is logged
     * and mapped to UNK.
     */
    public static TerminalMsgStatus getFromId(int id) {
        for (TerminalMsgStatus status : values()) {
            if (status.id == id)
                return status;
        }

        logger.warn("Unknown message status " + id);
        return UNK;
    }
}
