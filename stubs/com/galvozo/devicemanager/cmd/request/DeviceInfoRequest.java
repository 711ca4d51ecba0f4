package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the earbud SDK's device-info request: asks for one or more info types, which the
 * earbud answers as type-length-value items.
 */
public final class DeviceInfoRequest extends Request {
    public static final byte TYPE_MTU = -1;
    public static final byte TYPE_POWER = 1;
    public static final byte TYPE_FIRMWARE_VERSION = 2;
    public static final byte TYPE_NAME = 3;
    public static final byte TYPE_WORK_MODE = 4;
    public static final byte TYPE_KEY_SETTINGS = 5;
    public static final byte TYPE_AUDIO_PROTOCOL = 6;
    public static final byte TYPE_ANC_MODE = 7;
    public static final byte TYPE_EQ_SETTING = 8;
    public static final byte TYPE_TOUCH_ENABLE = 29;

    private final ByteArrayOutputStream types = new ByteArrayOutputStream();

    public DeviceInfoRequest(byte type) {
        super(Request.CMD_DEVICE_INFO, null);
        types.write(type);
    }

    private DeviceInfoRequest() {
        super(Request.CMD_DEVICE_INFO, null);
    }

    /** A request with no type yet; the require methods add them. */
    public static DeviceInfoRequest simpleInfoRequest() {
        return new DeviceInfoRequest();
    }

    private DeviceInfoRequest require(byte type) {
        types.write(type);
        return this;
    }

    public DeviceInfoRequest requireDevicePower() {
        return require(TYPE_POWER);
    }

    public DeviceInfoRequest requireWorkMode() {
        return require(TYPE_WORK_MODE);
    }

    public DeviceInfoRequest requireKeySettings() {
        return require(TYPE_KEY_SETTINGS);
    }

    public DeviceInfoRequest requireAudioProtocol() {
        return require(TYPE_AUDIO_PROTOCOL);
    }

    public DeviceInfoRequest requireEqSetting() {
        return require(TYPE_EQ_SETTING);
    }

    @Override
    public byte[] getPayload() {
        return types.toByteArray();
    }
}
