/*
 * Handler subclass that runs on the given looper, optionally sending messages to a callback.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper, int kind) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
