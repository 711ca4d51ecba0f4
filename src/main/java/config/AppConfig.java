package config;

import android.os.SystemClock;

import androidx.appcompat.widget.s_2;

/**
 * The AI part's licence and speech-SDK configuration (one s_2, under every name its callers use:
 * the service, the active device, the login manager ...), and a guard against double taps.
 */
public final class AppConfig {

    public static final s_2 service = s_2.INSTANCE;
    public static final s_2 activeDevice = service;
    public static final s_2 loginManager = service;
    public static final s_2 lastDevice = service;
    public static final s_2 current = service;

    private static long lastClick;

    private AppConfig() {
    }

    /** True for a tap less than half a second after the one before, which is then ignored. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
