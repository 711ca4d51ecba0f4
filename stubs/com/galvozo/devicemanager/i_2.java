package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Message;

import com.galvozo.devicemanager.bluetooth.BluetoothSppService;

import device.spp.SppDevice;

/**
 * Stand-in for the earbud SDK's merged handler callback (kind 4, the only one called): the SPP
 * service messages of an SppDevice. The link coming up marks the device ready, tells its connection
 * callback and starts authentication; the link ending after a connect request (a failed attempt
 * too) tells onDisconnected; bytes read and written go to its data delegate.
 */
public final class i_2 implements Handler.Callback {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        SppDevice device = (SppDevice) target;
        switch (msg.what) {
            case BluetoothSppService.MESSAGE_STATE_CHANGE:
                if (msg.arg1 == BluetoothSppService.STATE_CONNECTED) {
                    device.ready = true;
                    if (device.connectionStateCallback != null) {
                        device.connectionStateCallback.onConnected(device.device);
                    }
                    device.startAuth();
                } else if (msg.arg1 == BluetoothSppService.STATE_NONE && device.connectRequested) {
                    device.connectRequested = false;
                    device.ready = false;
                    if (device.connectionStateCallback != null) {
                        device.connectionStateCallback.onDisconnected();
                    }
                }
                return true;
            case BluetoothSppService.MESSAGE_READ:
                if (device.dataDelegate != null) {
                    device.dataDelegate.onReceiveData((byte[]) msg.obj);
                }
                return true;
            case BluetoothSppService.MESSAGE_WRITE:
                if (device.dataDelegate != null) {
                    device.dataDelegate.onWriteData((byte[]) msg.obj);
                }
                return true;
            default:
                return false;
        }
    }
}
