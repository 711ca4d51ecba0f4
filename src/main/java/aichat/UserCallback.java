package aichat;

/**
 * Receives a profile operation's result through onSuccess, or a failure through onError2.
 */
public interface UserCallback {
    void onSuccess(Object result);

    void onError2();
}
