/*
 * Forwards a device and an integer status code to one of several static dispatchers, picked by
 * kind, when either implemented callback interface invokes it. The two interfaces use separate
 * code ranges: IBluetoothCallback maps 0 to 5 onto device connect, A2DP, HFP, SPP, bond and
 * connection status, with any other value going to BLE connection; IBluetoothEventListener maps 7
 * to 10 onto A2DP, HFP, SPP and bond status and sends every other value to connection status.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceIntEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BluetoothDevice device;
    public final int code;
    // selects which dispatch method is invoked
    public final int kind;

    public DeviceIntEvent(BluetoothDevice device, int code, int kind) {
        this.kind = kind;
        this.device = device;
        this.code = code;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchBtDeviceConnectStatus(device, code, cb);
                return;
            case 1:
                BluetoothCallbackManager.dispatchA2dpStatus(device, code, cb);
                return;
            case 2:
                BluetoothCallbackManager.dispatchHfpStatus(device, code, cb);
                return;
            case 3:
                BluetoothCallbackManager.dispatchSppStatus(device, code, cb);
                return;
            case 4:
                BluetoothCallbackManager.dispatchBondStatus(device, code, cb);
                return;
            case 5:
                BluetoothCallbackManager.dispatchConnection(device, code, cb);
                return;
            // Any kind outside 0 to 5, including the listener codes 7 to 10, lands here.
            default:
                BluetoothCallbackManager.dispatchBleConnection(device, code, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        switch (this.kind) {
            case 7:
                BtManagerCallbackHelper.dispatchA2dpStatus(this.device, this.code, cb);
                return;
            case 8:
                BtManagerCallbackHelper.dispatchHfpStatus(this.device, this.code, cb);
                return;
            case 9:
                BtManagerCallbackHelper.dispatchSppStatus(this.device, this.code, cb);
                return;
            case 10:
                BtManagerCallbackHelper.dispatchBondStatus(this.device, this.code, cb);
                return;
            // The listener path has no branch for device connect status or BLE connection, so
            // kinds 0 to 6 all reach connection status here.
            default:
                BtManagerCallbackHelper.dispatchConnection(this.device, this.code, cb);
        }
    }
}
