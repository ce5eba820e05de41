/*
 * A plain stand-in for a Dravefen payment terminal (a P45), for machines that have no terminal. It is
 * not the terminal's firmware: it speaks the tApi wire format (12-byte little-endian header, CRC32,
 * AES/CBC for key ids other than 15) on a loopback TCP port and keeps a small terminal state that all
 * connections share. JDK classes only.
 *
 * Start: java stubs/TerminalStandIn.java PORT [KEYID DASH-HEX-KEY]...
 * PORT 0 takes a free port; the first line printed names the port. Each KEYID DASH-HEX-KEY pair
 * replaces one of the default keys (all zeros).
 */

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TerminalStandIn {

    private static final int NO_ENC = 15;
    private static final int OK = 0x00, NOK = 0x01, ENC = 0x02, PAR = 0x04, CRC = 0x05, API = 0x08;
    private static final String[] STATUS_NAMES = {"OK", "NOK", "ENC", "HDR", "PAR", "CRC", "MSG", "LEN", "API"};
    private static final int EFR_HEADER_SIZE = 16;
    private static final int EFR_HARDWARE_P45 = 1;
    private static final int MAX_IMAGE_SIZE = 16 * 1024 * 1024;
    private static final Pattern SETTINGS_AID = Pattern.compile("<settings[^>]*\\said=\"(\\d+)\"");

    private final SecretKeySpec[] keys = new SecretKeySpec[NO_ENC];
    private String serialNumber = "";
    private String macAddress = "00-00-00-00-00-00";
    private long clockBase = System.currentTimeMillis() / 1000;
    private long clockSetAt = System.nanoTime();
    private final Map<Long, byte[]> settings = new HashMap<>();
    private final List<String[]> log = new ArrayList<>();
    private byte[] image = new byte[0];
    private int imageLength = 0;
    private final byte[] eeprom = new byte[4096];

    /** A reply: status and payload, and more bytes to write right behind it. */
    private static class Reply {
        final int status;
        final byte[] payload;
        byte[] trailer = new byte[0];

        Reply(int status, byte[] payload) {
            this.status = status;
            this.payload = payload;
        }

        Reply(int status) {
            this(status, new byte[0]);
        }
    }

    public static void main(String[] args) throws Exception {
        TerminalStandIn terminal = new TerminalStandIn();
        for (int i = 0; i < NO_ENC; i++) {
            terminal.keys[i] = new SecretKeySpec(new byte[16], "AES");
        }
        for (int i = 1; i + 1 < args.length; i += 2) {
            terminal.keys[Integer.parseInt(args[i])] = new SecretKeySpec(fromDashHex(args[i + 1]), "AES");
        }
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("Terminal stand-in listening on 127.0.0.1:" + server.getLocalPort());
        System.out.flush();
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> terminal.serve(socket)).start();
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] header = new byte[12];
                in.readFully(header);
                byte[] body = new byte[(header[6] & 0xFF) | (header[7] & 0xFF) << 8];
                in.readFully(body);
                byte[] reply = handle(header, body);
                out.write(reply);
                out.flush();
            }
        } catch (IOException e) {
            // connection closed
        }
    }

    private synchronized byte[] handle(byte[] header, byte[] body) {
        ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int aid = h.getShort(0) & 0xFFFF;
        int command = header[2] & 0xFF;
        int sequence = header[3] & 0xFF;
        int keyId = header[4] & 0x0F;
        long crc = h.getInt(8) & 0xFFFFFFFFL;

        byte[] clear = body;
        if (keyId != NO_ENC) {
            try {
                clear = cipher(Cipher.DECRYPT_MODE, keys[keyId], header, body);
            } catch (Exception e) {
                return generic(sequence, ENC, aid, command);
            }
        }
        if (crc(header, clear) != crc) {
            // With the wrong key, a decrypted body can still pass the padding check; its CRC tells.
            return generic(sequence, keyId != NO_ENC ? ENC : CRC, aid, command);
        }
        Reply reply;
        try {
            reply = execute(aid, command, clear);
        } catch (IndexOutOfBoundsException e) {
            reply = new Reply(PAR);
        }
        if (reply == null) {
            return generic(sequence, API, aid, command);
        }
        addLog(aid, command, reply.status);
        ByteArrayOutputStream replyBody = new ByteArrayOutputStream();
        replyBody.write(reply.status);
        replyBody.write(reply.payload, 0, reply.payload.length);
        byte[] frame = frame(aid, command, sequence, keyId, replyBody.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(frame, 0, frame.length);
        out.write(reply.trailer, 0, reply.trailer.length);
        return out.toByteArray();
    }

    private Reply execute(int aid, int command, byte[] body) {
        ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        if (aid != 0) {
            return null;
        }
        switch (command) {
        case 0x01: // echo
            return new Reply(OK, body);
        case 0x0a: // version
            return new Reply(OK, utf8("<versions><product type=\"P45\" version=\"1.2.0\" release=\"true\" serialnr=\""
                    + xml(serialNumber) + "\" macaddr=\"" + macAddress + "\"/><applications>"
                    + "<application name=\"admin\" aid=\"0\" version=\"1.2.0\"/></applications></versions>"));
        case 0x10: { // getSettings: request mask, then aid
            long settingsAid = b.getInt(4) & 0xFFFFFFFFL;
            byte[] document = settings.get(settingsAid);
            return new Reply(OK, document != null ? document : utf8("<settings aid=\"" + settingsAid + "\"/>"));
        }
        case 0x11: { // setSettings
            Matcher m = SETTINGS_AID.matcher(new String(body, StandardCharsets.UTF_8));
            if (!m.find()) {
                return new Reply(PAR);
            }
            settings.put(Long.parseLong(m.group(1)), body);
            return new Reply(OK);
        }
        case 0x12: { // serial number, NUL terminated
            int end = 0;
            while (end < body.length && body[end] != 0) {
                end++;
            }
            serialNumber = new String(body, 0, end, StandardCharsets.UTF_8);
            return new Reply(OK);
        }
        case 0x13: // MAC address
            if (body.length != 6) {
                return new Reply(PAR);
            }
            macAddress = toDashHex(body);
            return new Reply(OK);
        case 0x20: // setTimestamp
            clockBase = b.getInt(0) & 0xFFFFFFFFL;
            clockSetAt = System.nanoTime();
            return new Reply(OK);
        case 0x21: // getTimestamp
            return new Reply(OK, int32((int) now()));
        case 0x05: // getLog
            return new Reply(OK, utf8(logDocument(b.getInt(0) & 0xFFFFFFFFL, b.getInt(4) & 0xFFFFFFFFL,
                    b.getInt(8) & 0xFFFFFFFFL, b.getInt(12) & 0xFFFFFFFFL, body[16], body[17] != 0)));
        case 0x55: { // restart: the restarted terminal announces itself
            Reply reply = new Reply(OK);
            reply.trailer = frame(0, 0, 0, NO_ENC, new byte[] {OK});
            return reply;
        }
        case 0xf0: { // firmware block: offset, then the block
            long offset = b.getInt(0) & 0xFFFFFFFFL;
            int length = body.length - 4;
            if (offset + length > MAX_IMAGE_SIZE) {
                return new Reply(PAR);
            }
            int end = (int) offset + length;
            if (end > image.length) {
                byte[] grown = new byte[end];
                System.arraycopy(image, 0, grown, 0, imageLength);
                image = grown;
            }
            System.arraycopy(body, 4, image, (int) offset, length);
            imageLength = Math.max(imageLength, end);
            return new Reply(OK);
        }
        case 0xf1: { // firmware manifest
            ByteBuffer efr = ByteBuffer.wrap(image, 0, imageLength).order(ByteOrder.LITTLE_ENDIAN);
            boolean valid = imageLength >= EFR_HEADER_SIZE && (image[1] & 0xFF) == EFR_HARDWARE_P45
                    && (efr.getInt(8) & 0xFFFFFFFFL) == imageLength - EFR_HEADER_SIZE;
            image = new byte[0];
            imageLength = 0;
            return new Reply(valid ? OK : NOK);
        }
        case 0x08: // buzzer
        case 0x09: // LED: a count, then 8 bytes per pattern
            return new Reply(body.length > 0 && body.length == 1 + 8 * (body[0] & 0xFF) ? OK : PAR);
        case 0xd0: // LCD pattern on display 0 to 2
            return new Reply(body.length == 2 && body[0] >= 0 && body[0] <= 2 ? OK : PAR);
        case 0xb4: // SAM power on
            if (body.length < 1 || body[0] < 0 || body[0] > 3) {
                return new Reply(PAR);
            }
            return new Reply(OK, new byte[] {(byte) 0x80, 0x31, (byte) 0xC0, 0x73, (byte) 0xD6, 0x31, body[0]});
        case 0xb5: // SAM power off
            return new Reply(body.length >= 1 && body[0] >= 0 && body[0] <= 3 ? OK : PAR);
        case 0xc1: { // EEPROM write: offset, length, data
            int offset = b.getInt(0), length = b.getInt(4);
            if (!inEeprom(offset, length) || body.length < 8 + length) {
                return new Reply(PAR);
            }
            System.arraycopy(body, 8, eeprom, offset, length);
            return new Reply(OK);
        }
        case 0xc2: { // EEPROM read: offset, length
            int offset = b.getInt(0), length = b.getInt(4);
            if (!inEeprom(offset, length)) {
                return new Reply(PAR);
            }
            byte[] data = new byte[length];
            System.arraycopy(eeprom, offset, data, 0, length);
            return new Reply(OK, data);
        }
        case 0xd1: // NFC test on antenna 1 or 2
            return new Reply(body.length == 1 && (body[0] == 1 || body[0] == 2) ? OK : PAR);
        case 0xd2: // GPRS test
        case 0xd3: // external flash test
        case 0xd4: // MDB test
            return new Reply(OK);
        case 0x0b: // keypad scan: no key is pressed here, so the reply comes when the scan time ends
            try {
                Thread.sleep(1000L * b.getInt(4));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new Reply(OK);
        default:
            return null;
        }
    }

    private boolean inEeprom(int offset, int length) {
        return offset >= 0 && length >= 0 && offset <= eeprom.length - length;
    }

    private long now() {
        return clockBase + (System.nanoTime() - clockSetAt) / 1000000000L;
    }

    private void addLog(int aid, int command, int status) {
        log.add(new String[] {String.valueOf(log.size() + 1), String.valueOf(now()), String.valueOf(aid),
                String.format("0x%02x", command), status == OK ? "debug" : "error",
                status < STATUS_NAMES.length ? STATUS_NAMES[status] : String.valueOf(status),
                String.format("command 0x%02x", command)});
    }

    /** Log entries within the time and id ranges (0 leaves a bound open) and at the level asked. */
    private String logDocument(long start, long end, long startId, long endId, int level, boolean ascending) {
        List<String[]> entries = new ArrayList<>();
        for (String[] entry : log) {
            long id = Long.parseLong(entry[0]), time = Long.parseLong(entry[1]);
            boolean inRange = (start == 0 || time >= start) && (end == 0 || time <= end)
                    && (startId == 0 || id >= startId) && (endId == 0 || id <= endId);
            boolean atLevel = level == 0 || entry[4].equals("error");
            if (inRange && atLevel) {
                entries.add(entry);
            }
        }
        if (!ascending) {
            Collections.reverse(entries);
        }
        String[] tags = {"id", "tim", "app", "src", "lvl", "ret", "msg"};
        StringBuilder xml = new StringBuilder("<log ver=\"1\">");
        for (String[] entry : entries) {
            xml.append("<entry>");
            for (int i = 0; i < tags.length; i++) {
                xml.append('<').append(tags[i]).append('>').append(entry[i]).append("</").append(tags[i]).append('>');
            }
            xml.append("</entry>");
        }
        return xml.append("</log>").toString();
    }

    /** A generic reply: aid 0, command 0, the command's sequence number, clear. */
    private byte[] generic(int sequence, int status, int aid, int command) {
        addLog(aid, command, status);
        return frame(0, 0, sequence, NO_ENC, new byte[] {(byte) status});
    }

    private byte[] frame(int aid, int command, int sequence, int keyId, byte[] clearBody) {
        byte[] header = new byte[12];
        ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        h.putShort((short) aid).put((byte) command).put((byte) sequence).put((byte) keyId).put((byte) 0);
        h.putShort((short) clearBody.length);
        h.putInt((int) crc(header, clearBody));
        byte[] body = clearBody;
        if (keyId != NO_ENC) {
            try {
                body = cipher(Cipher.ENCRYPT_MODE, keys[keyId], header, clearBody);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            h.putShort(6, (short) body.length);
        }
        byte[] message = new byte[12 + body.length];
        System.arraycopy(header, 0, message, 0, 12);
        System.arraycopy(body, 0, message, 12, body.length);
        return message;
    }

    /** The IV is the first 8 header bytes, with 0xFFFF as length, twice. */
    private static byte[] cipher(int mode, SecretKeySpec key, byte[] header, byte[] body) throws Exception {
        byte[] iv = new byte[16];
        System.arraycopy(header, 0, iv, 0, 6);
        iv[6] = (byte) 0xFF;
        iv[7] = (byte) 0xFF;
        System.arraycopy(iv, 0, iv, 8, 8);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(mode, key, new IvParameterSpec(iv));
        return aes.doFinal(body);
    }

    /** CRC32 over the first 8 header bytes with the clear length, 0xFFFFFFFF and the clear body, inverted. */
    private static long crc(byte[] header, byte[] clearBody) {
        byte[] h = new byte[12];
        System.arraycopy(header, 0, h, 0, 6);
        h[6] = (byte) clearBody.length;
        h[7] = (byte) (clearBody.length >> 8);
        for (int i = 8; i < 12; i++) {
            h[i] = (byte) 0xFF;
        }
        CRC32 crc = new CRC32();
        crc.update(h);
        crc.update(clearBody);
        return ~crc.getValue() & 0xFFFFFFFFL;
    }

    private static byte[] int32(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String toDashHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte value : bytes) {
            hex.append(hex.length() > 0 ? "-" : "").append(String.format("%02X", value & 0xFF));
        }
        return hex.toString();
    }

    private static byte[] fromDashHex(String hex) {
        String[] octets = hex.split("-");
        byte[] bytes = new byte[octets.length];
        for (int i = 0; i < octets.length; i++) {
            bytes[i] = (byte) Integer.parseInt(octets[i], 16);
        }
        return bytes;
    }
}
