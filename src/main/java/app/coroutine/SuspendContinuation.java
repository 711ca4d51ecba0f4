package app.coroutine;

import je.c_2;

public final class SuspendContinuation extends c_2 {
    public SuspendContinuation(final ItemLongClickListener owner, final he.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;
    public final ItemLongClickListener owner;

    /**
     * Keeps the resumed value in result and re-enters owner.proceed, passing this object so result
     * and label are available there.
     */
    @Override
    public final Object j(final Object value) {
        result = value;
        // set the label's sign bit before calling back into the owner
        label = label | -2147483648;

        return owner.proceed(null, this);
    }
}
