package aichat;

/**
 * Receives either a parsed pay or order result through onResult, or a failure through onError2.
 */
public interface PayResultListener {
    void onResult(Object result);

    void onError2();
}
