package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.text.TextUtils;

import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.language.LanguageCatalog;

/**
 * Speaks text aloud with the speech engine, one utterance at a time in the order asked: each
 * utterance has a tag, and the listeners hear when its speech starts and ends. The synthesized
 * audio goes to {@link #player} (see TtsCallbackImpl), with audio focus held while speaking.
 */
public final class TranslationManager {
    /** Bytes of audio handed to the player per write. */
    private static final int CHUNK = 4096;
    private static final String DEFAULT_VOICE = "x4_lingxiaolu_en";

    public final Queue<PayTimeoutTask> queue = new LinkedList<>();
    public final PcmPlayer player = new PcmPlayer();
    /** Tags of the utterances asked for and not yet finished. */
    public final Set<String> playingTags = new HashSet<>();
    /** A listener for one utterance, by tag; it is dropped when that utterance ends. */
    public final Map<String, PlayListener> idListeners = new HashMap<>();
    public final Set<PlayListener> listeners = new LinkedHashSet<>();
    public PlayListener listener;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    /** An utterance is being spoken. */
    public volatile boolean speaking;
    /** An utterance is being spoken or waits in the queue. */
    public volatile boolean running;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OnlineTTS tts;
    private String current;

    /** Queues text in the voice of its language, at the speed set in the settings. */
    public void speak(Object tag, String text, String lang) {
        String id = String.valueOf(tag);
        synchronized (this) {
            playingTags.add(id);
            running = true;
        }
        executor.execute(new TtsTask(this, text, voiceOf(lang), id, 0));
    }

    /** Queues text at the given speed. */
    public void speakWithId(int speed, String tag, String text, String lang) {
        synchronized (this) {
            playingTags.add(tag);
            queue.add(new PayTimeoutTask(speed, text, voiceOf(lang), tag));
            running = true;
        }
        executor.execute(this::processQueue);
    }

    public void speakWithPriority(int speed, String tag, String text, String lang) {
        speakWithId(speed, tag, text, lang);
    }

    private static String voiceOf(String lang) {
        String voice = TextUtils.isEmpty(lang) ? "" : LanguageCatalog.spokesmanOf(lang);
        return TextUtils.isEmpty(voice) ? DEFAULT_VOICE : voice;
    }

    /** Starts the next queued utterance unless one is being spoken. */
    public synchronized void processQueue() {
        if (speaking) {
            return;
        }
        PayTimeoutTask next = queue.poll();
        if (next == null) {
            running = false;
            return;
        }
        speak(next.speed, next.text, next.voice, next.tag);
    }

    /** Speaks text now, in voice at speed (0 to 100), as the utterance sessionId. */
    public synchronized void speak(int speed, String text, String voice, String sessionId) {
        speaking = true;
        running = true;
        current = sessionId;
        requestFocus();
        player.start();
        for (PlayListener l : listenersOf(sessionId)) {
            l.onPlayStart(sessionId);
        }
        tts = new OnlineTTS(voice);
        tts.speed(speed);
        tts.registerCallbacks(new TtsCallbackImpl(this, CHUNK, tts, sessionId));
        if (tts.aRun(text, sessionId) != 0) {
            finishUtterance(sessionId);
            player.stop();
            abandonFocus();
            speaking = false;
            processQueue();
        }
    }

    /** Tells the listeners the utterance has ended. */
    public void finishUtterance(String id) {
        PlayListener single;
        synchronized (this) {
            single = idListeners.remove(id);
            playingTags.remove(id);
            if (id != null && id.equals(current)) {
                current = null;
            }
        }
        for (PlayListener l : listenersOf(null)) {
            l.onPlayEnd(id);
        }
        if (single != null) {
            single.onPlayEnd(id);
        }
    }

    private synchronized Set<PlayListener> listenersOf(String id) {
        Set<PlayListener> all = new LinkedHashSet<>(listeners);
        if (listener != null) {
            all.add(listener);
        }
        if (id != null && idListeners.containsKey(id)) {
            all.add(idListeners.get(id));
        }
        return all;
    }

    private void requestFocus() {
        Context context = com.bumptech.glide.e_2.h;
        if (audioManager == null && context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).build())
                    .setOnAudioFocusChangeListener(new AudioFocusListener(1)).build();
            audioManager.requestAudioFocus(focusRequest);
        }
    }

    private void abandonFocus() {
        if (audioManager != null && focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
    }

    /**
     * Stops the utterance being spoken and drops the queued ones; then runs onComplete when it is
     * a Runnable.
     */
    public void stop(Object onComplete) {
        String stopped;
        synchronized (this) {
            queue.clear();
            if (tts != null) {
                tts.stop();
            }
            stopped = speaking ? current : null;
            speaking = false;
            running = false;
        }
        player.stop();
        abandonFocus();
        if (stopped != null) {
            finishUtterance(stopped);
        }
        synchronized (this) {
            playingTags.clear();
        }
        if (onComplete instanceof Runnable) {
            ((Runnable) onComplete).run();
        }
    }

    public void cancel(Object onComplete) {
        stop(onComplete);
    }

    public void setPlaying(Object onComplete) {
        stop(onComplete);
    }

    public synchronized void addListener(PlayListener l) {
        listeners.add(l);
    }

    public synchronized void removeListener(PlayListener l) {
        listeners.remove(l);
    }

    /** The one listener of the screen now speaking; null removes it. */
    public synchronized void setListener(PlayListener l) {
        listener = l;
    }

    public void setCallback(PlayListener l) {
        setListener(l);
    }

    public void updateCallback(PlayListener l) {
        setListener(l);
    }
}
