/* Stand-in for iFlytek SparkChain's online speech synthesis (com.iflytek.sparkchain.core.tts.OnlineTTS):
 * no voice service behind it. It speaks the text it is given as a tone per character, a few
 * characters a piece, reporting each piece, and how much of the text it covers, to the callbacks. */
package com.iflytek.sparkchain.core.tts;

import com.iflytek.sparkchain.core.SparkChain;
import com.iflytek.sparkchain.core.common.EngineSupport;

import java.util.concurrent.ExecutorService;

/**
 * Synthesis in one voice. {@link #aRun} returns at once; the audio reaches the callbacks later on
 * the SDK's thread, in pieces of up to {@link #PIECE} characters, the last with status 2.
 */
public final class OnlineTTS extends TTS {
    private static final int PIECE = 8;
    private static final int EMPTY_TEXT = 10301;
    private static final int RATE = 16000;
    private static final ExecutorService CALLBACKS = EngineSupport.thread("SparkChain-TTS");

    private final String vcn;
    private volatile int speed = 50;
    private volatile TTSCallbacks callbacks;
    /** Raised by {@link #stop}: runs begun before it deliver nothing more. */
    private volatile int generation;

    public OnlineTTS(String vcn) {
        this.vcn = vcn;
    }

    /** Speaking speed, 0 to 100; 50 gives a tenth of a second a character. */
    public void speed(int speed) {
        this.speed = Math.max(0, Math.min(100, speed));
    }

    public void registerCallbacks(TTSCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Returns 0 when the run started, else the SDK's init code. */
    public int aRun(String text, Object usrTag) {
        int code = SparkChain.getInst().getInitCode();
        if (code != 0) {
            return code;
        }
        final int run = generation;
        final int msPerChar = 7500 / (speed + 25);
        CALLBACKS.execute(() -> {
            TTSCallbacks cb = callbacks;
            if (cb == null || run != generation) {
                return;
            }
            if (text == null || text.trim().isEmpty()) {
                cb.onError(new TTSError(EMPTY_TEXT), usrTag);
                return;
            }
            int[] chars = text.codePoints().toArray();
            int pieces = (chars.length + PIECE - 1) / PIECE;
            for (int p = 0; p < pieces && run == generation; p++) {
                int from = p * PIECE;
                int to = Math.min(chars.length, from + PIECE);
                int status = p == pieces - 1 ? 2 : p == 0 ? 0 : 1;
                cb.onResult(new TTSResult(tones(chars, from, to, msPerChar), status, to), usrTag);
            }
        });
        return 0;
    }

    /** Ends the runs in progress; they deliver nothing more. */
    public void stop() {
        generation++;
    }

    /** PCM of one soft tone per character, its pitch taken from the character. */
    private static byte[] tones(int[] chars, int from, int to, int msPerChar) {
        int perChar = RATE * msPerChar / 1000;
        byte[] pcm = new byte[2 * perChar * (to - from)];
        for (int c = from; c < to; c++) {
            double hz = 150 + chars[c] % 50 * 10;
            for (int i = 0; i < perChar; i++) {
                short s = (short) (4000 * Math.sin(2 * Math.PI * hz * i / RATE));
                int at = 2 * ((c - from) * perChar + i);
                pcm[at] = (byte) s;
                pcm[at + 1] = (byte) (s >> 8);
            }
        }
        return pcm;
    }
}
