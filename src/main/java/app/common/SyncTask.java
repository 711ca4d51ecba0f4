package app.common;

import ai.feature.AiFeatureManager;
import ai.feature.FeatureAiHolder;

/**
 * Work run on its own thread after a setting of the AI part changed. Kind 5 follows a change of
 * the speech server: the speech SDK is set up again for the signed-in user, so the next session
 * uses the chosen server. Nothing is done before the AI part has a user.
 */
public final class SyncTask implements Runnable {

    public final int kind;

    public SyncTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AiFeatureManager manager = FeatureAiHolder.instance;
        if (kind == 5 && manager.uid != null) {
            manager.initSdk(manager.uid);
        }
    }
}
