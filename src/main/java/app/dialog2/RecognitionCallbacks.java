/*
 * Handles RTASR results and errors for a VoiceAssistantDialogFragment. onResult logs each result,
 * posts non-blank cleaned text to the UI thread while the fragment is added, and for status 2
 * while recognizing either turns the text into a VoiceAssistantTask or, when parse returns null,
 * sends it to the fragment's LLM through arun. Status 3 and any error clear recognizing and
 * asrStarted, so a later action 0 job can build a new session.
 */
package app.dialog2;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.VoiceAssistantTask;
import app.core.TaskParser;
import app.logging.Logger;
import app.text.StringUtils;

public final class RecognitionCallbacks implements RTASRCallbacks {
    public final VoiceAssistantDialogFragment fragment;

    public RecognitionCallbacks(VoiceAssistantDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RTASR.RtAsrResult result, Object usrTag) {
        Logger.debug("SparkChain", "-----------------------------------");
        Logger.debug("SparkChain", "data:" + result.getData());
        Logger.debug("SparkChain", "RawResult:" + result.getRawResult());
        Logger.debug("SparkChain", "data status:" + result.getStatus());
        Logger.debug("SparkChain", "src:" + result.getTransResult().getSrc());
        Logger.debug("SparkChain", "dst:" + result.getTransResult().getDst());
        Logger.debug("SparkChain", "transstatus:" + result.getTransResult().getStatus());
        Logger.debug("SparkChain", "sid:" + result.getSid());
        Logger.debug("SparkChain", "tag:" + usrTag);
        Logger.debug("SparkChain", "-----------------------------------");

        int status = result.getStatus();
        String d = result.getData();

        // Every status above 0 posts text, not only status 2; isAdded is checked first because
        // requireActivity throws once the fragment is detached.
        if (status > 0 && fragment.isAdded()) {
            String cleaned = StringUtils.clean(d);
            if (!StringUtils.isBlank(cleaned)) {
                fragment.requireActivity().runOnUiThread(new com.jieli.filebrowse.d_2(this, 16, cleaned));
            }
        }

        // Status 2 is acted on only while recognizing is set, so results arriving after
        // stopRecognition or an error are ignored.
        if (status == 2 && fragment.recognizing) {
            VoiceAssistantTask task = TaskParser.INSTANCE.parse(d);
            if (task == null) {
                if (fragment.isAdded()) {
                    if (fragment.llm == null) {
                        Logger.warn("VoiceAssistantDialogFragment", "startChat failed,please setLLMConfig before!");
                    } else if (!fragment.chatInProgress) {
                        if (d != null && !TextUtils.isEmpty(d)) {
                            String prompt = "\u7b80\u7565\u56de\u7b54 " + d;

                            Logger.debug("VoiceAssistantDialogFragment", "\u7528\u6237\u8f93\u5165\uff1a" + prompt);
                            // requestCounter is pre-incremented, so the first request id is 1 and
                            // each call gets a new one.
                            int requestId = ++fragment.requestCounter;

                            int seqId = fragment.llm.arun(prompt, requestId);

                            // arun returns 0 on success; then the old reply is cleared from
                            // responseBuffer, responseStarted is reset and chatInProgress is set
                            // for the new answer.
                            if (seqId != 0) {
                                Logger.warn("VoiceAssistantDialogFragment", "SparkChain failed:\n" + seqId);
                                fragment.chatInProgress = false;
                            } else {
                                fragment.responseBuffer.setLength(0);
                                fragment.responseStarted = false;
                                fragment.chatInProgress = true;
                            }
                        }
                    } else {
                        Logger.warn("VoiceAssistantDialogFragment", "session not finished");
                    }
                }
            } else {
                task.setContent(d);
                // Task code 5 calls i(false, false) at once; any other task is posted on
                // mainHandler with a 1000 ms delay.
                if (task.getTaskCode() == 5) {
                    fragment.i(false, false);
                } else {
                    fragment.mainHandler.postDelayed(new com.jieli.filebrowse.d_2(this, 17, task), 1000L);
                }
            }
            // This runs for every status-2 result while recognizing, handled or not, so each one
            // pushes the timeout back a full 60 s.
            fragment.resetTimeout();
        }

        // Status 3 is not gated by recognizing, so both flags are cleared even after a stop.
        if (status == 3) {
            fragment.recognizing = false;
            fragment.asrStarted = false;
            Logger.info("VoiceAssistantDialogFragment", "isEnd");
        }
    }

    @Override
    public void onError(RTASR.RtAsrError error, Object usrTag) {
        Logger.debug("SparkChain", "errorcode:" + error.getCode());
        Logger.debug("SparkChain", "errortag:" + usrTag);

        // Clearing both flags lets the next action 0 job build a new RTASR; the failed instance
        // stays in rtasr until stopRecognition drops it.
        fragment.recognizing = false;
        fragment.asrStarted = false;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }
}
