/*
 * Mutable pair of doubles for a position. Both start at 0.0, and the setters accept any value with
 * no check against the ±90 and ±180 ranges.
 */
package com.selviro.ai.data;

/**
 * A position: latitude and longitude in degrees.
 */
public class SimpleLocation {
    private double latitude;
    private double longitude;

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
}
