/*
 * Creates non-daemon, normal-priority threads named prefix_N, where N counts the threads made by
 * this factory, and gives each a LogUncaughtHandler. A static counter, shared by all factories, is
 * logged with the active thread count on every creation.
 */
package app.thread;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolCount = new AtomicInteger();
    public final ThreadGroup group;
    public String namePrefix = "Default";
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        SecurityManager securityManager = System.getSecurityManager();
        // New threads join the security manager's group when one is installed, otherwise the
        // creating thread's group.
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // A null or empty prefix keeps "Default".
        this.namePrefix = TextUtils.isEmpty(prefix) ? this.namePrefix : prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // For a CommonPool factory the first thread is CommonPool_1, the next CommonPool_2.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + "_" + this.threadCount.incrementAndGet());
        Log.i("b", String.format("newThread: [%s], count = %d, active = %d", new Object[]{thread.getName(), Integer.valueOf(poolCount.incrementAndGet()), Integer.valueOf(Thread.activeCount())}));
        thread.setDaemon(false);
        // A new thread inherits its creator's priority, so it is reset to 5, the normal priority.
        if (thread.getPriority() != 5) {
            thread.setPriority(5);
        }
        thread.setUncaughtExceptionHandler(new LogUncaughtHandler());
        return thread;
    }
}
