package com.galvozo.devicemanager.models;

/**
 * Stand-in for the earbud SDK's battery report: level (0-100) and charging of the left bud, the
 * right bud and the case, read from six bytes (level, charging) in that order.
 */
public final class DevicePower {
    private final Power left;
    private final Power right;
    private final Power casePower;

    public DevicePower(byte[] value) {
        left = new Power(value[0], value[1]);
        right = new Power(value[2], value[3]);
        casePower = new Power(value[4], value[5]);
    }

    public Power getLeftSidePower() {
        return left;
    }

    public Power getRightSidePower() {
        return right;
    }

    public Power getCasePower() {
        return casePower;
    }

    @Override
    public String toString() {
        return "DevicePower{left=" + left + ", right=" + right + ", case=" + casePower + "}";
    }

    public static final class Power {
        private final int powerLevel;
        private final boolean charging;

        Power(byte level, byte charging) {
            this.powerLevel = level & 0xff;
            this.charging = charging != 0;
        }

        public int getPowerLevel() {
            return powerLevel;
        }

        public boolean isCharging() {
            return charging;
        }

        @Override
        public String toString() {
            return powerLevel + (charging ? "% charging" : "%");
        }
    }
}
