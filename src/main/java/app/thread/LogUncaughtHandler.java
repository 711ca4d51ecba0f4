/*
 * Writes each exception that escapes a thread to the error log, tagged with that thread's name.
 */
package app.thread;

import android.util.Log;

public final class LogUncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Log.e("b", thread.getName() + " : UncaughtException: ", th);
    }
}
