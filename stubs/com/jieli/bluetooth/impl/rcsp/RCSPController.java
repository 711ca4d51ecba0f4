package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.tool.DeviceAddrManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import earbud.Earbud;

/**
 * Stand-in for the Jieli SDK's RCSP controller. One device is in use at a time: the stand-in
 * earbud within reach with the device's address (the phone's Bluetooth must be on). Each action is
 * answered from that earbud's state a little later on the main looper, through its callback;
 * registered BTRcspEventCallbacks hear onConnection (1 connected, 2 failed, 0 disconnected).
 */
public final class RCSPController {
    public static final long CONNECT_DELAY_MS = 300;

    private static RCSPController instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BTRcspEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothDevice usingDevice;
    private Earbud earbud;
    private final Earbud.Link link = new Earbud.Link() {
        @Override
        public void onData(byte[] data) {
            // RCSP actions are answered through their callbacks; no byte stream here.
        }

        @Override
        public void onDisconnected() {
            mainHandler.post(() -> {
                BluetoothDevice device = usingDevice;
                earbud = null;
                usingDevice = null;
                if (device != null) {
                    notifyConnection(device, 0);
                }
            });
        }
    };

    public static synchronized RCSPController getInstance() {
        if (instance == null) {
            instance = new RCSPController();
        }
        return instance;
    }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        callbacks.remove(callback);
    }

    public BluetoothDevice getUsingDevice() {
        return usingDevice;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && earbud != null && earbud.isConnected()
                && (earbud.edrMac.equalsIgnoreCase(device.getAddress()) || earbud.bleMac.equalsIgnoreCase(device.getAddress()));
    }

    public void connectDevice(BluetoothDevice device) {
        mainHandler.postDelayed(() -> {
            if (isDeviceConnected(device)) {
                notifyConnection(device, 1);
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Earbud found = device != null && adapter != null && adapter.isEnabled() ? Earbud.find(device.getAddress()) : null;
            if (found != null && usingDevice == null && found.connect(link, false)) {
                earbud = found;
                usingDevice = device;
                DeviceAddrManager.getInstance().addHistoryBluetoothDevice(device.getAddress());
                notifyConnection(device, 1);
            } else {
                notifyConnection(device, 2);
            }
        }, CONNECT_DELAY_MS);
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (!isDeviceConnected(device)) {
            return;
        }
        earbud.disconnect(link);
        earbud = null;
        usingDevice = null;
        mainHandler.post(() -> notifyConnection(device, 0));
    }

    private void notifyConnection(BluetoothDevice device, int status) {
        for (BTRcspEventCallback callback : callbacks) {
            callback.onConnection(device, status);
        }
    }

    /** The device's settings as last known, or null when it is not the connected one. */
    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        return isDeviceConnected(device) ? advInfo(earbud, -1) : null;
    }

    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        act(device, callback, earbud -> advInfo(earbud, mask));
    }

    /** Changes one attribute (ADVInfoResponse.ATTR_*); the result is status 0. */
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int attribute, byte[] data, OnRcspActionCallback<Integer> callback) {
        act(device, callback, earbud -> modify(earbud, attribute, data) ? 0 : null);
    }

    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback) {
        act(device, callback, earbud -> earbud.setName(name) ? 0 : null);
    }

    /** Sets the EQ preset code and band gains (dB). */
    public void configEqInfo(BluetoothDevice device, int mode, float[] gains, OnRcspActionCallback<Boolean> callback) {
        act(device, callback, earbud -> {
            if (gains == null || gains.length != earbud.eqGains.length) {
                return null;
            }
            earbud.eqMode = mode;
            System.arraycopy(gains, 0, earbud.eqGains, 0, gains.length);
            return Boolean.TRUE;
        });
    }

    private <T> void act(BluetoothDevice device, OnRcspActionCallback<T> callback, Function<Earbud, T> action) {
        mainHandler.postDelayed(() -> {
            if (!isDeviceConnected(device)) {
                if (callback != null) {
                    callback.onError(device, new BaseError(BaseError.ERR_NOT_CONNECTED, "device not connected"));
                }
                return;
            }
            T result = action.apply(earbud);
            if (callback == null) {
                return;
            }
            if (result == null) {
                callback.onError(device, new BaseError(BaseError.ERR_BAD_PARAM, "refused by the device"));
            } else {
                callback.onSuccess(device, result);
            }
        }, Earbud.REPLY_DELAY_MS);
    }

    private static ADVInfoResponse advInfo(Earbud earbud, int mask) {
        ADVInfoResponse info = new ADVInfoResponse();
        if ((mask & 1 << ADVInfoResponse.ATTR_BATTERY) != 0) {
            info.setQuantities(earbud.leftBattery, earbud.rightBattery, earbud.caseBattery);
        }
        if ((mask & 1 << ADVInfoResponse.ATTR_NAME) != 0) {
            info.setDeviceName(earbud.name);
        }
        if ((mask & 1 << ADVInfoResponse.ATTR_KEY_SETTINGS) != 0) {
            List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
            for (int slot = 1; slot < earbud.keys.length; slot++) {
                keys.add(new ADVInfoResponse.KeySettings((slot - 1) % 2 + 1, (slot + 1) / 2, earbud.keys[slot]));
            }
            info.setKeySettingsList(keys);
        }
        if ((mask & 1 << ADVInfoResponse.ATTR_TOUCH) != 0) {
            info.setTouchEnabled(earbud.touchEnabled);
        }
        if ((mask & 1 << ADVInfoResponse.ATTR_EQ) != 0) {
            info.setEq(earbud.eqMode, earbud.eqGains.clone());
        }
        if ((mask & 1 << ADVInfoResponse.ATTR_WORK_MODE) != 0) {
            info.setWorkModel(earbud.workMode);
        }
        if ((mask & 1 << ADVInfoResponse.ATTR_AUDIO_PROTOCOL) != 0) {
            info.setAudioProtocol(earbud.audioProtocol);
        }
        return info;
    }

    private static boolean modify(Earbud earbud, int attribute, byte[] data) {
        switch (attribute) {
            case ADVInfoResponse.ATTR_NAME:
                return earbud.setName(new String(data, StandardCharsets.UTF_8));
            case ADVInfoResponse.ATTR_KEY_SETTINGS:
                if (data.length == 0 || data.length % 3 != 0) {
                    return false;
                }
                for (int i = 0; i < data.length; i += 3) {
                    if (data[i] < 1 || data[i] > 2 || data[i + 1] < 1 || data[i + 1] > 4) {
                        return false;
                    }
                }
                for (int i = 0; i < data.length; i += 3) {
                    earbud.keys[Earbud.keySlot(data[i], data[i + 1])] = data[i + 2] & 0xff;
                }
                return true;
            case ADVInfoResponse.ATTR_TOUCH:
                if (data.length != 1) {
                    return false;
                }
                earbud.touchEnabled = data[0] != 0;
                return true;
            case ADVInfoResponse.ATTR_WORK_MODE:
                if (data.length != 1) {
                    return false;
                }
                earbud.workMode = data[0];
                return true;
            case ADVInfoResponse.ATTR_AUDIO_PROTOCOL:
                if (data.length != 1) {
                    return false;
                }
                earbud.audioProtocol = data[0];
                return true;
            case ADVInfoResponse.ATTR_CLEAR_PAIRING:
                earbud.clearPairing();
                return true;
            case ADVInfoResponse.ATTR_FACTORY_RESET:
                earbud.factoryReset();
                return true;
            default:
                return false;
        }
    }
}
