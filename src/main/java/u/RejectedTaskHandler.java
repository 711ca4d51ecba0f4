package u;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the app's thread pools (SharedManager's "CommonPool", kind 1, and "CommonScheduled", kind
 * 2) do with a task they cannot take because every thread is busy: the task is logged and
 * dropped, so the caller is not interrupted by an exception.
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {

    public final int kind;

    public RejectedTaskHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        Log.w("ThreadPoolManager", (kind == 2 ? "scheduled" : "common") + " pool is full, task dropped: " + task);
    }
}
