/*
 * A Runnable that carries a byte payload to one of two JL_BluetoothManager static handlers, so
 * that sending or receiving can be queued on a thread or executor.
 */
package com.jieli.bluetooth.impl;

public final class BluetoothManagerDataTask implements Runnable {
    public final int kind;
    public final JL_BluetoothManager manager;
    public final byte[] data;

    public BluetoothManagerDataTask(JL_BluetoothManager manager, byte[] data, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.data = data;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        byte[] data = this.data;
        JL_BluetoothManager manager = this.manager;
        // Only kind 0 sends. Every other kind, negative values included, goes to receiveData.
        switch (kind) {
            case 0:
                JL_BluetoothManager.sendData(manager, data);
                return;
            default:
                JL_BluetoothManager.receiveData(manager, data);
                return;
        }
    }
}
