package app.ui.handlers;

import com.iflytek.aikit.core.AiListener;
import com.iflytek.aikit.core.AiResponse;
import com.selviro.ai.ui.AIHomeActivity;

import java.util.List;

/**
 * The wake-word ability's listener on the AI home screen: a wake-up opens the voice assistant,
 * on the main thread.
 */
public final class AiResultListener implements AiListener {
    public final AIHomeActivity activity;

    public AiResultListener(AIHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int handleId, List<AiResponse> outputData, Object usrContext) {
        if (outputData == null || outputData.isEmpty()) {
            return;
        }
        activity.runOnUiThread(() -> activity.toggleVoiceAssistant(true));
    }
}
