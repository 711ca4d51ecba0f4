package androidx.lifecycle;

/**
 * Observer under the short name the code gives it: implementations receive each change in
 * {@code l}.
 */
public interface d0_2<T> extends Observer<T> {

    void l(T value);

    @Override
    default void onChanged(T value) {
        l(value);
    }
}
