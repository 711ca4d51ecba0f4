package com.selviro.ai.data;

/**
 * A place: latitude, longitude and its address text.
 */
public class SimpleLocation {

    private double latitude;
    private double longitude;
    private String addressStr;

    public SimpleLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }
}
