/*
 * Runs off the main thread: it creates the ASR session, stores it on the model, registers the
 * model's result callback and starts it. Only if the start succeeds does it become the listener of
 * the model's microphone client and start capture. After that, onAudioData forwards each buffer to
 * the session while the model is running, and the other audio callbacks do nothing.
 */
package tasks;

import com.iflytek.sparkchain.core.asr.ASR;

import ai.speech.AsrModel;
import ai.speech.AsrResultCallback;
import app.audio.AudioDataListener;
import android.util.Log;

/**
 * Starts a dictation for an {@link AsrModel}: a new ASR session in the given language, domain and
 * accent, then the microphone, whose audio this task feeds to the session.
 */
public final class AsrStartTask implements Runnable, AudioDataListener {
    public final AsrModel model;
    public final String language;
    public final String domain;
    public final String accent;
    public final int kind;

    public AsrStartTask(AsrModel model, String language, String domain, String accent, int kind) {
        this.model = model;
        this.language = language;
        this.domain = domain;
        this.accent = accent;
        this.kind = kind;
    }

    @Override
    public void run() {
        ASR asr = new ASR(language, domain, accent);
        model.asr = asr;
        asr.registerCallbacks(new AsrResultCallback(model));
        int ret = asr.start(language);
        Log.d("ASRModelImplIf", "ASR start ret:" + ret);
        // A nonzero start code clears running and never opens the microphone, so no audio reaches
        // the failed session.
        if (ret != 0) {
            model.running = false;
            return;
        }
        model.asrClient.listener = this;
        model.asrClient.start();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onAudioData(int length, byte[] data) {
        ASR asr = model.asr;
        if (asr != null && model.running && length > 0) {
            // Only the first length bytes are valid, so they are copied into an array of exactly
            // that size before writing.
            byte[] read = new byte[length];
            System.arraycopy(data, 0, read, 0, length);
            asr.write(read);
        }
    }

    @Override
    public void onVolume(double volume) {
    }

    @Override
    public void onStop() {
    }
}
