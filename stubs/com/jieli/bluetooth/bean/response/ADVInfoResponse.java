package com.jieli.bluetooth.bean.response;

import java.util.List;

/**
 * Stand-in for the Jieli SDK's device settings (ADV info) report. Each attribute has a number; a
 * request mask has bit n set for attribute n, and a settings change names the attribute.
 */
public class ADVInfoResponse {
    public static final int ATTR_BATTERY = 0;
    public static final int ATTR_NAME = 1;
    /** Change data: (key 1 left / 2 right, action 1-4 single/double/triple/long, function) triples. */
    public static final int ATTR_KEY_SETTINGS = 2;
    /** Read only: the EQ preset code and the ten band gains (dB). */
    public static final int ATTR_EQ = 3;
    /** Touch control on or off (data: one byte, 1 on). */
    public static final int ATTR_TOUCH = 4;
    public static final int ATTR_WORK_MODE = 5;
    /** The audio codec in use (data: one byte, the codec's code). */
    public static final int ATTR_AUDIO_PROTOCOL = 6;
    /** Change only: forget the paired phones (no data). */
    public static final int ATTR_CLEAR_PAIRING = 7;
    /** Change only: back to factory settings (no data). */
    public static final int ATTR_FACTORY_RESET = 8;

    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private String deviceName;
    private int workModel;
    private int audioProtocol;
    private List<KeySettings> keySettingsList;
    private boolean touchEnabled;
    private int eqMode;
    private float[] eqGains;

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public int getEqMode() {
        return eqMode;
    }

    public float[] getEqGains() {
        return eqGains;
    }

    public void setEq(int mode, float[] gains) {
        eqMode = mode;
        eqGains = gains;
    }

    public int getAudioProtocol() {
        return audioProtocol;
    }

    public void setAudioProtocol(int audioProtocol) {
        this.audioProtocol = audioProtocol;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public void setQuantities(int left, int right, int chargingBin) {
        leftDeviceQuantity = left;
        rightDeviceQuantity = right;
        chargingBinQuantity = chargingBin;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getWorkModel() {
        return workModel;
    }

    public void setWorkModel(int workModel) {
        this.workModel = workModel;
    }

    public List<KeySettings> getKeySettingsList() {
        return keySettingsList;
    }

    public void setKeySettingsList(List<KeySettings> keySettingsList) {
        this.keySettingsList = keySettingsList;
    }

    public static class KeySettings {
        private final int keyNum;
        private final int action;
        private final int function;

        public KeySettings(int keyNum, int action, int function) {
            this.keyNum = keyNum;
            this.action = action;
            this.function = function;
        }

        public int getKeyNum() {
            return keyNum;
        }

        public int getAction() {
            return action;
        }

        public int getFunction() {
            return function;
        }

        @Override
        public String toString() {
            return "KeySettings{key=" + keyNum + ", action=" + action + ", function=" + function + "}";
        }
    }
}
