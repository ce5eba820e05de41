/*
 * Converts numbers to and from little-endian byte arrays through ByteBuffer, and byte arrays to
 * and from dash separated hex. Hex output is always uppercase, while parsing accepts either case,
 * so converting bytes to hex and back returns the same bytes.
 */
package com.dravefen.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Conversions between numbers, byte arrays and dash separated hex strings such as 00-1A-FF.
 * Numbers are little-endian, as on the terminal's wire.
 */
public class Conversions {

    public static byte[] toByteArray(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    public static byte[] toByteArray(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    /**
     * Reads only the first four bytes; an array shorter than four makes getInt throw a
     * BufferUnderflowException.
     */
    public static int toInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static byte[] dashHexStringToByteArray(String hexString) {
        String[] octets = hexString.split("-");
        byte[] bytes = new byte[octets.length];
        for (int i = 0; i < octets.length; i++) {
            // Each octet is parsed as hex and then cast, so FE gives 254 and then the byte -2;
            // text that is not hex throws a NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(octets[i], 16);
        }
        return bytes;
    }

    public static String byteArrayToDashHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                hex.append('-');
            }
            // Masking with 0xFF turns the byte -2 into 254, so it prints as FE rather than as a
            // sign-extended negative value.
            hex.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return hex.toString();
    }
}
