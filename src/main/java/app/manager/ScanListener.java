/*
 * Base class for scan observers with empty default methods, so a subclass overrides only the
 * events it needs. ScanResultCallback calls onAdvertisementReceived.
 */
package app.manager;

import android.bluetooth.BluetoothDevice;

import com.belnovel.audio.data.BleAdvMsg;

public abstract class ScanListener {
    public void onDeviceDiscovered(int scanResult, BluetoothDevice device) {
    }
    public void onAdvertisementReceived(BluetoothDevice device, BleAdvMsg msg) {
    }
    public void onConnectionStateChanged(int newState, BluetoothDevice device) {
    }
}
