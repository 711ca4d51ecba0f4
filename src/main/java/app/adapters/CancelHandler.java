package app.adapters;

public final class CancelHandler extends qe.h_2 implements pe.l_2 {
    public final int kind;
    public final ApiCall continuation;
    public CancelHandler(ApiCall continuation, int kind) {
        super(1);
        this.kind = kind;
        this.continuation = continuation;
    }

    /**
     * Every kind does the same thing: it cancels the wrapped call. The throwable is ignored.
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
    public final Object b(Object throwable) {
        de.j_2 result = de.j_2.a;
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
