/*
 * Holds one device's record: wired and BLE MAC addresses, a name, a license, product and colour
 * ids, a location with longitude and latitude as strings, and a last-record time. The copy
 * constructor fills every field from a DeviceInfo through the setters. The empty constructor
 * leaves strings null and numbers zero, so fields can be set one by one afterwards.
 */
package com.belnovel.audio.database.entity;

import com.belnovel.audio.data.DeviceInfo;

public class DeviceInfoEntity {
    private String mac;
    private String deviceName;
    private String license;
    private String bleMac;
    private int productId;
    private String location;
    /**
     * Coordinates are kept as strings and never parsed here, so the class does not check their
     * format or range.
     */
    private String longitude;
    private String latitude;
    private long lastRecordTime;
    private int colorId;

    /**
     * Copies all ten fields through the setters; a null deviceInfo throws a NullPointerException
     * on the first getter call.
     */
    public DeviceInfoEntity(DeviceInfo deviceInfo) {
        setMac(deviceInfo.getMac());
        setBleMac(deviceInfo.getBleMac());
        setProductId(deviceInfo.getProductId());
        setDeviceName(deviceInfo.getDeviceName());
        setLicense(deviceInfo.getLicense());
        setLocation(deviceInfo.getLocation());
        setLongitude(deviceInfo.getLongitude());
        setLatitude(deviceInfo.getLatitude());
        setLastRecordTime(deviceInfo.getLastRecordTime());
        setColorId(deviceInfo.getColorId());
    }

    /**
     * Leaves every String field null and productId, colorId and lastRecordTime at zero until the
     * setters are called.
     */
    public DeviceInfoEntity() {
    }

    public String getBleMac() {
        return bleMac;
    }

    public int getColorId() {
        return colorId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLicense() {
        return license;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public int getProductId() {
        return productId;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
