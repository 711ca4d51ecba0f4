package app.device;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import adapters.CallbackRunnable;
import adapters.ExecutorHolder;
import app.adapters.MultiTypeHolder;

import java.util.concurrent.Executor;

/**
 * Left out of the build: the default branches of {@link TaskCallback}'s onFailure and onResponse,
 * the request layer's own hand-off of a result to the wrapped callback on an executor (the call
 * adapter's internals). Nothing in the app builds a TaskCallback of such a kind. The code is
 * TaskCallback's, unchanged.
 */
final class TaskCallbackLeftOut {
    public int kind;
    public Object owner;
    public Object callback;

    public final void onFailure(ApiCall call, Throwable t) {
        switch (this.kind) {
            default:
                // Hand the failure to the wrapped callback on the holder's executor
                Executor executor = ((ExecutorHolder) this.owner).executor;
                ApiCallback delegate = (ApiCallback) this.callback;
                executor.execute(new CallbackRunnable(this, delegate, t, 1));
                return;
        }
    }

    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        switch (this.kind) {
            default:
                // Hand the response to the wrapped callback on the holder's executor
                Executor executor = ((ExecutorHolder) this.owner).executor;
                ApiCallback delegate = (ApiCallback) this.callback;
                executor.execute(new CallbackRunnable(this, delegate, holder, 0));
                return;
        }
    }
}
