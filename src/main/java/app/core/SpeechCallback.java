package app.core;

/**
 * onFail reports an error code with the affected file path. onDone signals completion.
 */
public interface SpeechCallback {
    void onFail(int code, String filePath);
    void onDone();
}
