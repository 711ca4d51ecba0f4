package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;

import earbud.Earbud;

/**
 * Stand-in for the Jieli OTA SDK's upgrade manager: reads the firmware file, then sends it to the
 * earbud in use by RCSPController block by block, reporting progress in percent (type 0), and
 * onStopOTA once the earbud has taken and run the whole image.
 */
public class BluetoothOTAManager {
    public static final int BLOCK_SIZE = 512;
    public static final long BLOCK_INTERVAL_MS = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IUpgradeCallback callback;
    private Earbud earbud;
    private byte[] image;
    private int offset;

    public BluetoothOTAManager(Context context) {
    }

    public void startOTA(String firmwarePath, IUpgradeCallback callback) {
        this.callback = callback;
        new ReadFileThread(firmwarePath, new ReadFileThread.OnReadFileListener() {
            @Override
            public void onResult(byte[] data) {
                begin(data);
            }

            @Override
            public void onError(BaseError error) {
                callback.onError(error);
            }
        }).start();
    }

    private void begin(byte[] data) {
        BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        Earbud target = device == null ? null : Earbud.find(device.getAddress());
        if (target == null || !RCSPController.getInstance().isDeviceConnected(device)) {
            callback.onError(new BaseError(BaseError.ERR_NOT_CONNECTED, "device not connected"));
            return;
        }
        if (!target.beginUpgrade(data.length)) {
            callback.onError(new BaseError(BaseError.ERR_REFUSED, "firmware refused"));
            return;
        }
        earbud = target;
        image = data;
        offset = 0;
        callback.onStartOTA();
        mainHandler.postDelayed(() -> t(this), BLOCK_INTERVAL_MS);
    }

    /** Sends the next block; the last one makes the earbud run the image. */
    public static void t(BluetoothOTAManager manager) {
        byte[] image = manager.image;
        if (image == null) {
            return;
        }
        int length = Math.min(BLOCK_SIZE, image.length - manager.offset);
        int progress = manager.earbud.isConnected() ? manager.earbud.writeUpgrade(manager.offset, image, manager.offset, length) : -1;
        if (progress < 0) {
            manager.image = null;
            manager.callback.onError(new BaseError(BaseError.ERR_NOT_CONNECTED, "upgrade interrupted"));
            return;
        }
        manager.offset += length;
        manager.callback.onProgress(0, progress);
        if (manager.offset < image.length) {
            manager.mainHandler.postDelayed(() -> t(manager), BLOCK_INTERVAL_MS);
            return;
        }
        manager.image = null;
        if (manager.earbud.finishUpgrade()) {
            manager.callback.onStopOTA();
        } else {
            manager.callback.onError(new BaseError(BaseError.ERR_REFUSED, "firmware check failed"));
        }
    }

    public void cancelOTA() {
        if (image != null) {
            image = null;
            callback.onCancelOTA();
        }
    }

    public void release() {
        image = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
