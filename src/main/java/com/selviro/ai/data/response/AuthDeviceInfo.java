package com.selviro.ai.data.response;

/**
 * A device activated for the AI assistant, as the server lists it: its name and address, brand
 * and product ids, and its activation (timeType "1" lasts for good, else it ends at endTime, in
 * seconds).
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
