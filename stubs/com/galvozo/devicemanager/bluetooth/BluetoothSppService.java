package com.galvozo.devicemanager.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import earbud.Earbud;

/**
 * Stand-in for the earbud SDK's serial port (RFCOMM) service. It links to the stand-in earbud
 * within reach that has the device's address (the phone's Bluetooth must be on) and reports to the
 * given handler: MESSAGE_STATE_CHANGE (arg1: STATE_*), MESSAGE_READ and MESSAGE_WRITE (obj: bytes).
 */
public final class BluetoothSppService {
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final long CONNECT_DELAY_MS = 300;

    private final Handler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = STATE_NONE;
    private volatile Earbud earbud;
    private final Earbud.Link link = new Earbud.Link() {
        @Override
        public void onData(byte[] data) {
            handler.obtainMessage(MESSAGE_READ, data.length, -1, data).sendToTarget();
        }

        @Override
        public void onDisconnected() {
            earbud = null;
            setState(STATE_NONE);
        }
    };

    public BluetoothSppService(Handler handler) {
        this.handler = handler;
    }

    public int getState() {
        return state;
    }

    public void connect(BluetoothDevice device, UUID uuid) {
        setState(STATE_CONNECTING);
        mainHandler.postDelayed(() -> {
            if (state != STATE_CONNECTING) {
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Earbud found = adapter != null && adapter.isEnabled() ? Earbud.find(device.getAddress()) : null;
            if (found != null && found.connect(link, true)) {
                earbud = found;
                setState(STATE_CONNECTED);
            } else {
                setState(STATE_NONE);
            }
        }, CONNECT_DELAY_MS);
    }

    public void write(byte[] data) {
        Earbud connected = earbud;
        if (connected == null) {
            return;
        }
        connected.receive(data);
        handler.obtainMessage(MESSAGE_WRITE, data.length, -1, data).sendToTarget();
    }

    public void stop() {
        Earbud connected = earbud;
        earbud = null;
        if (connected != null) {
            connected.disconnect(link);
        }
        setState(STATE_NONE);
    }

    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }
}
