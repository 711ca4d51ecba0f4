/*
 * Holds one BaseError and forwards it unchanged to the error dispatcher of
 * BluetoothCallbackManager or BtManagerCallbackHelper, whichever callback interface invokes it.
 * Unlike its sibling event classes it has no kind code, so both paths always report an error.
 */
package com.jieli.bluetooth.tool;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class ErrorEvent implements BluetoothCallbackManager.IEventHandler, BtManagerCallbackHelper.BtEventCbImpl {
    public final BaseError error;

    public ErrorEvent(BaseError error) {
        this.error = error;
    }

    @Override
    public final void onCallback(IBluetoothCallback cb) {
        BluetoothCallbackManager.dispatchError(this.error, cb);
    }

    @Override
    public final void onCallback(IBluetoothEventListener cb) {
        BtManagerCallbackHelper.dispatchError(this.error, cb);
    }
}
