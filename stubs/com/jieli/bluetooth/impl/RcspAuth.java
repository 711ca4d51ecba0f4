package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the Jieli SDK's RCSP authentication: its data goes out through an IRcspAuthOp and
 * each result reaches the listener (code 0: passed).
 */
public final class RcspAuth {
    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }

    public interface OnRcspAuthListener {
        void onAuthResult(BluetoothDevice device, int code, String message);
    }

    public final IRcspAuthOp op;
    private final OnRcspAuthListener listener;

    public RcspAuth(IRcspAuthOp op, OnRcspAuthListener listener) {
        this.op = op;
        this.listener = listener;
    }

    public static void authenticate(RcspAuth auth, BluetoothDevice device, int code, String message) {
        if (auth.listener != null) {
            auth.listener.onAuthResult(device, code, message);
        }
    }
}
