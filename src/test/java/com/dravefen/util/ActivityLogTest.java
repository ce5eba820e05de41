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
    public void aMessageAtTheLoggersLevelIsWrittenWithBytesAsHex() {
        // Held here, so that the level set on it stays.
        Logger julLogger = Logger.getLogger("tapi.test.activity");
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
        log.debug("not at this level");
        julLogger.setLevel(Level.WARNING);
        log.warn("warned");
        log.error("not at this level");

        assertEquals(2, written.size());
        assertEquals("FINEST bytes: 00A73C", written.get(0));
        assertEquals("WARNING warned", written.get(1));
    }
}
