package com.selviro.ai.data;

/**
 * A connected earbud offered in the AI part's device list.
 */
public class DeviceListItem {
    private final DeviceInfo deviceInfo;

    public DeviceListItem(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getMac() {
        return deviceInfo.getMac();
    }

    public String getDeviceName() {
        return deviceInfo.getDeviceName();
    }

    public boolean isConnected() {
        return deviceInfo.isConnected();
    }
}
