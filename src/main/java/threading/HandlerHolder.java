package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, under the names callers use.
 */
public abstract class HandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler actionHandler = mainHandler;
    public static final Handler instance = mainHandler;
}
