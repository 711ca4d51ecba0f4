package com.galvozo.devicemanager.cmd;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the earbud SDK's SPP packet format (its own layout, shared with the stand-in
 * earbud): head 0xA5, frame type, command, sequence, payload length (two bytes, big-endian), payload.
 */
public final class Frame {
    public static final byte HEAD = (byte) 0xA5;
    public static final int REQUEST = 1;
    public static final int RESPONSE = 2;
    public static final int NOTIFICATION = 3;
    public static final int HEADER_SIZE = 6;

    public final int type;
    public final byte cmd;
    public final int seq;
    public final byte[] payload;

    public Frame(int type, byte cmd, int seq, byte[] payload) {
        this.type = type;
        this.cmd = cmd;
        this.seq = seq & 0xff;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(HEADER_SIZE + payload.length);
        out.write(HEAD);
        out.write(type);
        out.write(cmd);
        out.write(seq);
        out.write(payload.length >> 8);
        out.write(payload.length);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    /**
     * Reads the first whole frame of the buffer, skipping bytes before a head. Returns null while
     * the frame is incomplete; {@link #size()} tells how many bytes it took from the start.
     */
    public static Frame read(byte[] buffer, int length) {
        int start = 0;
        while (start < length && buffer[start] != HEAD) {
            start++;
        }
        if (length - start < HEADER_SIZE) {
            return null;
        }
        int size = ((buffer[start + 4] & 0xff) << 8) | (buffer[start + 5] & 0xff);
        if (length - start - HEADER_SIZE < size) {
            return null;
        }
        byte[] payload = new byte[size];
        System.arraycopy(buffer, start + HEADER_SIZE, payload, 0, size);
        Frame frame = new Frame(buffer[start + 1], buffer[start + 2], buffer[start + 3], payload);
        frame.consumed = start + HEADER_SIZE + size;
        return frame;
    }

    private int consumed;

    public int size() {
        return consumed;
    }
}
