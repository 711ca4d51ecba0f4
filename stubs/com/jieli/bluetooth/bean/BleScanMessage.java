package com.jieli.bluetooth.bean;

/**
 * Stand-in for the Jieli SDK's scan message: the raw advertisement of a found device.
 */
public class BleScanMessage {
    private final byte[] rawData;

    public BleScanMessage(byte[] rawData) {
        this.rawData = rawData;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
