/*
 * Pairs a device with a CommandBase and a kind code, and routes them to a static dispatcher when
 * either callback interface fires. On IBluetoothCallback, kind 0 reports an incoming device
 * command and any other kind a device response; on IBluetoothEventListener, kind 2 reports the
 * command and any other kind the response.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceCommandEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BluetoothDevice device;
    public final CommandBase command;
    // selects which dispatch method is invoked
    public final int kind;

    public DeviceCommandEvent(BluetoothDevice device, CommandBase command, int kind) {
        this.kind = kind;
        this.device = device;
        this.command = command;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchDeviceCommand(device, command, cb);
                return;
            default:
                BluetoothCallbackManager.dispatchDeviceResponse(device, command, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        // Because this switch checks for 2, an event built with kind 0 is delivered as a response
        // on this path.
        switch (this.kind) {
            case 2:
                BtManagerCallbackHelper.dispatchDeviceCommand(device, this.command, cb);
                return;
            default:
                BtManagerCallbackHelper.dispatchDeviceResponse(device, this.command, cb);
        }
    }
}
