package guard;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the first, so a screen is not opened twice.
 */
public final class ClickGuard {
    /** Taps closer together than this count as one. */
    public static final long INTERVAL_MILLIS = 500;

    private static long lastClickTime;

    private ClickGuard() {
    }

    /** Whether this tap follows the last accepted one too closely; an accepted tap is recorded. */
    public static synchronized boolean isRepeatedClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
