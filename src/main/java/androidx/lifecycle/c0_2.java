package androidx.lifecycle;

/**
 * MutableLiveData under the short name the code gives it, with the short method names its callers
 * use: {@code i} posts a value, {@code k} sets it on the main thread, {@code d} reads it and
 * {@code e} observes it.
 */
public class c0_2<T> extends MutableLiveData<T> {

    public c0_2() {
        super();
    }

    public c0_2(T value) {
        super(value);
    }

    /** Posts the value to the main thread (postValue). */
    public final void i(T value) {
        postValue(value);
    }

    /** Sets the value on the main thread (setValue). */
    public final void k(T value) {
        setValue(value);
    }

    /** The current value (getValue). */
    public final T d() {
        return getValue();
    }

    /** Observes while the owner is started (observe). */
    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
