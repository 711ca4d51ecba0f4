/*
 * Callback contract for device events: the loaded list, one added device, a status result, and an
 * SPP state change.
 */
package app.manager;

import com.belnovel.audio.data.DeviceInfo;

import java.util.ArrayList;

import device.spp.SppDevice;

// ==========================================================
// 监听器接口
// ==========================================================
public interface DeviceListener {
    /**
     * The list is raw-typed, so implementers cast its elements themselves.
     */
    void onDevicesLoaded(ArrayList devices);
    void onDeviceAdded(DeviceInfo device);
    void onDeviceStatusChanged(DeviceInfo device, int result);
    void onDeviceStateChanged(SppDevice device, int newStatus);
}
