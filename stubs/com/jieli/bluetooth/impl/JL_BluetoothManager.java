package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.data.DataCmd;
import com.jieli.bluetooth.bean.parameter.DataParam;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import earbud.Earbud;

/**
 * Stand-in for the Jieli SDK's Bluetooth manager: the device in use is RCSPController's; a command
 * to it is taken (status 0) after a short delay, one to another device answered with an error.
 */
public final class JL_BluetoothManager {
    private static JL_BluetoothManager instance;

    private final List<IBluetoothCallback> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized JL_BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new JL_BluetoothManager();
        }
        return instance;
    }

    public void addEventListener(IBluetoothCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventListener(IBluetoothCallback listener) {
        listeners.remove(listener);
    }

    void forEachListener(Consumer<IBluetoothCallback> event) {
        listeners.forEach(event);
    }

    public BluetoothDevice getConnectedDevice() {
        return RCSPController.getInstance().getUsingDevice();
    }

    public void sendCommandAsync(BluetoothDevice device, CommandBase command, int timeoutMs, RcspCommandCallback callback) {
        mainHandler.postDelayed(() -> {
            if (!RCSPController.getInstance().isDeviceConnected(device)) {
                if (callback != null) {
                    callback.onErrCode(device, new BaseError(BaseError.ERR_NOT_CONNECTED, "device not connected"));
                }
                return;
            }
            command.setStatus(0);
            if (callback != null) {
                callback.onCommandResponse(device, command);
            }
        }, Earbud.REPLY_DELAY_MS);
    }

    public static void onConnectionChanged(JL_BluetoothManager manager, int status) {
        BluetoothDevice device = manager.getConnectedDevice();
        manager.forEachListener(listener -> listener.onConnection(device, status));
    }

    public static void onDeviceSwitched(JL_BluetoothManager manager, int value) {
        BluetoothDevice device = manager.getConnectedDevice();
        manager.forEachListener(listener -> listener.onSwitchConnectedDevice(device));
    }

    public static void onAdapterState(JL_BluetoothManager manager, int state) {
        manager.forEachListener(listener -> listener.onAdapterStatus(state == BluetoothAdapter.STATE_ON, true));
    }

    /** Start: tells the listeners whether a device is connected. */
    public static void onStart(JL_BluetoothManager manager, int value) {
        g(manager);
    }

    public static void g(JL_BluetoothManager manager) {
        onConnectionChanged(manager, manager.getConnectedDevice() != null ? 1 : 0);
    }

    public static void sendData(JL_BluetoothManager manager, byte[] data) {
        manager.sendCommandAsync(manager.getConnectedDevice(), new DataCmd(new DataParam(data)), 3000, null);
    }

    public static void receiveData(JL_BluetoothManager manager, byte[] data) {
        BluetoothDevice device = manager.getConnectedDevice();
        manager.forEachListener(listener -> listener.onDeviceData(device, data));
    }
}
