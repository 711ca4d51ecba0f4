package androidx.databinding;

/**
 * Holds the app's data-binding mapper, which DataBindingUtil also uses.
 */
public final class c_2 {
    /** The app's mapper. */
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private c_2() {
    }
}
