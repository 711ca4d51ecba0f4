/*
 * Takes a snapshot of a DeviceInfo's MAC, name, icon and connection for one list row.
 */
package com.belnovel.audio.data;

/**
 * One row of a device list. A row without a MAC is the "add device" entry.
 */
public class DeviceListItem {
    private String mac;
    private String deviceName;
    private int iconResId;
    private boolean connected;

    /**
     * Makes a row with null mac, null name, icon 0 and not connected.
     */
    public DeviceListItem() {
    }

    /**
     * Copies at construction; later changes to the DeviceInfo, such as setConnected, don't reach
     * this row, and mac and connected have no setters to update it.
     */
    public DeviceListItem(DeviceInfo info) {
        mac = info.getMac();
        deviceName = info.getDeviceName();
        iconResId = info.getIconResId();
        connected = info.isConnected();
    }

    public String getMac() {
        return mac;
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

    @Override
    public String toString() {
        return "DeviceListItem{mac=" + mac + ", deviceName=" + deviceName + ", connected=" + connected + "}";
    }
}
