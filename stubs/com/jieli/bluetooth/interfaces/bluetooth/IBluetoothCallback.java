package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Jieli SDK's Bluetooth event listener; every event has an empty default.
 */
public interface IBluetoothCallback {
    default void onAdapterStatus(boolean isBtEnabled, boolean newStatus) {}

    default void onDiscoveryStatus(boolean isInDiscoveryMode, boolean newStatus) {}

    default void onDiscovery(BluetoothDevice device) {}

    default void onDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {}

    default void onShowDialog(BluetoothDevice device, BleScanMessage bleScanMessage) {}

    default void onBtDeviceConnectStatus(BluetoothDevice device, int status) {}

    default void onA2dpStatus(BluetoothDevice device, int status) {}

    default void onHfpStatus(BluetoothDevice device, int status) {}

    default void onSppStatus(BluetoothDevice device, int status) {}

    default void onBondStatus(BluetoothDevice device, int status) {}

    default void onSwitchConnectedDevice(BluetoothDevice device) {}

    /** Status: 0 disconnected, 1 connected, 2 connection failed. */
    default void onConnection(BluetoothDevice device, int status) {}

    default void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {}

    default void onDeviceVoiceData(BluetoothDevice device, byte[] data) {}

    default void onDeviceVadEnd(BluetoothDevice device) {}

    default void onError(BaseError error) {}

    default void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {}

    default void onBleConnection(BluetoothDevice device, int status) {}

    default void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> gattServices) {}

    default void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {}

    default void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {}

    default void onSppDataNotification(BluetoothDevice device, byte[] value) {}

    default void onBleNotificationStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean isEnable) {}

    default void onDeviceResponse(BluetoothDevice device, CommandBase command) {}

    default void onDeviceData(BluetoothDevice device, byte[] data) {}

    default void onDeviceCommand(BluetoothDevice device, CommandBase command) {}

    default void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids) {}

    default void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {}
}
