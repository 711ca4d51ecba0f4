package app.user;

/**
 * Unified callback for UserViewModel results
 */
public interface UserCallback {
    /**
     * The type of data depends on the request: a CommonResponse, Boolean true, or the uploaded
     * path.
     */
    void onSuccess(Object data);
    void onError2();
}
