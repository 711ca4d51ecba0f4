/* Part of the iFlytek SparkChain stand-in, not an SDK class: the session, audio input and callback
 * delivery that the stand-in recognisers (ASR, RTASR) share. */
package com.iflytek.sparkchain.core.common;

import com.iflytek.sparkchain.core.SparkChain;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * A recogniser fed 16 kHz 16-bit mono PCM: the audio goes through a {@link EngineSupport.Meter},
 * whose events the subclass turns into results; callbacks run in order on the engine's thread.
 */
public abstract class AudioEngine<C> implements EngineSupport.Meter.Events {
    protected static final int NOT_STARTED = 10101;
    private static final int ALREADY_STARTED = 10102;

    private final ExecutorService thread;
    private volatile C callbacks;
    protected boolean running;
    protected Object tag;
    protected EngineSupport.Meter meter;

    protected AudioEngine(ExecutorService thread) {
        this.thread = thread;
    }

    public void registerCallbacks(C callbacks) {
        this.callbacks = callbacks;
    }

    /** Opens a session: 0, else an error code (the SDK's init code if it is not set up). */
    protected final synchronized int open(Object usrTag) {
        int code = SparkChain.getInst().getInitCode();
        if (code != 0) {
            return code;
        }
        if (running) {
            return ALREADY_STARTED;
        }
        running = true;
        tag = usrTag;
        meter = new EngineSupport.Meter();
        return 0;
    }

    public synchronized int write(byte[] data) {
        if (!running) {
            return NOT_STARTED;
        }
        meter.feed(data, this);
        return 0;
    }

    /** Calls the registered callbacks later on the engine's thread. */
    protected final void post(Consumer<C> call) {
        C cb = callbacks;
        if (cb != null) {
            thread.execute(() -> call.accept(cb));
        }
    }
}
