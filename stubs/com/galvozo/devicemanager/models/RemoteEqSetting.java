package com.galvozo.devicemanager.models;

import java.util.Arrays;

/**
 * Stand-in for the earbud SDK's EQ report: preset code and the gains of the bands, each sent as
 * tenths of a dB in two bytes, big-endian.
 */
public final class RemoteEqSetting {
    private final byte mode;
    private final float[] gains;

    public RemoteEqSetting(byte[] value) {
        mode = value[0];
        gains = new float[(value.length - 1) / 2];
        for (int i = 0; i < gains.length; i++) {
            gains[i] = (short) (((value[1 + 2 * i] & 0xff) << 8) | (value[2 + 2 * i] & 0xff)) / 10f;
        }
    }

    public static byte[] encode(byte mode, float[] gains) {
        byte[] value = new byte[1 + 2 * gains.length];
        value[0] = mode;
        for (int i = 0; i < gains.length; i++) {
            int tenths = Math.round(gains[i] * 10);
            value[1 + 2 * i] = (byte) (tenths >> 8);
            value[2 + 2 * i] = (byte) tenths;
        }
        return value;
    }

    public byte getMode() {
        return mode;
    }

    public float[] getGains() {
        return gains;
    }

    @Override
    public String toString() {
        return "RemoteEqSetting{mode=" + mode + ", gains=" + Arrays.toString(gains) + "}";
    }
}
