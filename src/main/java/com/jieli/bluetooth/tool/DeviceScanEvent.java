/*
 * Bundles a device with its BleScanMessage and a kind code, and hands them to a static dispatcher
 * when either callback interface calls in. On IBluetoothCallback, kind 0 reports a scan message
 * and any other kind the show-dialog event; on IBluetoothEventListener, kind 2 reports the scan
 * message and any other kind the dialog.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceScanEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BluetoothDevice device;
    public final BleScanMessage message;
    // selects which dispatch method is invoked
    public final int kind;
    public DeviceScanEvent(BluetoothDevice device, BleScanMessage message, int kind) {
        this.kind = kind;
        this.device = device;
        this.message = message;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchScanMessage(device, message, cb);
                return;
            default:
                BluetoothCallbackManager.dispatchShowDialog(device, message, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        // A kind of 0, which means scan message on the other path, goes to the dialog dispatcher
        // here.
        switch (this.kind) {
            case 2:
                BtManagerCallbackHelper.dispatchScanMessage(device, message, cb);
                return;
            default:
                BtManagerCallbackHelper.dispatchShowDialog(device, message, cb);
        }
    }
}
