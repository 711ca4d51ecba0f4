/*
 * Runs the speech jobs of a VoiceAssistantDialog, picked by the action code. Action 0 builds an
 * RTASR configured from the catalog entry for "cn", starts it, then starts asrClient; action 1
 * clears chatPending, the ChatSession listener and listening, and stops and drops the recognizer.
 * Action 2 calls i(false, false) while the dialog is added; any other value speaks the welcome
 * text and queues action 0 on the dialog's executor when recording is false.
 */
package app.dialog2;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.belnovel.audio.R;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.LanguageListItem;
import app.core.ChatSession;
import app.language.LanguageCatalog;
import app.logging.Logger;

import java.util.ArrayList;

public final class LanguageRecognitionRunnable implements Runnable {
    public final VoiceAssistantDialog fragment;
    public final int action;

    public LanguageRecognitionRunnable(VoiceAssistantDialog dialog, int action) {
        this.action = action;
        this.fragment = dialog;
    }

    @Override
    public void run() {
        int ret;
        switch (this.action) {
            case 0:
                // listening stops a second recognizer from being built. Case 1 and a failed
                // start clear it.
                if (!fragment.listening) {
                    fragment.listening = true;
                    String appId = Key.getIflyRtasrKey(false);
                    fragment.recognizer = new RTASR(appId);
                    fragment.recognizer.registerCallbacks(new RtasrCallbackHandler(fragment));

                    ArrayList commonLanguages = LanguageCatalog.commonLanguages;
                    // findLanguage looks up "cn" in commonLanguages; the entry's language, accent
                    // and domain then set up the recognizer.
                    LanguageListItem item =  LanguageCatalog.findLanguage("cn", commonLanguages);

                    // With no entry the recognizer is built but never started, and listening stays
                    // true, so later action 0 jobs skip building one until action 1 clears the
                    // flag.
                    if (item != null) {
                        fragment.recognizer.lang(item.getLanguage());
                        fragment.recognizer.OstAccent(item.getAccent());
                        fragment.recognizer.OstDomain(item.getDomain());
                        fragment.recognizer.OstDwa("wpgs");

                        Logger.info("VoiceAssistantDialogFragment", "lang = " + "cn");
                        ret = fragment.recognizer.start("VoiceAssistantDialogFragment");
                        Logger.debug("SparkChain", "mRTASR.start ret:" + ret);
                        // A return of 0 sets recording; any other code clears recording and
                        // listening so the next action 0 builds a fresh recognizer.
                        if (ret == 0) {
                            fragment.recording = true;
                        } else {
                            fragment.recording = false;
                            fragment.listening = false;
                        }
                    }
                }

                // asrClient.start runs on every action 0, even when a recognizer already existed
                // or failed to start.
                fragment.asrClient.start();
                break;

            case 1:
                fragment.chatPending = false;
                ChatSession.instance.setListener(null);
                fragment.asrClient.running = false;
                fragment.listening = false;
                RTASR recognizer = fragment.recognizer;
                // stop sits in a try so an exception from it is only logged; the field is nulled
                // either way, so a later start always builds a new recognizer.
                if (recognizer != null) {
                    try {
                        recognizer.stop();
                    } catch (Exception e) {
                        Logger.warn("VoiceAssistantDialogFragment", "stopASR ERROR " + e.getMessage());
                    }
                    fragment.recognizer = null;
                }
                break;

            case 2:
                if (fragment.isAdded()) {
                    fragment.i(false, false);
                }
                break;

            default:
                VoiceAssistantDialog voiceDialog = this.fragment;
                String welcome = voiceDialog.getString(R.string.ivw_welcome_word);
                ChatSession.instance.speak("VoiceAssistantDialogFragment", welcome, "cn");
                // recording is set by a successful start in action 0; while it is false, the
                // welcome path queues a new start on the executor.
                if (!voiceDialog.recording) {
                    LanguageRecognitionRunnable task = new LanguageRecognitionRunnable(voiceDialog, 0);
                    voiceDialog.executor.execute(task);
                }
                break;
        }
    }
}
