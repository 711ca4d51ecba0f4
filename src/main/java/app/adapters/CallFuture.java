package app.adapters;

import java.util.concurrent.CompletableFuture;

/**
 * The future a service method returns in place of its call; cancelling it cancels the call.
 */
public final class CallFuture extends CompletableFuture<Object> {
    public final ApiCall<?> call;

    public CallFuture(ApiCall<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
