package app.config;

import android.content.Context;

import app.util.NavigationUtils;
import drm.ToastUtils;

/**
 * The earbud the AI part works with (its MAC, kept in prefs shared_preferences_ai), and the code
 * of the app's language for the accounts server.
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();
    /** The chosen device, mac being its address. */
    public static final AppConfig device = INSTANCE;

    public String mac;

    private AppConfig() {
    }

    /** The code the accounts server takes for this language (see NavigationUtils.languageType). */
    public static int getCode(String language) {
        return NavigationUtils.languageType(language);
    }

    /** Keeps the chosen device's MAC, and makes it the licence manager's current device. */
    public void saveDeviceMac(String mac) {
        this.mac = mac;
        androidx.appcompat.widget.s_2.INSTANCE.l(mac);
        Context context = ToastUtils.appContext;
        if (context != null) {
            context.getSharedPreferences("shared_preferences_ai", Context.MODE_PRIVATE).edit().putString("device_mac", mac).apply();
        }
    }
}
