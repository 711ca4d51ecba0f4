/*
 * Carries a device and an untyped payload whose real type depends on kind: a VoiceData for kind 0,
 * otherwise an array of ParcelUuid. IBluetoothCallback dispatch uses kind to pick voice data or
 * UUID discovery, while IBluetoothEventListener dispatch ignores kind entirely.
 */
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceDataEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BluetoothDevice device;
    public final Object payload;
    // selects which dispatch method is invoked
    public final int kind;

    public DeviceDataEvent(BluetoothDevice device, Object payload, int kind) {
        this.kind = kind;
        this.device = device;
        this.payload = payload;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchVoiceData(device, (VoiceData) payload, cb);
                return;
            default:
                BluetoothCallbackManager.dispatchUuidsDiscovery(device, (ParcelUuid[]) payload, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        // The cast requires the payload to be VoiceData whatever the kind.
        BtManagerCallbackHelper.dispatchVoiceData(device, (VoiceData) payload, cb);
    }
}
