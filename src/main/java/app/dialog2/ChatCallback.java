/*
 * Handles the reply to a chat completion request that RtasrCallbackHandler starts for the voice
 * assistant dialog. Both outcomes clear the dialog's chatPending flag before anything else, which
 * lets audio reach the recognizer again and allows the next request. On a successful reply the
 * code walks from the response to its first choice and then to that choice's message, logging and
 * stopping at the first null or empty step. Non-empty content is spoken through ChatSession, and
 * the dialog's hide delay restarts.
 */
package app.dialog2;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import java.util.List;

import app.core.ChatSession;
import app.log.Logger;
import app.util.StringUtils;

public final class ChatCallback implements ApiCallback {
    public final VoiceAssistantDialog dialog;

    public ChatCallback(VoiceAssistantDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable throwable) {
        Logger.error("VoiceAssistantDialogFragment", "startChat onFailure " + throwable.getMessage());
        // The flag is cleared on failure as well; otherwise it would stay set, and every later
        // unmatched utterance would be refused as an unfinished session.
        dialog.chatPending = false;
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        dialog.chatPending = false;
        if (holder.isSuccessful()) {
            ChatGptCompletionsResponse response = (ChatGptCompletionsResponse) holder.secondary;
            Logger.debug("VoiceAssistantDialogFragment", "startChat " + response);
            if (response == null) {
                Logger.error("VoiceAssistantDialogFragment", "startChat response error");
            } else {
                List<ChatGptCompletionsResponse.Choices> completions = response.getChoices();
                if (completions == null || completions.isEmpty()) {
                    Logger.error("VoiceAssistantDialogFragment", "startChat choices error");
                } else {
                    // Only the first choice is read, and any other choices are ignored.
                    ChatGptMessages messages = completions.get(0).getMessage();
                    if (messages == null) {
                        Logger.error("VoiceAssistantDialogFragment", "startChat messages error");
                    } else {
                        String content = messages.getContent();
                        Logger.debug("VoiceAssistantDialogFragment", "startChat content " + content);
                        if (!StringUtils.isEmpty(content)) {
                            ChatSession.INSTANCE.speak("VoiceAssistantDialogFragment", content, "cn");
                            // This pushes the dialog's 60-second hideRunnable deadline back to 60
                            // seconds after the reply was spoken.
                            dialog.resetAutoHide();
                        }
                    }
                }
            }
        } else {
            Logger.error("VoiceAssistantDialogFragment", "startChat response failed");
        }
    }
}
