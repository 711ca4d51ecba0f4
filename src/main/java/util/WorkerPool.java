package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that hands a {@link threads.BaseTask}'s result back: it runs each command on the
 * main thread, at once when called there, else posted to the main looper.
 */
public final class WorkerPool implements Executor {
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WorkerPool(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
