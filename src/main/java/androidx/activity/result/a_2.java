package androidx.activity.result;

/**
 * ActivityResultCallback under the short name the code gives it: implementations receive the
 * result in {@code a}.
 */
public interface a_2<O> extends ActivityResultCallback<O> {

    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
