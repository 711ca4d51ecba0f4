/* Stand-in for iFlytek SparkChain's SDK entry (com.iflytek.sparkchain.core.SparkChain): no
 * cloud to reach, it only records that the SDK was set up, which the stand-in engines check. */
package com.iflytek.sparkchain.core;

import android.content.Context;

/**
 * The SDK's single entry. Engines answer only while {@link #getInitCode()} is 0; otherwise they
 * return that code from their start call.
 */
public final class SparkChain {
    /** Init code before {@link #init} and after {@link #unInit}. */
    private static final int NOT_INITIALISED = 18000;
    /** Init code after an init without a config. */
    private static final int INVALID_CONFIG = 18002;

    private static final SparkChain INST = new SparkChain();

    private volatile int initCode = NOT_INITIALISED;
    private SparkChainConfig config;

    private SparkChain() {
    }

    public static SparkChain getInst() {
        return INST;
    }

    /** Succeeds (0) whenever a config is given. */
    public synchronized int init(Context context, SparkChainConfig config) {
        this.config = config;
        initCode = config == null ? INVALID_CONFIG : 0;
        return initCode;
    }

    public synchronized int unInit() {
        config = null;
        initCode = NOT_INITIALISED;
        return 0;
    }

    public int getInitCode() {
        return initCode;
    }
}
