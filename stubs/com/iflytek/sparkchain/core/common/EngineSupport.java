/* Part of the iFlytek SparkChain stand-in, not an SDK class: the callback threads of the stand-in
 * engines and the meter with which the stand-in recognisers turn the audio they are fed into a
 * text describing it. */
package com.iflytek.sparkchain.core.common;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared by the stand-in engines. Audio is 16 kHz, 16-bit, mono PCM, the format the app records.
 */
public final class EngineSupport {
    /** PCM bytes per millisecond. */
    public static final int BYTES_PER_MS = 32;

    private EngineSupport() {
    }

    /** One daemon thread on which an engine delivers its callbacks in order, as the SDK does. */
    public static ExecutorService thread(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    /** Loudness of 16-bit little-endian PCM in dB (20 log10 of the RMS sample), 0 for silence. */
    public static int level(byte[] pcm, int len) {
        int n = len / 2;
        if (n == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            int s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / n);
        return rms < 1 ? 0 : (int) Math.round(20 * Math.log10(rms));
    }

    /** The text a stand-in recogniser gives for audio: its length and loudness. */
    public static String describe(long ms, int peakDb, boolean speech) {
        return speech
                ? String.format(Locale.ROOT, "%.1f s of speech, peak %d dB", ms / 1000.0, peakDb)
                : String.format(Locale.ROOT, "%.1f s of silence", ms / 1000.0);
    }

    /**
     * Splits fed audio into 20 ms frames and follows one utterance: speech begins at the first
     * frame at {@link #SPEECH_DB} or louder, and ends after {@link #END_OF_SPEECH_MS} of quieter
     * audio; a segment with no speech for {@link #NO_SPEECH_MS} is idle.
     */
    public static final class Meter {
        public static final int SPEECH_DB = 45;
        public static final int END_OF_SPEECH_MS = 1000;
        public static final int NO_SPEECH_MS = 5000;
        private static final int FRAME_MS = 20;

        /** What the meter reports while audio is fed. */
        public interface Events {
            void onBegin();

            /** Each further second of the current segment once speech began. */
            void onPartial();

            void onEnd();

            void onIdle();
        }

        /** All audio fed since the meter was made. */
        public long sessionMs;
        /** Position in the session of the first speech, or -1. */
        public long firstSpeechMs = -1;
        public int sessionPeakDb;
        private final byte[] frame = new byte[FRAME_MS * BYTES_PER_MS];
        private int filled;
        private long segmentMs;
        private long firstLoudMs;
        private long lastLoudMs;
        private long nextPartialMs;
        private int peakDb;
        private boolean speech;

        public Meter() {
            nextSegment();
        }

        public void feed(byte[] data, Events events) {
            for (int i = 0; i < data.length; ) {
                int n = Math.min(frame.length - filled, data.length - i);
                System.arraycopy(data, i, frame, filled, n);
                filled += n;
                i += n;
                if (filled == frame.length) {
                    filled = 0;
                    frame(events);
                }
            }
        }

        private void frame(Events events) {
            int db = level(frame, frame.length);
            sessionMs += FRAME_MS;
            segmentMs += FRAME_MS;
            sessionPeakDb = Math.max(sessionPeakDb, db);
            if (db >= SPEECH_DB) {
                peakDb = Math.max(peakDb, db);
                lastLoudMs = segmentMs;
                if (!speech) {
                    speech = true;
                    firstLoudMs = segmentMs - FRAME_MS;
                    nextPartialMs = segmentMs + 1000;
                    if (firstSpeechMs < 0) {
                        firstSpeechMs = sessionMs - FRAME_MS;
                    }
                    events.onBegin();
                }
            }
            if (speech && segmentMs - lastLoudMs >= END_OF_SPEECH_MS) {
                events.onEnd();
            } else if (!speech && segmentMs >= NO_SPEECH_MS) {
                events.onIdle();
            } else if (speech && segmentMs >= nextPartialMs) {
                nextPartialMs += 1000;
                events.onPartial();
            }
        }

        public boolean hasSpeech() {
            return speech;
        }

        /** Starts the next utterance. */
        public void nextSegment() {
            segmentMs = 0;
            peakDb = 0;
            speech = false;
        }

        /** The current utterance in words: its speech so far, or its silence. */
        public String describe() {
            return speech ? EngineSupport.describe(lastLoudMs - firstLoudMs, peakDb, true)
                    : EngineSupport.describe(segmentMs, 0, false);
        }
    }
}
