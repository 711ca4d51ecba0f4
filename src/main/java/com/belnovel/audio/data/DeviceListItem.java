package com.belnovel.audio.data;

/**
 * One row of a device list. A row without a MAC is the "add device" entry.
 */
public class DeviceListItem {

    private String mac;
    private String deviceName = "";
    private int iconResId;
    private boolean connected;

    public DeviceListItem() {
    }

    public DeviceListItem(DeviceInfo info) {
        this.mac = info.getMac();
        this.deviceName = info.getDeviceName();
        this.iconResId = info.getIconResId();
        this.connected = info.isConnected();
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
