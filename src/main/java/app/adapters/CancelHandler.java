/*
 * A one-argument Kotlin function that cancels the ApiCall it holds when invoked. SuspendMethod
 * registers one with kind 0 as the cancellation handler of the coroutine waiting on that call.
 * invoke passes the throwable to cancelCall and returns Unit, as a Function1 used from Kotlin
 * must.
 */
package app.adapters;

public final class CancelHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ApiCall continuation;
    public CancelHandler(ApiCall continuation, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        this.kind = kind;
        this.continuation = continuation;
    }

    /**
     * Every kind, whether 0, 1 or any other, ends in the same cancel() on the held call, so the
     * throwable does not change the outcome.
     */
    public final void cancelCall(Throwable throwable) {
        final int currentKind = this.kind;
        switch (currentKind) {
            case 0:
                this.continuation.cancel();
                return;
            case 1:
                this.continuation.cancel();
                return;
            default:
                this.continuation.cancel();
                return;
        }
    }

    @Override
    public final Object invoke(Object throwable) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                cancelCall((Throwable) throwable);
                return result;
            case 1:
                cancelCall((Throwable) throwable);
                return result;
            default:
                cancelCall((Throwable) throwable);
                return result;
        }
    }

}
