package com.blankj.utilcode.util;

import java.util.concurrent.LinkedBlockingQueue;

import threads.TaskExecutor;

/**
 * The work queue of the io pool ({@link TaskExecutor}): while it holds capacity tasks or more
 * and the pool may still grow, it refuses a task so that the pool starts another thread.
 */
public final class j_2 extends LinkedBlockingQueue<Runnable> {
    /** The pool this queue feeds. */
    public volatile TaskExecutor c;
    public final int capacity;

    public j_2(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(Runnable runnable) {
        TaskExecutor pool = c;
        if (capacity <= size() && pool != null && pool.getPoolSize() < pool.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }

    /** Queues the task whatever the pool's size, for a task the pool refused. */
    public boolean a(Runnable runnable) {
        return super.offer(runnable);
    }
}
