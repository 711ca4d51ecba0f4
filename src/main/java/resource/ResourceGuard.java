package resource;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the processor awake while a transcription runs, so a long recording goes on with the
 * screen off: acquire when a session starts, release when it ends.
 */
public final class ResourceGuard {
    private static PowerManager.WakeLock wakeLock;

    private ResourceGuard() {
    }

    public static synchronized void acquire(Context context) {
        if (wakeLock == null && context != null) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ai:transcription");
            wakeLock.setReferenceCounted(false);
        }
        if (wakeLock != null) {
            wakeLock.acquire(60 * 60 * 1000L);
        }
    }

    public static synchronized void release(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
