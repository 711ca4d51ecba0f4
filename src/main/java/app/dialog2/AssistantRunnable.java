/*
 * Runs one fragment job chosen by the action code. The fragment queues action 0 and 1 on its
 * single-thread executor and posts action 2 on workHandler as its timeout. Action 0 starts an
 * RTASR session and the ttsPlayer, action 1 stops the LLM chat and recognition, action 2 calls
 * i(false, false) while the fragment is added, and any other value speaks the welcome text and
 * queues action 0 unless asrStarted is set.
 */
package app.dialog2;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.belnovel.audio.R;
import com.selviro.ai.constant.Key;
import app.core.ChatSession;
import app.logging.Logger;

public final class AssistantRunnable implements Runnable {
    public final VoiceAssistantDialogFragment fragment;
    public final int action;

    public AssistantRunnable(VoiceAssistantDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // recognizing stops a second RTASR from being created. It stays true until
                // stopRecognition or RecognitionCallbacks clears it, or start() fails.
                if (!fragment.recognizing) {
                    fragment.recognizing = true;
                    String appId = Key.getIflyRtasrKey(false);
                    fragment.rtasr = new RTASR(appId);
                    fragment.rtasr.registerCallbacks(new RecognitionCallbacks(fragment));
                    fragment.rtasr.lang(fragment.language);
                    Logger.info("VoiceAssistantDialogFragment", "lang = " + fragment.language);
                    int ret = fragment.rtasr.start("VoiceAssistantDialogFragment");
                    Logger.debug("SparkChain", "mRTASR.start ret:" + ret);
                    // start returns 0 on success; any other code clears both flags so a later
                    // action 0 job can try again.
                    if (ret == 0) {
                        fragment.asrStarted = true;
                    } else {
                        fragment.asrStarted = false;
                        fragment.recognizing = false;
                    }
                }
                // ttsPlayer.start runs on every action 0, also when a session already existed or
                // start failed.
                fragment.ttsPlayer.start();
                break;

            case 1:
                if (null == fragment.llm) {
                    Logger.warn("VoiceAssistantDialogFragment", "startChat failed,please setLLMConfig before!");
                } else {
                    Logger.warn("VoiceAssistantDialogFragment", "stopChat");
                    fragment.llm.stop();
                    fragment.chatInProgress = false;
                }

                // The ChatSession listener is cleared and recognition stopped whether or not an
                // LLM was ever set.
                ChatSession.instance.setListener(null);
                fragment.stopRecognition();
                break;

            case 2:
                // The isAdded check skips i when the timeout fires after the fragment has left its
                // host.
                if (fragment.isAdded()) {
                    fragment.i(false, false);
                }
                break;
            default:
                VoiceAssistantDialogFragment f = this.fragment;

                String welcome = f.getString(R.string.ivw_welcome_word);

                ChatSession.instance.speak("VoiceAssistantDialogFragment", welcome, "cn");

                // The new start is queued on the executor, so it runs after any job already
                // waiting there, such as a stop.
                if (!f.asrStarted) {
                    AssistantRunnable task = new AssistantRunnable(f, 0);
                    f.executor.execute(task);
                }
                break;
        }
    }
}
