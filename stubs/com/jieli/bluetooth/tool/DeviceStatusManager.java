package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import earbud.Earbud;

/**
 * Stand-in for the Jieli SDK's store of what each connected device told about itself.
 */
public final class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    /** Never null; the version name is null unless the device is the connected one. */
    public DeviceStatus getDeviceInfo(BluetoothDevice device) {
        Earbud earbud = device == null ? null : Earbud.find(device.getAddress());
        boolean connected = earbud != null && RCSPController.getInstance().isDeviceConnected(device);
        return new DeviceStatus(connected ? "1." + earbud.versionName() : null);
    }

    /** The device's info; its version name is the hardware revision, then the firmware version. */
    public static final class DeviceStatus {
        private final String versionName;

        DeviceStatus(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
