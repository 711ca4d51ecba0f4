/* Stand-in for iFlytek SparkChain's dictation engine (com.iflytek.sparkchain.core.asr.ASR): no
 * recognition service behind it. It turns the audio it is fed into a text describing that audio,
 * its length and loudness, sent while speech goes on and finally when the speech ends. */
package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.common.AudioEngine;
import com.iflytek.sparkchain.core.common.EngineSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * One dictation: {@link #start} a session, {@link #write} 16 kHz 16-bit mono PCM to it. Results
 * come later on the SDK's thread: status 0 for the first, 1 for the next ones, one a second while
 * speech goes on, and status 2 when the speech has ended (a second of quiet), when five seconds
 * passed without speech, or at {@link #stop}(false). The session is over after status 2.
 */
public final class ASR extends AudioEngine<AsrCallbacks> {
    private static final ExecutorService CALLBACKS = EngineSupport.thread("SparkChain-ASR");

    private final String language;
    private final List<Transcription> transcriptions = new ArrayList<>();
    private int results;

    /** The language names the segments' language (its part before '_'); domain and accent change nothing here. */
    public ASR(String language, String domain, String accent) {
        super(CALLBACKS);
        this.language = language;
    }

    public synchronized int start(Object usrTag) {
        int code = open(usrTag);
        if (code == 0) {
            transcriptions.clear();
            results = 0;
        }
        return code;
    }

    /** Ends the session: with its final result, or at once without one when immediate. */
    public synchronized int stop(boolean immediate) {
        if (running && !immediate) {
            finish();
        }
        running = false;
        return 0;
    }

    @Override
    public void onBegin() {
        if (running) {
            post(cb -> cb.onBeginOfSpeech());
        }
    }

    @Override
    public void onPartial() {
        if (running) {
            send(results == 0 ? 0 : 1);
        }
    }

    @Override
    public void onEnd() {
        if (running) {
            post(cb -> cb.onEndOfSpeech());
            finish();
        }
    }

    @Override
    public void onIdle() {
        if (running) {
            finish();
        }
    }

    private void finish() {
        send(2);
        running = false;
    }

    private void send(int status) {
        String text = meter.describe();
        int cut = language == null ? -1 : language.indexOf('_');
        String lg = cut < 0 ? language : language.substring(0, cut);
        transcriptions.add(new Transcription(new Segment(text, lg)));
        results++;
        ASRResult result = new ASRResult(status, text, (int) Math.max(meter.firstSpeechMs, 0),
                (int) meter.sessionMs, new ArrayList<>(transcriptions));
        Object usrTag = tag;
        post(cb -> cb.onResult(result, usrTag));
    }

    /** A result: the whole text so far and each transcription of the session. */
    public static final class ASRResult {
        private final int status;
        private final String bestMatchText;
        private final int begin;
        private final int end;
        private final List<Transcription> transcriptions;

        ASRResult(int status, String bestMatchText, int begin, int end, List<Transcription> transcriptions) {
            this.status = status;
            this.bestMatchText = bestMatchText;
            this.begin = begin;
            this.end = end;
            this.transcriptions = transcriptions;
        }

        public int getStatus() {
            return status;
        }

        public String getBestMatchText() {
            return bestMatchText;
        }

        /** Where speech began, in ms of the session's audio. */
        public int getBegin() {
            return begin;
        }

        /** The session's audio so far, in ms. */
        public int getEnd() {
            return end;
        }

        public List<Transcription> getTranscriptions() {
            return transcriptions;
        }
    }

    /** Why a session failed. */
    public static final class ASRError {
        private final int code;

        ASRError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
