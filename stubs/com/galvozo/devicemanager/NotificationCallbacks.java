package com.galvozo.devicemanager;

import java.util.Map;

import app.device.KeySettingModelBt;

/**
 * Stand-in for the earbud SDK's merged notification callback class (kind 1, the only one called):
 * key settings the earbud sends unasked go to a KeySettingModelBt.
 */
public final class NotificationCallbacks implements DeviceCommManager.NotificationCallback {
    public final int kind;
    public final Object target;

    public NotificationCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNotification(Object value) {
        ((KeySettingModelBt) target).dispatchKeySettings((Map) value);
    }
}
