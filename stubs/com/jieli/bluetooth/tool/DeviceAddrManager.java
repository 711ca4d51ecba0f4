package com.jieli.bluetooth.tool;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Jieli SDK's history of connected device addresses.
 */
public final class DeviceAddrManager {
    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();

    private final Set<String> history = new LinkedHashSet<>();

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addHistoryBluetoothDevice(String address) {
        history.add(address.toUpperCase());
    }

    public synchronized void removeHistoryBluetoothDevice(String address) {
        if (address != null) {
            history.remove(address.toUpperCase());
        }
    }

    public synchronized boolean isHistoryBluetoothDevice(String address) {
        return address != null && history.contains(address.toUpperCase());
    }
}
