package com.galvozo.devicemanager;

import java.util.Map;

import app.device.KeySettingModelBt;

/**
 * Stand-in for the earbud SDK's merged device-info callback class (kind 2, the only one called):
 * the key settings the earbud reports go to a KeySettingModelBt.
 */
public final class DeviceInfoCallbacks implements DeviceCommManager.DeviceInfoCallback {
    public final int kind;
    public final Object target;

    public DeviceInfoCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDeviceInfo(Object value) {
        ((KeySettingModelBt) target).dispatchKeySettings((Map) value);
    }
}
