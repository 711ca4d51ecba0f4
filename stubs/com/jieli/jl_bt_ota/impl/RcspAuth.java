package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the Jieli OTA SDK's RCSP authentication: each result reaches the listener (code 0:
 * passed).
 */
public final class RcspAuth {
    public interface OnRcspAuthListener {
        void onAuthResult(BluetoothDevice device, int code, String message);
    }

    private final OnRcspAuthListener listener;

    public RcspAuth(OnRcspAuthListener listener) {
        this.listener = listener;
    }

    public static void authenticateOta(RcspAuth auth, BluetoothDevice device, int code, String message) {
        if (auth.listener != null) {
            auth.listener.onAuthResult(device, code, message);
        }
    }
}
