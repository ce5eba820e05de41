/*
 * Expects ActivityLog to pass each message to the java.util.logging logger of the same name, and
 * that logger's level decides whether a record is published. A byte array argument is appended as
 * uppercase hex. trace, warn and error arrive as FINEST, WARNING and SEVERE.
 */
package com.dravefen.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class ActivityLogTest {

    @Test
    public void aMessageAtOrAboveTheLoggersLevelIsWrittenWithBytesAsHex() {
        // Held here, so that the level set on it stays.
        Logger julLogger = Logger.getLogger("tapi.test.activity");
        // Without parent handlers, records reach only the handler added below, so written holds
        // just what this logger published.
        julLogger.setUseParentHandlers(false);
        final List<String> written = new ArrayList<>();
        julLogger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                written.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        ActivityLog log = ActivityLog.getLogger("tapi.test.activity");

        julLogger.setLevel(Level.FINEST);
        log.trace("bytes: ", new byte[] {0x00, (byte) 0xA7, 0x3C});
        julLogger.setLevel(Level.WARNING);
        // debug falls below WARNING, so this adds nothing to written.
        log.debug("below this level");
        log.warn("warned");
        log.error("above this level");
        // A logger with no level of its own takes its parent's.
        ActivityLog.getLogger("tapi.test.activity.child").warn("inherited");

        assertEquals(4, written.size());
        // The bytes 0x00, 0xA7 and 0x3C give 00A73C: two uppercase digits per byte, with no
        // separator.
        assertEquals("FINEST bytes: 00A73C", written.get(0));
        assertEquals("WARNING warned", written.get(1));
        assertEquals("SEVERE above this level", written.get(2));
        assertEquals("WARNING inherited", written.get(3));
    }
}
