/*
 * A Runnable that queues a connect or disconnect of one BluetoothDevice on a
 * BluetoothOperationImpl through its static helpers, letting the caller hand the work to another
 * thread.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public final class BluetoothOperationTask implements Runnable {
    public final int kind;
    public final BluetoothOperationImpl impl;
    public final BluetoothDevice device;

    public BluetoothOperationTask(BluetoothOperationImpl bluetoothOperationImpl, BluetoothDevice bluetoothDevice, int kind) {
        this.kind = kind;
        this.impl = bluetoothOperationImpl;
        this.device = bluetoothDevice;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BluetoothDevice bluetoothDevice = this.device;
        BluetoothOperationImpl bluetoothOperationImpl = this.impl;
        // Only kind 0 connects. Any other value disconnects, so a wrong kind quietly turns a
        // connect request into a disconnect.
        switch (kind) {
            case 0:
                BluetoothOperationImpl.connect(bluetoothOperationImpl, bluetoothDevice);
                return;
            default:
                BluetoothOperationImpl.disconnect(bluetoothOperationImpl, bluetoothDevice);
                return;
        }
    }
}
