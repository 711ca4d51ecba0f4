package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.UUID;

/**
 * Stand-in for the Jieli SDK's low-level Bluetooth operations, handed on to RCSPController and
 * JL_BluetoothManager.
 */
public final class BluetoothOperationImpl {

    public static void connect(BluetoothOperationImpl impl, BluetoothDevice device) {
        RCSPController.getInstance().connectDevice(device);
    }

    public static void disconnect(BluetoothOperationImpl impl, BluetoothDevice device) {
        RCSPController.getInstance().disconnectDevice(device);
    }

    /** A BLE write's result, told to the manager's listeners (status 0: written). */
    public static void a(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean result, byte[] data) {
        JL_BluetoothManager.getInstance(null).forEachListener(listener -> listener.onBleWriteStatus(device, serviceUuid, characteristicUuid, data, result ? 0 : 1));
    }

    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        if (!RCSPController.getInstance().isDeviceConnected(device)) {
            return false;
        }
        JL_BluetoothManager.sendData(JL_BluetoothManager.getInstance(null), data);
        return true;
    }
}
