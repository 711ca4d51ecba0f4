package com.jieli.jl_bt_ota.thread;

import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the Jieli OTA SDK's file reader: reads a file on its own thread and gives the bytes,
 * or the error, to the listener on the main thread.
 */
public class ReadFileThread extends Thread {
    public interface OnReadFileListener {
        void onResult(byte[] data);

        void onError(BaseError error);
    }

    private final String path;
    private final OnReadFileListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReadFileThread(String path, OnReadFileListener listener) {
        super("ReadFileThread");
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            byte[] data = Files.readAllBytes(Paths.get(path));
            mainHandler.post(() -> b(this, data));
        } catch (IOException | RuntimeException e) {
            mainHandler.post(() -> a(this, new BaseError(BaseError.ERR_FILE, "cannot read " + path)));
        }
    }

    public static void a(ReadFileThread thread, BaseError error) {
        thread.listener.onError(error);
    }

    public static void b(ReadFileThread thread, byte[] data) {
        thread.listener.onResult(data);
    }
}
