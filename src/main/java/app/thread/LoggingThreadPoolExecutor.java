/*
 * Runs tasks on threads from a NamedThreadFactory and, after each one finishes, logs at error
 * level any exception it threw. This includes a failure held inside the Future of a submitted
 * task. The worker thread's name is included in each log line.
 */
package app.thread;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import u.RejectedTaskHandler;

public final class LoggingThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int DEFAULT_VALUE = 0;

    public LoggingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, TimeUnit timeUnit, SynchronousQueue synchronousQueue, NamedThreadFactory namedThreadFactory) {
        // Keep-alive is fixed at 12000 in the caller's unit; with milliseconds, as SharedManager
        // passes, idle threads above the core count end after 12 seconds.
        super(corePoolSize, maximumPoolSize, 12000L, timeUnit, synchronousQueue, namedThreadFactory, new RejectedTaskHandler(1));
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        // Submitted tasks keep their failure inside the Future, so unwrap it for logging
        if (th == null && (runnable instanceof Future)) {
            Future future = (Future) runnable;
            try {
                // The task has already completed here, so get returns at once and serves only to
                // rethrow its stored failure.
                future.get();
            } catch (CancellationException ignored) {
            } catch (ExecutionException e) {
                th = e.getCause();
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag so the pool's worker still sees the interrupt.
                Thread.currentThread().interrupt();
            }
        }
        if (th != null) {
            Log.e("c", String.format("%s : uncaughtException", new Object[]{Thread.currentThread().getName()}), th);
        }
    }
}
