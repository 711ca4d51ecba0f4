/*
 * Holds a volume limit setting: a flag for whether limiting is on, plus the value to cap at, with
 * getters, setters and a toString showing both.
 */
package com.galvozo.devicemanager.models;

/**
 * 音量限制
 */
public class VolumeLimitSetting {
    public boolean limit;
    /**
     * This value is kept even while limit is false, and nothing here checks its range.
     */
    public int limitValue;

    public VolumeLimitSetting(boolean limit, int limitValue) {
        this.limit = limit;
        this.limitValue = limitValue;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public void setLimitValue(int limitValue) {
        this.limitValue = limitValue;
    }

    @Override
    public String toString() {
        return "VolumeLimitSetting{" +
                "isLimit=" + limit +
                ", limitValue=" + limitValue +
                '}';
    }
}
