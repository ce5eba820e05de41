/*
 * A File whose constructors also try to read a 16-byte little-endian header from the path and keep
 * the hardware version, creation date and application size parsed from it. If the file cannot be
 * opened or read, the defaults stay: UNKNOWN version, the time of construction, size zero and
 * isValidEfr false. The file counts as valid only when a full header was read and its version
 * value matched a known constant.
 */
package com.dravefen.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

/**
 * Extends {@link File} and can be initialised with a file header
 * if supplied file exists and can be parsed
 * 
 */
public class EfrFile extends File {

    /**
     * A header version value of 1 maps to P45; any other value, including 255, resolves to
     * UNKNOWN.
     */
    public enum EfrHardwareVersion {
        P45(1), UNKNOWN(255);
        private int headerValue;

        private EfrHardwareVersion(int headerValue) {
            this.headerValue = headerValue;
        }

        /**
         * Scans every constant in turn; when nothing matches it returns UNKNOWN rather than null.
         */
        public static EfrHardwareVersion getFromHeaderValue(int headerValue) {
            for (EfrHardwareVersion value : EfrHardwareVersion.values()) {
                if (value.headerValue == headerValue) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    private static final int EFR_HEADER_SIZE = 16;

    private EfrHardwareVersion hardwareVersion;
    private Date creationDate;
    private long applicationSize;
    private boolean isValidEfr = false;

    public EfrFile(File parent, String child) {
        super(parent, child);
        tryLoadEfrHeader();
    }

    public EfrFile(String parent, String child) {
        super(parent, child);
        tryLoadEfrHeader();
    }

    public EfrFile(String pathname) {
        super(pathname);
        tryLoadEfrHeader();

    }

    public EfrFile(URI uri) {
        super(uri);
        tryLoadEfrHeader();
    }

    /**
     * Runs from every constructor after super, so the path is already set. Defaults are assigned
     * first so the getters never return null, even when the file is missing or short.
     */
    private void tryLoadEfrHeader() {

        FileInputStream inStream = null;
        hardwareVersion = EfrHardwareVersion.UNKNOWN;
        creationDate = new Date();
        applicationSize = 0;
        try {
            ByteBuffer bBuffer = ByteBuffer.allocate(EFR_HEADER_SIZE);
            bBuffer.order(ByteOrder.LITTLE_ENDIAN);
            inStream = new FileInputStream(this);
            // Fields are parsed only if this single read returned exactly 16 bytes; a shorter file
            // keeps the defaults.
            if (inStream.getChannel().read(bBuffer) == EFR_HEADER_SIZE) {
                bBuffer.flip();
                // Layout as read: byte 0 skipped, byte 1 version, bytes 2 to 3 skipped, bytes 4 to
                // 7 creation time, bytes 8 to 11 application size. Bytes 12 to 15 are read but not
                // used.
                bBuffer.get(); // skipped byte
                hardwareVersion = EfrHardwareVersion
                        .getFromHeaderValue(bBuffer.get() & 0x000000FF);
                bBuffer.getShort(); // skipped
                // The mask reads the field as unsigned seconds, e.g. bytes FF FF FF FF give
                // 4294967295 rather than -1. Multiplying by 1000 then converts seconds to
                // milliseconds.
                creationDate = new Date((bBuffer.getInt() & 0xFFFFFFFFL) * 1000); // seconds to millis
                applicationSize = bBuffer.getInt() & 0xFFFFFFFFL;
                if (!EfrHardwareVersion.UNKNOWN.equals(hardwareVersion)) {
                    isValidEfr = true;
                }
            }
        } catch (FileNotFoundException e) {
            // Ignore
        } catch (IOException e) {
            // Ignore
        } finally {
            // Closed in finally so the stream is released whether parsing completed or an
            // exception was caught.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    public EfrHardwareVersion getHardwareVersion() {
        return hardwareVersion;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public long getApplicationSize() {
        return applicationSize;
    }

    public boolean isValidEfr() {
        return isValidEfr;
    }

}
