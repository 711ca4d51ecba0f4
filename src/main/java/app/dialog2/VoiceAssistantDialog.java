/*
 * Voice assistant dialog fragment that ties together audio capture, streaming recognition and
 * spoken replies. The constructor sets up a main-looper handler and a single-thread executor for
 * LanguageRecognitionRunnable jobs. It also starts a dedicated HandlerThread that runs the hide
 * delay, and points the AsrClient's listener at a VoiceDataSink bound to this dialog. onResume
 * queues job 0 and starts the 60-second hide delay, while onDestroyView cancels that delay and
 * queues job 1. The listening, recording and chatPending flags are shared with
 * RtasrCallbackHandler, ChatCallback and VoiceDataSink.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.belnovel.audio.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.AsrClient;
import app.core.ChatSession;
import app.databinding.FeedbackBinding;
import app.ui.handlers.AIHomeCallback;
import com.blankj.utilcode.util.BarUtils;

public class VoiceAssistantDialog extends androidx.fragment.app.o_2 {
    public static final int ZERO = 0;
    public RTASR recognizer;
    public FeedbackBinding binding;
    public AIHomeCallback dismissListener;
    public boolean welcomed;
    /**
     * RtasrCallbackHandler writes these flags and VoiceDataSink reads recording before each audio
     * write; volatile makes each write visible to other threads.
     */
    public volatile boolean listening;
    public volatile boolean recording;
    public final Handler mainHandler;
    public final ExecutorService executor;
    /**
     * This is true from the moment a chat request starts until ChatCallback gets a response or
     * failure. While it is set, VoiceDataSink drops audio and RtasrCallbackHandler refuses new
     * requests.
     */
    public boolean chatPending;
    public final LanguageRecognitionRunnable hideRunnable;
    public final AsrClient asrClient;
    public final Handler workHandler;

    public VoiceAssistantDialog() {
        this.listening = false;
        this.recording = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Having one thread means job 1, queued on destroy, runs only after any earlier job 0 has
        // finished.
        this.executor = Executors.newSingleThreadExecutor();
        this.chatPending = false;
        this.hideRunnable = new LanguageRecognitionRunnable(this, 2);
        new LanguageRecognitionRunnable(this, 3);
        this.asrClient = new AsrClient();
        this.asrClient.listener = new VoiceDataSink(this);
        HandlerThread thread = new HandlerThread("VoiceAssistantDialogFragment");
        thread.start();
        this.workHandler = new Handler(thread.getLooper());
    }

    @Override
    public final Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        this.binding = FeedbackBinding.inflate(this.requireActivity().getLayoutInflater());
        builder.setView(this.binding.getRoot());
        ((TextView) this.binding.tvLanguageDialect).setOnClickListener(new LanguageClickListener2(this, 0));
        ((TextView) this.binding.tvTranscript).setOnClickListener(new LanguageClickListener2(this, 1));
        ((TextView) this.binding.tvBroadcast).setOnClickListener(new LanguageClickListener2(this, 2));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setDimAmount(0.4F);
        return dialog;
    }

    /**
     * Removing the runnable before posting it keeps at most one pending, so each call moves the
     * deadline to 60 seconds from now rather than adding a second timer.
     */
    public final void resetAutoHide() {
        this.workHandler.removeCallbacks(this.hideRunnable);
        this.workHandler.postDelayed(this.hideRunnable, 60000L);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing dismissListener means a later onDismiss notifies nobody. Clearing welcomed stops
        // onResume from speaking the welcome line.
        this.dismissListener = null;
        this.welcomed = false;
        // The pending hide is cancelled so it cannot fire after the view has been destroyed.
        this.workHandler.removeCallbacks(this.hideRunnable);
        LanguageRecognitionRunnable task = new LanguageRecognitionRunnable(this, 1);
        this.executor.execute(task);
    }

    @Override
    public final void onDismiss(DialogInterface dlg) {
        super.onDismiss(dlg);
        AIHomeCallback callback = this.dismissListener;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.welcomed) {
            // The welcome line uses id 40, with the same tag and "cn" language code that
            // ChatCallback uses for replies.
            ChatSession.INSTANCE.speakWithId(40, "VoiceAssistantDialogFragment", this.getString(R.string.ivw_welcome_word), "cn");
        }

        LanguageRecognitionRunnable task = new LanguageRecognitionRunnable(this, 0);
        this.executor.execute(task);
        // Every resume restarts the 60-second hide delay, as RtasrCallbackHandler and ChatCallback
        // also do after each utterance and reply.
        this.resetAutoHide();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.n;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics dm = new DisplayMetrics();
                this.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = 81;
                lp.x = 0;
                lp.y = 0;
                lp.width = -1;
                lp.height = -2;
                window.setAttributes(lp);
                BarUtils.setNavBarLightMode(window, true);
            }
        }
    }
}
