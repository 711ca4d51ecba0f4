package app.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for opening screens, formatting times and looking up Bluetooth devices. Other
 * names of this class (navigation.NavigationUtils, app.navigation.NavigationUtils ...) extend it.
 */
public class NavigationUtils {

    public static void startActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        // Outside an activity a new task is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigateTo(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public static void start(Context context, Class<?> target) {
        startActivity(context, target);
    }

    public static void launch(Context context, Class<?> target) {
        startActivity(context, target);
    }

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A time stamp fit for a file name, such as 20240131_235959. */
    public static String formatTime(long millis) {
        return formatTime(millis, "yyyyMMdd_HHmmss");
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /** The code of a language for the accounts server: 1 Chinese, 2 any other. */
    public static int languageType(String language) {
        return "zh".equals(language) ? 1 : 2;
    }

    public static int getVersionCode(String language) {
        return languageType(language);
    }

    /** -1 follows the system, else an AppCompatDelegate night mode. */
    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static void setNightMode(int mode) {
        applyNightMode(mode);
    }

    /** From Android 10 on, media is read through its content URI instead of a file path. */
    public static boolean useContentUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isValidMac(String mac) {
        return mac != null && BluetoothAdapter.checkBluetoothAddress(mac);
    }

    /** The phone's handle on the device with this address, or null without Bluetooth. */
    public static BluetoothDevice getRemoteDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !isValidMac(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    public static BluetoothDevice resolveDevice(String mac) {
        return getRemoteDevice(mac);
    }

    /** Whether the phone holds a link to the device now. */
    public static boolean isConnected(String mac) {
        BluetoothDevice device = getRemoteDevice(mac);
        if (device == null) {
            return false;
        }
        try {
            Method method = BluetoothDevice.class.getMethod("isConnected");
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            return false;
        }
    }
}
