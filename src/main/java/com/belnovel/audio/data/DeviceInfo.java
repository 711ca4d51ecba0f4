package com.belnovel.audio.data;

import com.belnovel.audio.database.entity.DeviceInfoEntity;

import product.FeedbackSource;

/**
 * One earbud device the app knows: its addresses and licence from the advert, the product it is,
 * the pictures for its colour, its connection and battery state, and where it was last seen.
 */
public class DeviceInfo {

    private String mac;
    private String bleMac;
    private String deviceName;
    private String productName;
    private String brandId;
    private String license;
    private int productId;
    private int colorId;
    private int iconResId;
    private int imageResId;
    private boolean connected;
    private String location;
    private String longitude;
    private String latitude;
    private long lastRecordTime;
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;
    private boolean leftCharging;
    private boolean rightCharging;
    private boolean caseCharging;

    public DeviceInfo() {
    }

    /** A device read back from the saved rows; state that is not saved starts empty. */
    public DeviceInfo(DeviceInfoEntity entity) {
        this.mac = entity.getMac();
        this.bleMac = entity.getBleMac();
        this.deviceName = entity.getDeviceName();
        this.license = entity.getLicense();
        this.productId = entity.getProductId();
        this.location = entity.getLocation();
        this.longitude = entity.getLongitude();
        this.latitude = entity.getLatitude();
        this.lastRecordTime = entity.getLastRecordTime();
        this.colorId = entity.getColorId();
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getCaseBattery() {
        return caseBattery;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public boolean isLeftCharging() {
        return leftCharging;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public boolean isRightCharging() {
        return rightCharging;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public boolean isCaseCharging() {
        return caseCharging;
    }

    public void setCaseCharging(boolean caseCharging) {
        this.caseCharging = caseCharging;
    }

    /** How the product talks: 2 over SPP, 1 through RCSP; 0 for a product the app does not know. */
    public int getType() {
        FeedbackSource source = FeedbackSource.fromPid(productId);
        return source == null ? 0 : source.getType();
    }

    @Override
    public String toString() {
        return "DeviceInfo{mac=" + mac + ", deviceName=" + deviceName + ", productId=" + productId + ", connected=" + connected + "}";
    }
}
