/*
 * Holds a device, a byte payload and a kind code, and passes them to a static dispatch method
 * chosen by kind when either callback interface calls back. For IBluetoothCallback, 0 goes to
 * voice bytes, 1 to SPP data and any other value to device data; for IBluetoothEventListener, only
 * 3 goes to voice bytes and every other value to device data.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceBytesEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BluetoothDevice device;
    public final byte[] data;
    // selects which dispatch method is invoked
    public final int kind;

    public DeviceBytesEvent(BluetoothDevice device, int kind, byte[] data) {
        this.kind = kind;
        this.device = device;
        this.data = data;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchVoiceBytes(device, data, cb);
                return;
            case 1:
                BluetoothCallbackManager.dispatchSppData(device, data, cb);
                return;
            default:
                BluetoothCallbackManager.dispatchDeviceData(device, data, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        switch (this.kind) {
            // The default label is listed first, but Java still matches case 3 before falling back
            // to it.
            default:
                BtManagerCallbackHelper.dispatchDeviceData(device, data, cb);
                return;
            case 3:
                BtManagerCallbackHelper.dispatchVoiceBytes(device, data, cb);
        }
    }
}
