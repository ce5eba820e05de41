/*
 * Base class for each message class shown here. It holds the decoded header fields and status,
 * which cannot change after construction, and prints them through toString. Subclasses call this
 * constructor first and then handle their own payload, if they keep one.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.exception.InvalidMessageException;

public abstract class TerminalMsg  {

    // Maximum message size
    public static final int MAX_MSG_SIZE = 65544;

    /**
     * Printed by toString but, unlike the other header fields, has no getter.
     */
    private final int aid;
    private final int commandId;
    private final int sequenceNum;
    private final int flags;
    private final int keyId;
    private final int length;
    private final long crc32;
    private final TerminalMsgStatus msgStatus;

    /**
     * Stores the values exactly as given, with no range or CRC check. Nothing here throws,
     * although the signature allows InvalidMessageException.
     */
    public TerminalMsg(int aid,
                        int commandId,
                        int sequenceNum,
                        int flags,
                        int keyId,
                        int length,
                        long crc32,
                        TerminalMsgStatus msgStatus) throws InvalidMessageException {
        this.aid = aid;
        this.commandId = commandId;
        this.sequenceNum = sequenceNum;
        this.flags = flags;
        this.keyId = keyId;
        this.length = length;
        this.crc32 = crc32;
        this.msgStatus = msgStatus;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getSequenceNum() {
        return sequenceNum;
    }

    public int getFlags() {
        return flags;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getLength() {
        return length;
    }

    public long getCrc32() {
        return crc32;
    }

    public TerminalMsgStatus getMsgStatus() {
        return msgStatus;
    }

    @Override
    public String toString() {
        // Builds one labelled line per header field in declaration order, each ending in a
        // newline. msgStatus must not be null, because name() is called on it.
        StringBuilder sb = new StringBuilder();

        sb.append("Command Aid     : " + aid+"\n");
        sb.append("Command Id\t\t: " + commandId+"\n");
        sb.append("Sequence Num\t: " + sequenceNum+"\n");
        sb.append("Flags \t\t\t: " + flags+"\n");
        sb.append("Key Id\t\t\t: " + keyId+"\n");
        sb.append("Length\t\t\t: " + length+"\n");
        sb.append("CRC32\t\t\t: " + crc32+"\n");
        sb.append("Msg Status\t\t: " + msgStatus.name()+"\n");

        return sb.toString();
    }
}
