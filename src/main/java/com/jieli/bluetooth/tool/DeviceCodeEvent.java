/*
 * Wraps one device with a kind code and forwards it to the matching static dispatcher when either
 * implemented interface calls back. IBluetoothCallback uses 0 for discovery, 1 for switching the
 * connected device and any other value for the VAD end event; IBluetoothEventListener uses 3, 4
 * and any other value for the same three events.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceCodeEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BluetoothDevice device;
    // selects which dispatch method is invoked
    public final int kind;

    /**
     * Unlike the sibling event classes, kind comes first in the parameter list.
     */
    public DeviceCodeEvent(int kind, BluetoothDevice device) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchDiscovery(device, cb);
                return;
            case 1:
                BluetoothCallbackManager.dispatchSwitchConnectedDevice(device, cb);
                return;
            default:
                BluetoothCallbackManager.dispatchDeviceVadEnd(device, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        switch (this.kind) {
            case 3:
                BtManagerCallbackHelper.dispatchDiscovery(device, cb);
                return;
            case 4:
                BtManagerCallbackHelper.dispatchSwitchConnectedDevice(device, cb);
                return;
            default:
                BtManagerCallbackHelper.dispatchDeviceVadEnd(device, cb);
        }
    }
}
