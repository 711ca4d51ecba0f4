/*
 * Holds one battery report as plain fields; the levels have getters and setters, while the
 * charging flags can only be set and are read by toString alone.
 */
package com.belnovel.audio.data;

/**
 * Battery levels (0-100) of the left and right earbud and the case, with their charging flags, as
 * the earbuds last reported them.
 */
public class BatteryInfo {
    /**
     * The MAC and device name travel with the levels but are left out of toString.
     */
    private String mac;
    private String deviceName;
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;
    private boolean leftCharging;
    private boolean rightCharging;
    private boolean caseCharging;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    /**
     * Setters store values as given; nothing clamps a level to 0-100.
     */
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
        // Puts a plus after each charging level, so left 80 charging, right 75 and case 40 print
        // as BatteryInfo{left=80+, right=75, case=40}.
        return "BatteryInfo{left=" + leftBattery + (leftCharging ? "+" : "") + ", right=" + rightBattery
                + (rightCharging ? "+" : "") + ", case=" + caseBattery + (caseCharging ? "+" : "") + "}";
    }
}
