/*
 * Checks TerminalApi's MAC helpers: six dash separated hex octets in either case become six bytes,
 * while non-hex octets, colon separators and the wrong number of octets are refused.
 */
package com.dravefen.tapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TerminalApiTest {

    @Test
    public void macStringBecomesSixBytes() throws Exception {
        assertArrayEquals(new byte[] {0x00, 0x1A, 0x2B, 0x3C, 0x4D, (byte) 0xFE},
                TerminalApi.convertMacStringToByteArray("00-1a-2B-3C-4D-FE"));
        assertTrue(TerminalApi.isValidMacAddress("FF-FF-FF-FF-FF-FF"));
    }

    @Test
    public void malformedMacStringsAreRefused() {
        for (String mac : new String[] {"ZZ-ZZ-ZZ-ZZ-ZZ-ZZ", "00:11:22:33:44:55", "00-11-22-33-44", "ZZ-1-2-3-4-5-6-77"}) {
            assertFalse(mac, TerminalApi.isValidMacAddress(mac));
        }
    }
}
