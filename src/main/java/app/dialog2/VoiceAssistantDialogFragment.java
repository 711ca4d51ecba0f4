/*
 * Shows a bottom-anchored dialog that listens to speech, sends unmatched utterances to an LLM and
 * reports option clicks. j builds the dialog with three option views; onResume builds the LLM,
 * speaks the welcome when welcomePending is set, queues a recognition start on the single-thread
 * executor and arms the 60 s timeout on workHandler. onDestroyView clears resultListener and
 * welcomePending, cancels the timeout and queues a stop. The volatile recognizing and asrStarted
 * flags are written on the executor and in RecognitionCallbacks and read from other threads.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.o_2;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.belnovel.audio.R;
import util.AsrClient;
import app.core.ChatSession;
import app.logging.Logger;
import app.ui.handlers.ActionCallback;
import app.ui.handlers.AIHomeCallback;
import app.ui.handlers.MultiCallback;
import com.blankj.utilcode.util.BarUtils;
import app.databinding.FeedbackBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoiceAssistantDialogFragment extends o_2 {
    public static final int INITIAL_STATE = 0;
    public FeedbackBinding binding;
    /**
     * Main-thread handler that RecognitionCallbacks uses to run parsed tasks after a delay.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * recognizing keeps a second RTASR from being built and gates handling of status-2 results.
     */
    public volatile boolean recognizing = false;
    /**
     * asrStarted records a successful start; while it is false, the welcome job queues another
     * start.
     */
    public volatile boolean asrStarted = false;
    public RTASR rtasr;
    public AIHomeCallback resultListener;
    /**
     * Passed to rtasr.lang on each start.
     */
    public final String language = "cn";
    /**
     * A single worker thread, so start and stop jobs run in the order they are queued and never
     * overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean chatInProgress = false;
    /**
     * Source of arun request ids; it is only ever incremented.
     */
    public int requestCounter = 0;
    public final StringBuilder responseBuffer = new StringBuilder();
    public boolean responseStarted;
    /**
     * Kept as one instance so removeCallbacks finds the exact object that postDelayed queued.
     */
    public final AssistantRunnable timeoutTask = new AssistantRunnable(this, 2);
    public boolean welcomePending;
    public final MultiCallback llmCallbacks = new MultiCallback(7, this);
    public LLM llm;
    public final AssistantRunnable welcomeTask = new AssistantRunnable(this, 3);
    /**
     * Runs on its own HandlerThread, started in the constructor; it carries the timeout.
     */
    public final Handler workHandler;
    public final AsrClient ttsPlayer;

    @Override
    public final Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        this.binding = FeedbackBinding.inflate(requireActivity().getLayoutInflater());
        builder.setView(this.binding.getRoot());

        ((TextView) this.binding.optionOne).setOnClickListener(new AssistantClickListener(this, 0));
        ((TextView) this.binding.optionTwo).setOnClickListener(new AssistantClickListener(this, 1));
        ((TextView) this.binding.optionThree).setOnClickListener(new AssistantClickListener(this, 2));


        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }

    /**
     * The HandlerThread is started before its looper is read, since getLooper returns null for a
     * thread that is not alive.
     */
    public VoiceAssistantDialogFragment() {
        HandlerThread thread = new HandlerThread("VoiceAssistantDialogFragment");
        thread.start();
        this.workHandler = new Handler(thread.getLooper());

        this.ttsPlayer = new AsrClient();
        this.ttsPlayer.listener = new ActionCallback(6, this);
    }

    // Dismisses the dialog if no final recognition result arrives within a minute.
    public final void resetTimeout() {
        // Removing first leaves at most one pending timeout, and each call restarts the full 60000
        // ms wait.
        workHandler.removeCallbacks(timeoutTask);
        workHandler.postDelayed(timeoutTask, 60000L);
    }

    /**
     * Runs from action 1 on the executor. It clears recognizing and ttsPlayer.running before
     * stopping rtasr; a failing stop is only logged and rtasr is dropped anyway.
     */
    public final void stopRecognition() {
        recognizing = false;
        ttsPlayer.running = false;

        if (rtasr != null) {
            try {
                rtasr.stop();
            } catch (Exception e) {
                Logger.warn("VoiceAssistantDialogFragment", "stopASR ERROR " + e.getMessage());
            }
            rtasr = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        resultListener = null;
        welcomePending = false;
        // The timeout is removed here on the main thread, while the stop itself is queued so it
        // runs after any start still waiting on the executor.
        workHandler.removeCallbacks(timeoutTask);
        AssistantRunnable stopTask = new AssistantRunnable(this, 1);
        executor.execute(stopTask);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AIHomeCallback listener = resultListener;
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Logger.debug("VoiceAssistantDialogFragment", "setLLMConfig");

        LLMConfig config = LLMConfig.builder()
                .domain("generalv3.5")
                .url("ws(s)://spark-api.xf-yun.com/v3.5/chat");

        // Each onResume builds a new LLM, replacing the previous one, and registers the shared
        // llmCallbacks on it.
        llm = LLMFactory.textGeneration(config, Memory.windowMemory(5));
        llm.registerLLMCallbacks(llmCallbacks);

        if (welcomePending) {
            ChatSession.instance.speakWithPriority(40, "VoiceAssistantDialogFragment", getString(R.string.ivw_welcome_word), "cn");
        }

        // The start is queued rather than run here, which keeps RTASR setup off the main thread.
        AssistantRunnable task = new AssistantRunnable(this, 0);
        executor.execute(task);

        resetTimeout();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.n;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = this.requireActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.x = 0;
        lp.y = 0;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height taken from the
        // content.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);

        BarUtils.setNavBarLightMode(window, true);
    }
}
