/*
 * Owns the BLE scanner, a shared set of scan listeners, and the callbacks it builds for A2DP and
 * headset profile events and for scan results. ManagerHolder keeps one instance of it. Stopping a
 * scan clears the scanning flag, cancels the queued stop task on the handler, and stops the
 * scanner with the scanCallback instance.
 */
package app.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;

import androidx.appcompat.app.a0_2;

import com.galvozo.fota.c_2;
import com.bumptech.glide.e_2;

import java.util.HashSet;

public final class BluetoothManager {

    /**
     * Static and raw-typed, so every instance shares it; ScanResultCallback casts its elements to
     * ScanListener as it goes through them.
     */
    public static final HashSet listeners = new HashSet();
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
    public boolean scanning;
    public final a0_2 helper;
    public final Handler handler;
    public final c_2 stopScanTask;
    public final ProfileServiceListener a2dpListener;
    public final ProfileServiceListener headsetListener;
    public final ScanResultCallback scanCallback;

    public BluetoothManager() {
        helper = new a0_2(this);
        // The no-argument Handler binds to the Looper of the thread that builds this manager.
        handler = new Handler();
        stopScanTask = new c_2(19, this);
        a2dpListener = new ProfileServiceListener(this, 0);
        headsetListener = new ProfileServiceListener(this, 1);
        scanCallback = new ScanResultCallback(0, this);
    }

    /** Stops a running scan, as before connecting to a found device. */
    public final void reset() {
        stopLeScan();
    }

    public final void stopLeScan() {
        // When the adapter is off or missing, this does nothing at all, so the scanning flag and
        // any queued stop task stay as they were.
        if (adapter != null && adapter.isEnabled() && leScanner != null) {
            e_2.W("BluetoothManager", "stopLeScan");
            scanning = false;
            handler.removeCallbacks(stopScanTask);
            leScanner.stopScan(scanCallback);
        }
    }
}
