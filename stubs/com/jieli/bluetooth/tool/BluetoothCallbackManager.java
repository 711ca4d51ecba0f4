package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

/**
 * Stand-in for the Jieli SDK's dispatcher of events to IBluetoothCallback listeners: each event
 * object runs against each listener, and each dispatch method hands one event to one listener.
 */
public final class BluetoothCallbackManager {
    private BluetoothCallbackManager() {
    }

    /** One event, run against each listener. */
    public interface IEventHandler {
        void onCallback(IBluetoothCallback callback);
    }

    public static void dispatchDiscoveryStatus(boolean isInDiscoveryMode, boolean newStatus, IBluetoothCallback callback) {
        callback.onDiscoveryStatus(isInDiscoveryMode, newStatus);
    }

    public static void dispatchAdapterStatus(boolean isBtEnabled, boolean newStatus, IBluetoothCallback callback) {
        callback.onAdapterStatus(isBtEnabled, newStatus);
    }

    public static void dispatchVoiceBytes(BluetoothDevice device, byte[] data, IBluetoothCallback callback) {
        callback.onDeviceVoiceData(device, data);
    }

    public static void dispatchSppData(BluetoothDevice device, byte[] data, IBluetoothCallback callback) {
        callback.onSppDataNotification(device, data);
    }

    public static void dispatchDeviceData(BluetoothDevice device, byte[] data, IBluetoothCallback callback) {
        callback.onDeviceData(device, data);
    }

    public static void dispatchScanMessage(BluetoothDevice device, BleScanMessage message, IBluetoothCallback callback) {
        callback.onDiscovery(device, message);
    }

    public static void dispatchShowDialog(BluetoothDevice device, BleScanMessage message, IBluetoothCallback callback) {
        callback.onShowDialog(device, message);
    }

    public static void dispatchBtDeviceConnectStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBtDeviceConnectStatus(device, status);
    }

    public static void dispatchA2dpStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onA2dpStatus(device, status);
    }

    public static void dispatchHfpStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onHfpStatus(device, status);
    }

    public static void dispatchSppStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onSppStatus(device, status);
    }

    public static void dispatchBondStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBondStatus(device, status);
    }

    public static void dispatchConnection(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onConnection(device, status);
    }

    public static void dispatchBleConnection(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBleConnection(device, status);
    }

    public static void dispatchDiscovery(BluetoothDevice device, IBluetoothCallback callback) {
        callback.onDiscovery(device);
    }

    public static void dispatchSwitchConnectedDevice(BluetoothDevice device, IBluetoothCallback callback) {
        callback.onSwitchConnectedDevice(device);
    }

    public static void dispatchDeviceVadEnd(BluetoothDevice device, IBluetoothCallback callback) {
        callback.onDeviceVadEnd(device);
    }

    public static void dispatchDeviceCommand(BluetoothDevice device, CommandBase command, IBluetoothCallback callback) {
        callback.onDeviceCommand(device, command);
    }

    public static void dispatchDeviceResponse(BluetoothDevice device, CommandBase command, IBluetoothCallback callback) {
        callback.onDeviceResponse(device, command);
    }

    public static void dispatchVoiceData(BluetoothDevice device, VoiceData data, IBluetoothCallback callback) {
        callback.onDeviceVoiceData(device, data);
    }

    public static void dispatchUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids, IBluetoothCallback callback) {
        callback.onDeviceUuidsDiscovery(device, uuids);
    }

    public static void dispatchError(BaseError error, IBluetoothCallback callback) {
        callback.onError(error);
    }
}
