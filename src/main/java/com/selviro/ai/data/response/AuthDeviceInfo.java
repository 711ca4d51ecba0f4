package com.selviro.ai.data.response;

/**
 * A device activated for the account: name, address, ids, plan type (1 forever) and end time in
 * epoch seconds.
 */
public class AuthDeviceInfo {
    private String deviceName;
    private String mac;
    private String bid;
    private String pid;
    private String timeType;
    private String endTime;

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public String getBid() {
        return bid;
    }

    public String getPid() {
        return pid;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getEndTime() {
        return endTime;
    }
}
