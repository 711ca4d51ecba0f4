/*
 * Holds a device's saved fields, copied from a database entity, beside live connection and battery
 * state set through setters. The entity constructor copies ten saved fields and leaves product
 * name, brand, pictures, connection and battery at Java defaults. getType maps productId through
 * FeedbackSource on each call, so it follows any later setProductId. Battery levels and charging
 * flags have setters only; toString reads the levels and nothing here reads the flags.
 */
package com.belnovel.audio.data;

import com.belnovel.audio.database.entity.DeviceInfoEntity;

import product.FeedbackSource;

/**
 * A saved or found pair of earbuds: its classic (EDR) MAC, which keys it everywhere, the BLE MAC
 * it advertised from, the product and colour, the AI licence it advertised, where it was last
 * recorded, and its live state (connection, battery).
 */
public class DeviceInfo {
    /**
     * The key copied into DeviceListItem rows; setMac has no format check, so any string, null
     * included, is stored.
     */
    private String mac;
    private String bleMac;
    private String deviceName;
    private String productName;
    private int productId;
    private int brandId;
    private int colorId;
    private String license;
    /**
     * iconResId and imageResId start at 0 and are never filled from the entity; DeviceListItem
     * copies iconResId, so a row built from a device whose icon was never set gets 0.
     */
    private int iconResId;
    private int imageResId;
    /**
     * Never set by the entity constructor, so a device rebuilt from the database reads as
     * disconnected until setConnected is called.
     */
    private boolean connected;
    private String location;
    /**
     * Coordinates stay strings, as the entity returns them; nothing here parses them.
     */
    private String longitude;
    private String latitude;
    private long lastRecordTime;
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;
    private boolean leftCharging;
    private boolean rightCharging;
    private boolean caseCharging;

    /**
     * Leaves every field at its default, null strings, zeros and false, for filling through the
     * setters.
     */
    public DeviceInfo() {
    }

    /** A saved row of {@code app_database}; the live state starts empty. */
    public DeviceInfo(DeviceInfoEntity entity) {
        // The entity is read without a null check, so a null entity throws NullPointerException;
        // brandId is not among the copied fields and stays 0.
        mac = entity.getMac();
        bleMac = entity.getBleMac();
        deviceName = entity.getDeviceName();
        license = entity.getLicense();
        productId = entity.getProductId();
        location = entity.getLocation();
        longitude = entity.getLongitude();
        latitude = entity.getLatitude();
        lastRecordTime = entity.getLastRecordTime();
        colorId = entity.getColorId();
    }

    /**
     * The product's connection type: 2 for earbuds reached over SPP (the com.galvozo SDK), 1 for
     * the Jieli RCSP ones, 0 for an unknown product.
     */
    public int getType() {
        FeedbackSource source = FeedbackSource.fromProductId(productId);
        // A null lookup result, when no product matches productId, gives 0 instead of calling
        // getType on null.
        return source == null ? 0 : source.getType();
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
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

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public void setCaseCharging(boolean caseCharging) {
        this.caseCharging = caseCharging;
    }

    @Override
    public String toString() {
        // Prints the three levels as left/right/case, so levels 80, 75 and 40 print as
        // battery=80/75/40, and leaves out the charging flags, location, licence and brand.
        return "DeviceInfo{mac=" + mac + ", bleMac=" + bleMac + ", deviceName=" + deviceName + ", productId="
                + productId + ", colorId=" + colorId + ", connected=" + connected + ", battery=" + leftBattery
                + "/" + rightBattery + "/" + caseBattery + "}";
    }
}
