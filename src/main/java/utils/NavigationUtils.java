/*
 * Two static helpers: launch starts an activity by explicit intent from the given context, and
 * getRemoteDevice hands the address lookup to BluetoothUtils.
 */
package utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.BluetoothUtils;

/**
 * Opens a screen, and finds a Bluetooth device by address.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    public static void launch(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    public static BluetoothDevice getRemoteDevice(String mac) {
        return BluetoothUtils.getRemoteDevice(mac);
    }
}
