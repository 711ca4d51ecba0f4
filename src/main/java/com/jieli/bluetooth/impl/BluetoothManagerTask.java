/*
 * A Runnable that defers one of four JL_BluetoothManager static callbacks, each taking a single
 * int, so the call can run on another thread. The kind fixed at construction picks the callback,
 * and value is passed to it unchanged.
 */
package com.jieli.bluetooth.impl;

public final class BluetoothManagerTask implements Runnable {
    public final int kind;
    public final JL_BluetoothManager manager;
    public final int value;

    public BluetoothManagerTask(JL_BluetoothManager manager, int value, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        JL_BluetoothManager manager = this.manager;
        // Every kind outside 0 to 2 runs onStart.
        switch (kind) {
            case 0:
                JL_BluetoothManager.onConnectionChanged(manager, value);
                return;
            case 1:
                JL_BluetoothManager.onDeviceSwitched(manager, value);
                return;
            case 2:
                JL_BluetoothManager.onAdapterState(manager, value);
                return;
            default:
                JL_BluetoothManager.onStart(manager, value);
                return;
        }
    }
}
