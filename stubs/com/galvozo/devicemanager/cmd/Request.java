package com.galvozo.devicemanager.cmd;

/**
 * Stand-in for the earbud SDK's request: a command id and its payload, sent as one request frame.
 */
public class Request {
    public static final byte CMD_DEVICE_INFO = 0x01;
    public static final byte CMD_NAME = 0x02;
    public static final byte CMD_WORK_MODE = 0x03;
    public static final byte CMD_AUDIO_PROTOCOL = 0x04;
    public static final byte CMD_TOUCH_ENABLE = 0x05;
    public static final byte CMD_CLEAR_PAIR_RECORD = 0x06;
    public static final byte CMD_FACTORY_RESET = 0x07;
    public static final byte CMD_EQ_SETTING = 0x08;
    public static final byte CMD_KEY = 0x22;
    public static final byte CMD_OTA_INFO = (byte) 0xA0;
    public static final byte CMD_OTA_DATA = (byte) 0xA1;
    public static final byte CMD_OTA_END = (byte) 0xA2;

    public final byte cmd;
    protected byte[] payload;

    public Request(byte cmd, byte[] payload) {
        this.cmd = cmd;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{cmd=" + cmd + "}";
    }
}
