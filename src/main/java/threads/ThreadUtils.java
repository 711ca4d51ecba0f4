/*
 * Tracks running BaseTasks and hands them to a lazily created io pool. execute3 records each task
 * in runningTasks before submitting it, so the same task is refused a second time. cancel moves a
 * new or running task to the cancelled state, interrupts its thread and posts a follow-up step on
 * the shared WorkerPool. getPool creates the io executor once under the pools lock and returns
 * that one on every later call.
 */
package threads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.InterruptStep;

import util.WorkerPool;

/**
 * Runs {@link BaseTask}s on a shared io pool and keeps track of running tasks.
 */
public abstract class ThreadUtils {
    // executors keyed by pool type, then by priority level
    public static final HashMap pools = new HashMap();
    /**
     * Maps each submitted task to its executor; TaskStep removes the entry after onSuccess in mode
     * 1.
     */
    public static final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sizes the io pool in TaskExecutor.createIoExecutor.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    static {
        new Timer();
    }

    /**
     * Created lazily by BaseTask.getExecutor as a WorkerPool(5), which runs success steps and
     * cancel follow-ups.
     */
    public static WorkerPool executor;

    public static void cancel(BaseTask task) {
        if (task == null) {
            return;
        }
        synchronized (task.state) {
            int s;
            do {
                s = task.state.get();
                // Only state 0 (new) or 1 (running) can be cancelled; any later state returns
                // here. The loop retries when the state changes between the read and the swap.
                if (s > 1) {
                    return;
                }
            } while (!task.state.compareAndSet(s, 4));
        }
        // The interrupt lets a blocking doInBackground throw InterruptedException, which BaseTask
        // records by moving 4 to 5. A task cancelled while running then fails its 1-to-3 swap and
        // never posts onSuccess.
        if (task.runner != null) {
            task.runner.interrupt();
        }
        BaseTask.getExecutor().execute(new InterruptStep(6, task));
    }

    public static void execute3(BaseTask task) {
        ConcurrentHashMap map = ThreadUtils.runningTasks;
        Executor unit = getPool();
        // The check and the insert share one lock, so two concurrent submissions of one task
        // cannot both pass.
        synchronized (map) {
            if (map.get(task) != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            map.put(task, unit);
        }
        // Submission happens outside the lock, after the entry is recorded.
        unit.execute(task);
    }

    public static ExecutorService getPool() {
        ExecutorService pool = null;
        // The key pair is fixed at -4 and 5, so every call resolves to the same executor.
        Integer type = -4;
        int level = 5;
        HashMap pools = ThreadUtils.pools;
        synchronized (pools) {
            Object map = pools.get(type);
            if (map == null) {
                ConcurrentHashMap wm = new ConcurrentHashMap();
                pool = TaskExecutor.createIoExecutor();
                wm.put(level, pool);
                pools.put(type, wm);
            } else {
                pool = (ExecutorService) ((Map) map).get(level);
                if (pool == null) {
                    pool = TaskExecutor.createIoExecutor();
                    ((Map) map).put(level, pool);
                }
            }
        }
        return pool;
    }
}
