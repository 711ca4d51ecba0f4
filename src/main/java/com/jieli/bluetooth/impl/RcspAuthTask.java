/*
 * A Runnable that runs one authentication step for a device with a code and some text, choosing
 * between two RcspAuth classes that share a name but sit in different packages. Kind 0 uses this
 * package's RcspAuth.authenticate; any other kind uses the OTA library's authenticateOta.
 */
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public final class RcspAuthTask implements Runnable {
    public final int kind;
    /**
     * Held as Object because its class depends on kind; a mismatch fails with ClassCastException
     * only when run executes.
     */
    public final Object auth;
    public final BluetoothDevice device;
    public final int code;
    public final String text;

    public RcspAuthTask(Object auth, BluetoothDevice bluetoothDevice, int code, String text, int kind) {
        this.kind = kind;
        this.auth = auth;
        this.device = bluetoothDevice;
        this.code = code;
        this.text = text;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BluetoothDevice bluetoothDevice = this.device;
        String text = this.text;
        int code = this.code;
        Object auth = this.auth;
        switch (kind) {
            case 0:
                RcspAuth.authenticate((RcspAuth) auth, bluetoothDevice, code, text);
                return;
            default:
                com.jieli.jl_bt_ota.impl.RcspAuth.authenticateOta((com.jieli.jl_bt_ota.impl.RcspAuth) auth, bluetoothDevice, code, text);
                return;
        }
    }
}
