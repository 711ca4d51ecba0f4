// Stand-in for Bugly's crash reporting (com.tencent.bugly:crashreport). The served library sends
// its reports to Tencent's servers, which can't be reached here, and under Robolectric its own
// worker threads fail and its crash handler ends the JVM. This one records an uncaught crash in
// the log, tagged with the app id, and hands it on to the handler that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static String appId;

    private CrashReport() {
    }

    /** Starts reporting crashes of this process under the given app id (once). */
    public static synchronized void initCrashReport(Context context, String id, boolean debug) {
        if (appId != null) {
            appId = id;
            return;
        }
        appId = id;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + appId + ")", error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
