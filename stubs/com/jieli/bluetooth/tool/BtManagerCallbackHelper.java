package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

/**
 * Stand-in for the Jieli SDK's dispatcher of events to IBluetoothEventListener listeners; it hands
 * each event on as BluetoothCallbackManager does.
 */
public final class BtManagerCallbackHelper {
    private BtManagerCallbackHelper() {
    }

    /** One event, run against each listener. */
    public interface BtEventCbImpl {
        void onCallback(IBluetoothEventListener listener);
    }

    public static void dispatchDiscoveryStatus(boolean isInDiscoveryMode, boolean newStatus, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchDiscoveryStatus(isInDiscoveryMode, newStatus, listener);
    }

    public static void dispatchAdapterStatus(boolean isBtEnabled, boolean newStatus, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchAdapterStatus(isBtEnabled, newStatus, listener);
    }

    public static void dispatchVoiceBytes(BluetoothDevice device, byte[] data, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchVoiceBytes(device, data, listener);
    }

    public static void dispatchDeviceData(BluetoothDevice device, byte[] data, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchDeviceData(device, data, listener);
    }

    public static void dispatchScanMessage(BluetoothDevice device, BleScanMessage message, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchScanMessage(device, message, listener);
    }

    public static void dispatchShowDialog(BluetoothDevice device, BleScanMessage message, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchShowDialog(device, message, listener);
    }

    public static void dispatchA2dpStatus(BluetoothDevice device, int status, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchA2dpStatus(device, status, listener);
    }

    public static void dispatchHfpStatus(BluetoothDevice device, int status, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchHfpStatus(device, status, listener);
    }

    public static void dispatchSppStatus(BluetoothDevice device, int status, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchSppStatus(device, status, listener);
    }

    public static void dispatchBondStatus(BluetoothDevice device, int status, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchBondStatus(device, status, listener);
    }

    public static void dispatchConnection(BluetoothDevice device, int status, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchConnection(device, status, listener);
    }

    public static void dispatchDiscovery(BluetoothDevice device, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchDiscovery(device, listener);
    }

    public static void dispatchSwitchConnectedDevice(BluetoothDevice device, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchSwitchConnectedDevice(device, listener);
    }

    public static void dispatchDeviceVadEnd(BluetoothDevice device, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchDeviceVadEnd(device, listener);
    }

    public static void dispatchDeviceCommand(BluetoothDevice device, CommandBase command, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchDeviceCommand(device, command, listener);
    }

    public static void dispatchDeviceResponse(BluetoothDevice device, CommandBase command, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchDeviceResponse(device, command, listener);
    }

    public static void dispatchVoiceData(BluetoothDevice device, VoiceData data, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchVoiceData(device, data, listener);
    }

    public static void dispatchError(BaseError error, IBluetoothEventListener listener) {
        BluetoothCallbackManager.dispatchError(error, listener);
    }
}
