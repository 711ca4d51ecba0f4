/*
 * Carries two boolean flags and a kind code to whichever of its two callback interfaces is
 * invoked, forwarding them to a static dispatcher of BluetoothCallbackManager or
 * BtManagerCallbackHelper. One kind field serves both interfaces with different codes: for
 * IBluetoothCallback, 0 means discovery status and anything else adapter status; for
 * IBluetoothEventListener, 2 means discovery status and anything else adapter status.
 */
package com.jieli.bluetooth.tool;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class BooleanPairEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final boolean first;
    public final boolean second;
    // selects which dispatch method is invoked
    public final int kind;

    public BooleanPairEvent(boolean first, boolean second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        switch (this.kind) {
            case 0:
                BluetoothCallbackManager.dispatchDiscoveryStatus(first, second, cb);
                return;
            default:
                BluetoothCallbackManager.dispatchAdapterStatus(first, second, cb);
        }
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        // The codes here differ from the IBluetoothCallback switch, so a kind of 0 is sent to
        // adapter status on this path.
        switch (this.kind) {
            case 2:
                BtManagerCallbackHelper.dispatchDiscoveryStatus(first, second, cb);
                return;
            default:
                BtManagerCallbackHelper.dispatchAdapterStatus(first, second, cb);
        }
    }
}
