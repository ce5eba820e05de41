/*
 * Builds the wire form of a terminal command. The form is a 12-byte little-endian header followed
 * by a body that subclasses supply through getBodyBytes, and the body is AES-CBC encrypted unless
 * keyId is NO_ENC. The constructor reads aid, command id, flags and key id from the subclass's
 * TapiCmd annotation and fetches the key from the active key store, so a command whose key is
 * absent fails when it is built rather than when it is sent. getBytes then writes the header, CRC
 * and body in one pass. All commands share the sequence counter and the cipher object, which are
 * static.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.TerminalApi;
import com.dravefen.tapi.crypto.TapiKeyStore;
import com.dravefen.tapi.exception.TerminalMissingKeyException;
import com.dravefen.util.ActivityLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Base class for all terminal commands
 */
public abstract class TerminalCmd {
    private static final ActivityLog logger = ActivityLog.getLogger(TerminalCmd.class);
    /**
     * A keyId of 15 sends the body in the clear; the value fits the low four bits of header byte
     * 4, where keyId is packed.
     */
    public static final int NO_ENC = 15;
    /**
     * Header layout: aid (bytes 0-1), command id (2), sequence number (3), flags and key id (4),
     * reserved (5), body length (6-7), CRC (8-11).
     */
    public static final int HEADER_LEN = 12;
    public static final int LENGTH_IDX = 6;
    private static final int CRC_INDEX = 8;
    private static final int MIN_SEQUENCE_NUM = 1;
    private static final int MAX_SEQUENCE_NUM = 255;

    /**
     * Last sequence number handed out, shared by every command built with the no-argument
     * constructor.
     */
    private static int nextSequenceNumber = MIN_SEQUENCE_NUM;

    private static Cipher aesCipher;

    private final int aid;
    private final int commandId;
    private final int sequenceNum;
    private final int flags;
    private final int keyId;
    private final SecretKey aesKey;
    private final int keyLen;

    public TerminalCmd() throws TerminalMissingKeyException {
        this(getNextSequenceNum());
    }

    /**
     * Each construction fetches a new cipher and replaces the shared static one that getBytes
     * later uses.
     */
    public TerminalCmd(int sequenceNum) throws TerminalMissingKeyException {
        try {
            aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch(Exception e) {
            throw new InternalError("Failed to load crypto cihper");
        }

        // Command metadata comes only from the annotation, so a subclass without it cannot be
        // built.
        TapiCmd anno = this.getClass().getAnnotation(TapiCmd.class);
        if (anno == null) {
            throw new InternalError("Command class " + this.getClass().getName() + " is missing its TapiCmd annotation.");
        }

        aid = anno.aid();
        commandId = anno.commandId();
        this.sequenceNum = sequenceNum;
        flags = anno.flags();
        keyId = anno.keyId();

        // Checking the key here lets getBytes assume aesKey is set whenever keyId is not NO_ENC.
        if (keyId != NO_ENC) {
            if (!TerminalApi.getActiveKeyStore().containsKeyId(keyId)) {
                throw new TerminalMissingKeyException("No key in active key store with id " + keyId);
            }
            aesKey = TerminalApi.getActiveKeyStore().getKeyForId(keyId);
            keyLen = TapiKeyStore.KEY_SIZE_BYTES;//AES
        } else {
            aesKey = null;
            keyLen = 0;
        }
    }

    /**
     * The counter advances before it returns, so numbers run 2, 3, ... 255, then 1, 2, ...; the
     * start value 1 is returned only after a wrap.
     */
    private static int getNextSequenceNum() {
        if (nextSequenceNumber < MAX_SEQUENCE_NUM) {
            nextSequenceNumber++;
        } else {
            nextSequenceNumber = MIN_SEQUENCE_NUM;
        }
        return nextSequenceNumber;
    }

    public byte[] getBytes() {
        // The buffer is sized for the padded body so it can hold either the clear or the encrypted
        // form.
        byte msgBytes[] = new byte[HEADER_LEN + getEncryptedBodySize()];
        byte clearBodyBytes[] = getBodyBytes();

        ByteBuffer writeBuf = ByteBuffer.wrap(msgBytes);
        writeBuf.order(ByteOrder.LITTLE_ENDIAN);

        //Build unencrypted buffer

        //Header
        writeBuf.putShort((short) aid);
        writeBuf.put((byte) commandId);
        writeBuf.put((byte) sequenceNum);
        // Flags take the high nibble and keyId the low one; e.g. flags 1 and keyId 2 give 0x12.
        writeBuf.put((byte) ((flags << 4) | keyId));
        writeBuf.put((byte) 0);//Reserved
        // Holds the clear length while the CRC is computed, so the CRC describes the unencrypted
        // message.
        writeBuf.putShort((short) clearBodyBytes.length);//Initially not encrypted
        writeBuf.putInt(0xFFFFFFFF);//CRC Placeholder

        //Body
        writeBuf.put(clearBodyBytes);

        //Calculate crc and insert
        CRC32 crc = new CRC32();
        // The CRC covers the header, with its 0xFFFFFFFF placeholder and clear length, plus the
        // clear body, but not the padding space; the result is inverted before it is stored at
        // bytes 8-11.
        crc.update(msgBytes, 0, HEADER_LEN + clearBodyBytes.length);
        writeBuf.putInt(CRC_INDEX, (int) (crc.getValue() ^ 0xFFFFFFFFL));

        //Insert encrypted body
        logger.trace("Message before encrypt: ", msgBytes);

        if (keyId != NO_ENC) {
            try {
                // The length is set to 0xFFFF before the IV is taken, so the IV comes from bytes
                // 0-7 as they stand now, not from the final length.
                writeBuf.putShort(LENGTH_IDX, (short)0xFFFF);

                //IV is the first 8 header bytes repeated twice
                byte iv[] = new byte[16];
                System.arraycopy(msgBytes, 0, iv, 0, 8);
                System.arraycopy(msgBytes, 0, iv, 8, 8);

                aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));

                // PKCS5 padding adds a full block to an exact multiple, so this output fills the
                // space getEncryptedBodySize reserved when keyLen is the AES block size; the real
                // length then replaces 0xFFFF, and the CRC stays as computed over the clear body.
                byte cryptBodyBytes[] = aesCipher.doFinal(clearBodyBytes);
                writeBuf.position(HEADER_LEN);
                writeBuf.put(cryptBodyBytes);
                writeBuf.putShort(LENGTH_IDX, (short) cryptBodyBytes.length);
            } catch(Exception e) {
                throw new InternalError("Internal cihper exception");
            }
        }

        logger.trace("Message after encrypt: ", msgBytes);
        return msgBytes;
    }

    private int getEncryptedBodySize() {
        int clearLen = getBodyBytes().length;
        if (keyId != NO_ENC) {
            // Rounds up to the next multiple of keyLen and always adds at least one byte: with
            // keyLen 16, 0 becomes 16, 18 becomes 32 and 16 becomes 32.
            clearLen += keyLen - (clearLen % keyLen);
        }
        return clearLen;
    }

    public int getSequenceNum() { return sequenceNum; }

    /**
     * getBytes reads this once to size the buffer and once to fill it, so it must return the same
     * length each time.
     */
    protected abstract byte[] getBodyBytes();
}
