/*
 * A thread pool that counts submitted commands in activeCount. The count goes up on execute and
 * down after each run or when a submission fails. The pool is linked to its work queue so the
 * queue can refer back to it. createIoExecutor builds the io pool that ThreadUtils.getPool hands
 * out.
 */
package threads;

import android.util.Log;

import com.blankj.utilcode.util.j_2;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor extends ThreadPoolExecutor {

    public final j_2 taskQueue;
    public final AtomicInteger activeCount = new AtomicInteger();

    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, j_2 workQueue, NamedThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // Gives the queue its reference to this executor before any command can be submitted.
        workQueue.c = this;
        taskQueue = workQueue;
    }

    public static TaskExecutor createIoExecutor() {
        // Core and maximum sizes are equal, so 4 processors give 9 threads for both. The 30-second
        // keep-alive applies only to threads above that core size.
        int maximumPoolSize = ThreadUtils.cpuCount * 2 + 1;
        long keepAliveTime = 30L;
        TimeUnit keepAliveUnit = TimeUnit.SECONDS;
        return new TaskExecutor(maximumPoolSize, maximumPoolSize,
                keepAliveTime, keepAliveUnit,
                new j_2(1), new NamedThreadFactory("io"));
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        activeCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public final void execute(Runnable command) {
        // After shutdown the command is dropped silently and the count is left unchanged.
        if (isShutdown()) {
            return;
        }
        final AtomicInteger activeCount = this.activeCount;
        activeCount.incrementAndGet();
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            Log.e("ThreadUtils", "This will not happen!");
            // A rejected command is passed to the queue's a method instead, and the count stays
            // incremented.
            taskQueue.a(command);
        } catch (Throwable t) {
            // Any other failure undoes the increment, and the exception is swallowed.
            activeCount.decrementAndGet();
        }
    }
}
