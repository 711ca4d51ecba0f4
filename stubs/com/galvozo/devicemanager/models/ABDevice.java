package com.galvozo.devicemanager.models;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the earbud SDK's device model: one earbud the phone talks to, whatever the link
 * (the SDK's SPP device extends it). The comm manager sends its frames through sendRequestData.
 */
public abstract class ABDevice {
    public final DeviceBeacon initialBeacon;

    protected ABDevice(DeviceBeacon beacon) {
        this.initialBeacon = beacon;
    }

    /** Told when the link comes up or drops, and the result of the earbud's authentication. */
    public interface ConnectionStateCallback {
        void onConnected(BluetoothDevice device);

        void onDisconnected();

        void onReceiveAuthResult(ABDevice device, boolean result);
    }

    /** Sees each byte block received from, and written to, the earbud. */
    public interface DataDelegate {
        void onReceiveData(byte[] data);

        void onWriteData(byte[] data);
    }

    public abstract void connect();

    public abstract void createBond();

    public abstract String getAddress();

    public abstract String getBleAddress();

    public abstract BluetoothDevice getBleDevice();

    public abstract String getBleName();

    public abstract BluetoothDevice getDevice();

    public abstract String getName();

    public abstract int getProductId();

    public abstract boolean matches(BluetoothDevice device);

    public abstract void release();

    public abstract boolean send(byte[] data);

    public abstract void sendRequestData(byte[] data);

    public abstract void setConnectionStateCallback(ConnectionStateCallback callback);

    public abstract void setDataDelegate(DataDelegate delegate);

    public abstract void startAuth();

    public abstract void updateDeviceStatus(DeviceBeacon beacon);
}
