package threads;

import android.support.v4.media.g_2;

import util.WorkerPool;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task that runs {@link #doInBackground()} on a worker thread and passes the
 * result to {@link #onSuccess(Object)} on the shared executor.
 * <p>
 * States: 0 new, 1 running, 2 threw, 3 completed, 4 cancelled,
 * 5 interrupted after cancel.
 */
public abstract class BaseTask implements Runnable
{
    public final AtomicInteger state = new AtomicInteger(0);
    public volatile Thread runner;

    public abstract Object doInBackground() throws InterruptedException;

    /**
     * Runs the task once; later calls do nothing.
     */
    public final void execute2()
    {
        if (!state.compareAndSet(0, 1))
            return;
        runner = Thread.currentThread();
        try {
            // call doInBackground
            Object result = doInBackground();
            if (!state.compareAndSet(1, 3))
                return;
            getExecutor().execute(new TaskStep(this, result, 1));
        } catch (InterruptedException ie) {
            state.compareAndSet(4, 5);
        } catch (Throwable e) {
            if (!state.compareAndSet(1, 2))
                return;
            getExecutor().execute(new g_2(this, 26, e));
        }
    }

    public abstract void onSuccess(Object result);

    @Override
    final public void run()
    {
        execute2();
    }

    final public void removeFromRunningTasks()
    {
        ThreadUtils.runningTasks.remove(this);
    }

    public static WorkerPool getExecutor() {
        if (ThreadUtils.executor == null) {
            ThreadUtils.executor = new WorkerPool(5);
        }
        return ThreadUtils.executor;
    }
}
