/*
 * Mutable row of the activated-device list. The seven fields start as null or false, and each
 * setter stores its argument as given, with no validation and no link between fields.
 */
package com.selviro.ai.data;

/**
 * A device in the list of activated devices, with its activation state and validity.
 */
public class AuthDeviceInfoListItem {
    private String name;
    private String mac;
    private String bid;
    private String pid;
    /**
     * permanent and activation are separate flags. Nothing stops both from being false, or a
     * validity from being set on a permanent device.
     */
    private boolean permanent;
    private boolean activation;
    /**
     * Kept as text rather than a parsed time, so whoever fills it decides its format.
     */
    private String validity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public boolean isActivation() {
        return activation;
    }

    public void setActivation(boolean activation) {
        this.activation = activation;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
