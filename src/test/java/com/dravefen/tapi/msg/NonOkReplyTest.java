/*
 * Builds replies directly from constructor values, each with a non-OK status and an empty payload.
 * It checks that every reply keeps its status, and that the version and log contents stay null
 * instead of failing to parse.
 */
package com.dravefen.tapi.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NonOkReplyTest {

    @Test
    public void aNonOkReplyWithoutPayloadKeepsItsStatus() throws Exception {
        TerminalGetVersionMsg version = new TerminalGetVersionMsg(0, 0x0a, 1, 0, 15, 1, 0, TerminalMsgStatus.NOK, new byte[0]);
        assertEquals(TerminalMsgStatus.NOK, version.getMsgStatus());
        assertNull(version.getVersions());

        TerminalGetLogMsg log = new TerminalGetLogMsg(0, 0x05, 2, 0, 15, 1, 0, TerminalMsgStatus.PAR, new byte[0]);
        assertEquals(TerminalMsgStatus.PAR, log.getMsgStatus());
        assertNull(log.getLog());

        TerminalGetTimestampMsg timestamp = new TerminalGetTimestampMsg(0, 0x21, 3, 0, 0, 1, 0, TerminalMsgStatus.NOK, new byte[0]);
        assertEquals(TerminalMsgStatus.NOK, timestamp.getMsgStatus());
    }
}
