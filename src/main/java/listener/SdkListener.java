package listener;

import app.core.SpeechCallback;
import log.Logger;

/**
 * Hears the result of the speech SDK's authorisation that the AI entry starts, when the feature
 * manager asks for it (kind 14), and logs it: done, or the failure code with its message.
 */
public final class SdkListener implements SpeechCallback {

    public final int kind;
    public final Object owner;

    public SdkListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String message) {
        Logger.error("FeatureAi", "SDK auth failed: " + code + " " + message);
    }

    @Override
    public void onDone() {
        Logger.info("FeatureAi", "SDK auth done");
    }
}
