package app.user;

/**
 * Unified callback for UserViewModel results
 */
public interface UserCallback {
    /**
     * The voice assistant's commands, by the words spoken (filled by the AI feature at start,
     * read when a phrase is recognised).
     */
    androidx.lifecycle.b0_2 instance = new androidx.lifecycle.b0_2(4);

    /**
     * The type of data depends on the request: a CommonResponse, Boolean true, or the uploaded
     * path.
     */
    void onSuccess(Object data);

    /** The request failed; callers report it here. By default it is handed to {@link #onError()}. */
    default void onError2() {
        onError();
    }

    /** The name some screens' callbacks give the failure. */
    default void onError() {
    }
}
