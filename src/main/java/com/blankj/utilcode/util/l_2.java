package com.blankj.utilcode.util;

import android.util.Log;

import threads.NamedThreadFactory;

/**
 * A thread of the io pool ({@link NamedThreadFactory}): what its task throws is logged, and the
 * thread ends without taking the process down.
 */
public final class l_2 extends Thread {
    public final NamedThreadFactory factory;
    public final int kind;

    public l_2(NamedThreadFactory factory, Runnable target, String name, int kind) {
        super(target, name);
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable t) {
            Log.e("ThreadUtils", "Request threw uncaught throwable", t);
        }
    }
}
