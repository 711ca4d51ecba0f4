package com.galvozo.devicemanager.models;

/**
 * Stand-in for the earbud SDK's beacon: what an earbud's advertisement tells before connecting.
 */
public class DeviceBeacon {
    protected int productId;

    public int getProductId() {
        return productId;
    }
}
