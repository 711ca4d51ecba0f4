/*
 * Receives BLE scan callbacks; only type 0 does work beyond the base class. For each result, type
 * 0 reads the manufacturer-specific data for id 0x223, parses it into a BleAdvMsg, and hands the
 * device and message to every listener in BluetoothManager's static set. Scan failures are logged
 * under the BluetoothManager tag, and batch results go only to the base class.
 */
package app.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.bumptech.glide.e_2;
import com.belnovel.audio.data.BleAdvMsg;

import java.util.HashSet;
import java.util.List;

public final class ScanResultCallback extends ScanCallback {

    public final int type;
    /**
     * Declared as Object; the type 0 branch casts it to BluetoothManager.
     */
    public final Object owner;

    public ScanResultCallback(int type, Object owner) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onBatchScanResults(List results) {
        switch (type) {
            case 0:
                super.onBatchScanResults(results);
                break;
            default:
                super.onBatchScanResults(results);
                break;
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        switch (type) {
            case 0:
                super.onScanFailed(errorCode);
                e_2.y("BluetoothManager", "onScanFailed : " + errorCode);
                break;
            default:
                super.onScanFailed(errorCode);
                y.Logger.warning("BluetoothManager", "onScanFailed : " + errorCode);
                break;
        }
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        switch (type) {
            case 0:
                super.onScanResult(callbackType, result);
                ScanRecord record = result.getScanRecord();
                // A result with no scan record, or no data for this id, gives null and is skipped
                // without notifying anyone.
                byte[] data = record == null ? null : record.getManufacturerSpecificData(0x223);
                if (data != null) {
                    BleAdvMsg msg = new BleAdvMsg(data);
                    e_2.W("BluetoothManager", "scan result " + msg);
                    BluetoothManager mgr = (BluetoothManager) owner;
                    BluetoothDevice device = result.getDevice();
                    // The unchecked cast relies on the raw static set holding only ScanListener
                    // objects, since anything else throws ClassCastException here. Listeners are
                    // called in HashSet order, which is unspecified. A listener that adds to or
                    // removes from the set during this loop makes the iterator throw
                    // ConcurrentModificationException.
                    for (ScanListener sl : (HashSet<ScanListener>) BluetoothManager.listeners) {
                        sl.onAdvertisementReceived(device, msg);
                    }
                }
                break;
            default:
                super.onScanResult(callbackType, result);
                break;
        }
    }
}
