/*
 * Sets up the app's Bluetooth state. The constructor takes the default adapter and its BLE
 * scanner, then builds a Handler and helper objects that each receive this manager. It creates two
 * BluetoothProfileListener instances, with type 0 for A2DP and type 1 for headset connections.
 * observer and receiver hold the same object, and scanListeners is one static set shared by every
 * instance.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;

import androidx.appcompat.app.a0_2;

import app.manager.ScanResultCallback;

import app.work.BackgroundTask;

import java.util.HashSet;

public final class BluetoothManager {
    public final BluetoothAdapter adapter;
    public final BluetoothLeScanner scanner;
    public final a0_2 observer;
    public final Handler handler;
    public final BackgroundTask bleCallback;
    public final BluetoothProfileListener a2dpListener;
    public final BluetoothProfileListener headsetListener;
    public final ScanResultCallback timeoutTask;
    public static final HashSet scanListeners = new HashSet();
    /** scanListeners and observer under the names the AI part's set-up uses. */
    public static final HashSet listeners = scanListeners;
    public final a0_2 receiver;

    public static void notifyListeners() {
        for (RecordDaoWrapper listener : (HashSet<RecordDaoWrapper>) scanListeners) {
            AppState state = AppStateHolder.state;
        }
    }

    public BluetoothManager() {
        // A null default adapter, as on a device without Bluetooth, makes the next line throw.
        adapter = BluetoothAdapter.getDefaultAdapter();
        this.scanner = adapter.getBluetoothLeScanner();
        this.observer = new a0_2(this);
        this.receiver = this.observer;
        // new Handler() attaches to the looper of the thread running the constructor, so that
        // thread must have one.
        this.handler = new Handler();
        this.bleCallback = new BackgroundTask(1, this);
        this.a2dpListener = new BluetoothProfileListener(this, 0);
        this.headsetListener = new BluetoothProfileListener(this, 1);
        this.timeoutTask = new ScanResultCallback(1, this);
    }
}
