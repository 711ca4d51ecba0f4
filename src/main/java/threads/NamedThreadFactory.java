/*
 * Names each thread from a prefix, a process-wide pool number and a per-factory thread count. It
 * also sets daemon status, priority and an uncaught-exception handler on each created thread.
 */
package threads;

import androidx.appcompat.app.p_2;

import com.blankj.utilcode.util.l_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates non-daemon threads named "prefix-pool-N-thread-M" with normal priority.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    /**
     * Shared by all factories and starting at 1, so the first factory built gets pool 1 and the
     * next gets pool 2.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(String prefix) {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(prefix).append("-pool-")
                .append(poolNumber.getAndIncrement()).append("-thread-");
        this.namePrefix = nameBuilder.toString();
        this.priority = Thread.NORM_PRIORITY;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The factory is itself the AtomicLong thread counter and starts at 0. Prefix "io"
        // therefore gives io-pool-1-thread-0, then io-pool-1-thread-1.
        Thread t = new l_2(this, r, namePrefix + getAndIncrement(),
                3);
        t.setDaemon(false);
        t.setUncaughtExceptionHandler(new p_2(2, this));
        int p = priority;
        t.setPriority(p);
        return t;
    }
}
