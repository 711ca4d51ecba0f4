package com.galvozo.devicemanager.models;

/**
 * Stand-in for the earbud SDK's beacon read from the manufacturer data of an advertisement (id
 * 0x223): the product id is its first two bytes, big-endian; shorter data gives product 0.
 */
public class DeviceBeaconV2 extends DeviceBeacon {
    public DeviceBeaconV2(byte[] data) {
        if (data != null && data.length >= 2) {
            productId = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
        }
    }
}
