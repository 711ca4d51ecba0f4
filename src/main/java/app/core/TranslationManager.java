package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.language.LanguageCatalog;

/**
 * The AI part's speech output: texts are spoken one after another with the online synthesis, each
 * in the voice of its language, through the player while audio focus is held. Who asked for a
 * text names it with a tag; the listeners hear that tag when it starts and when it ends. The same
 * manager is reached through ChatSession under several names, and several names of the stop call
 * are kept for them.
 */
public class TranslationManager {

    /** The PCM the synthesis delivers: 16 kHz, 16 bit, mono. */
    private static final int SAMPLE_RATE = 16000;

    public final ConcurrentLinkedQueue<PayTimeoutTask> queue = new ConcurrentLinkedQueue<>();
    public final Set<String> playingTags = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final PcmPlayer player = new PcmPlayer();
    /** True from the start of a text until its last audio; the three names always agree. */
    public volatile boolean speaking;
    public volatile boolean running;
    public volatile boolean busy;
    public Context context;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;

    private final Set<PlayListener> listeners = new CopyOnWriteArraySet<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OnlineTTS tts;
    private String currentTag;

    public void setSpeaking(boolean value) {
        speaking = value;
        running = value;
        busy = value;
    }

    public void addListener(PlayListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayListener listener) {
        listeners.remove(listener);
    }

    /** Queues the text in the voice of the language, at the speed the settings give. */
    public void speak(String tag, String text, String lang) {
        executor.execute(new TtsTask(this, text, LanguageCatalog.spokesmanOf(lang), tag, 0));
    }

    public void send(String tag, String text, String lang) {
        speak(tag, text, lang);
    }

    /** Queues the text; the context is the one whose audio service plays it. */
    public void speak(Context context, String text, String lang) {
        this.context = context.getApplicationContext();
        speak(text, text, lang);
    }

    /** Drops what is queued or playing and speaks this text at once, at the given speed. */
    public void speakWithPriority(int speed, String tag, String text, String lang) {
        stop(null);
        executor.execute(() -> speak(speed, text, LanguageCatalog.spokesmanOf(lang), tag));
    }

    public void speakWithId(int speed, String tag, String text, String lang) {
        speakWithPriority(speed, tag, text, lang);
    }

    /**
     * Starts speaking one text now. When the synthesis cannot start, the text ends at once and the
     * next queued one is taken.
     */
    public synchronized void speak(int speed, String text, String voice, String tag) {
        setSpeaking(true);
        currentTag = tag;
        if (tag != null) {
            playingTags.add(tag);
        }
        requestFocus();
        player.start();
        for (PlayListener listener : listeners) {
            listener.onPlayStart(tag);
        }
        OnlineTTS engine = new OnlineTTS(voice == null || voice.isEmpty() ? LanguageCatalog.spokesmanOf("cn") : voice);
        engine.speed(speed);
        engine.registerCallbacks(new TtsCallbackImpl(this, 4096, engine, tag));
        tts = engine;
        if (engine.aRun(text, tag) != 0) {
            finishUtterance(tag);
            player.stop();
            abandonFocus();
            setSpeaking(false);
            processQueue();
        }
    }

    /** Speaks the next queued text when nothing is being spoken. */
    public synchronized void processQueue() {
        if (speaking) {
            return;
        }
        PayTimeoutTask next = queue.poll();
        if (next != null) {
            speak(next.speed, next.text, next.voice, next.tag);
        }
    }

    /** The text with this tag has ended; its listeners are told. */
    public void finishUtterance(String tag) {
        if (tag != null) {
            playingTags.remove(tag);
        }
        for (PlayListener listener : listeners) {
            listener.onPlayEnd(tag);
        }
    }

    /**
     * Stops speaking and empties the queue; the text being spoken ends for its listeners. Then
     * runs after, when given.
     */
    public synchronized void stop(Runnable after) {
        queue.clear();
        OnlineTTS engine = tts;
        tts = null;
        if (engine != null) {
            engine.stop();
        }
        player.stop();
        abandonFocus();
        if (speaking) {
            setSpeaking(false);
            finishUtterance(currentTag);
        }
        if (after != null) {
            after.run();
        }
    }

    public void cancel(Runnable after) {
        stop(after);
    }

    public void stopPlayback(Runnable after) {
        stop(after);
    }

    public void stopSpeaking(Runnable after) {
        stop(after);
    }

    public void setPlaying(Runnable after) {
        stop(after);
    }

    public void setCallback(Runnable after) {
        stop(after);
    }

    public void setListener(Runnable after) {
        stop(after);
    }

    public void updateCallback(Runnable after) {
        stop(after);
    }

    private void requestFocus() {
        if (context == null) {
            context = drm.ToastUtils.appContext;
        }
        if (audioManager == null && context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    .setOnAudioFocusChangeListener(new AudioFocusListener(1)).build();
            audioManager.requestAudioFocus(focusRequest);
        }
    }

    private void abandonFocus() {
        if (audioManager != null && focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
    }

    /** Plays the synthesised PCM as it comes, on a streaming audio track. */
    public static final class PcmPlayer {

        private AudioTrack track;

        public synchronized void start() {
            if (track == null) {
                int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setBufferSizeInBytes(Math.max(size, 4096))
                        .setTransferMode(AudioTrack.MODE_STREAM).build();
            }
            track.play();
        }

        /** Plays length bytes of data from offset. */
        public synchronized void write(int offset, int length, byte[] data) {
            if (track != null) {
                track.write(data, offset, length);
            }
        }

        public synchronized void stop() {
            if (track != null) {
                track.pause();
                track.flush();
            }
        }
    }
}
