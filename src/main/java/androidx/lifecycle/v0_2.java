package androidx.lifecycle;

/**
 * ViewModel under the short name the code gives it; subclasses release their work in {@code b},
 * which runs when the model is cleared.
 */
public abstract class v0_2 extends ViewModel {

    /** Called once when the model is cleared (onCleared). */
    public void b() {
    }

    @Override
    protected final void onCleared() {
        b();
    }
}
