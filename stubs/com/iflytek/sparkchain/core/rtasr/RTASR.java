/* Stand-in for iFlytek SparkChain's real-time transcription and translation engine
 * (com.iflytek.sparkchain.core.rtasr.RTASR): no service behind it. It turns each utterance in the
 * audio it is fed into a text describing that audio, its length and loudness; with a target
 * language set, the translation is that text marked with the target language. */
package com.iflytek.sparkchain.core.rtasr;

import com.iflytek.sparkchain.core.common.AudioEngine;
import com.iflytek.sparkchain.core.common.EngineSupport;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One transcription session: {@link #start} it, {@link #write} 16 kHz 16-bit mono PCM to it,
 * {@link #stop} it. Results come later on the SDK's thread, all with the session's sid: status 1
 * once a second while an utterance goes on, status 2 with the utterance's final text (and its
 * translation, status 2) when a second of quiet ends it, and status 3, without text, after stop.
 * Stopping also sends the utterance in progress, or, when the session gave no text at all, one
 * describing the silence it heard.
 */
public final class RTASR extends AudioEngine<RTASRCallbacks> {
    private static final ExecutorService CALLBACKS = EngineSupport.thread("SparkChain-RTASR");
    private static final AtomicLong SIDS = new AtomicLong();

    private final String apiKey;
    private String lang;
    private String transType;
    private int transStrategy;
    private String targetLang;
    private String accent;
    private String domain;
    private String dwa;
    private String sid;
    private int sentences;

    public RTASR(String apiKey) {
        super(CALLBACKS);
        this.apiKey = apiKey;
    }

    public void lang(String lang) {
        this.lang = lang;
    }

    public void transType(String transType) {
        this.transType = transType;
    }

    public void transStrategy(int transStrategy) {
        this.transStrategy = transStrategy;
    }

    /** Turns translation on: each final text is also given marked with this language. */
    public void targetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public void OstAccent(String accent) {
        this.accent = accent;
    }

    public void OstDomain(String domain) {
        this.domain = domain;
    }

    public void OstDwa(String dwa) {
        this.dwa = dwa;
    }

    public synchronized int start(Object usrTag) {
        int code = open(usrTag);
        if (code == 0) {
            sid = "rta" + System.currentTimeMillis() + "_" + SIDS.incrementAndGet();
            sentences = 0;
        }
        return code;
    }

    public synchronized int stop() {
        if (!running) {
            return NOT_STARTED;
        }
        running = false;
        if (meter.hasSpeech()) {
            sentence(meter.describe());
        } else if (sentences == 0 && meter.sessionMs > 0) {
            sentence(EngineSupport.describe(meter.sessionMs, 0, false));
        }
        send(3, "", false);
        return 0;
    }

    @Override
    public void onBegin() {
        post(cb -> cb.onBeginOfSpeech());
    }

    @Override
    public void onPartial() {
        send(1, meter.describe(), false);
    }

    @Override
    public void onEnd() {
        post(cb -> cb.onEndOfSpeech());
        sentence(meter.describe());
    }

    @Override
    public void onIdle() {
        meter.nextSegment();
    }

    private void sentence(String text) {
        sentences++;
        send(2, text, targetLang != null);
        meter.nextSegment();
    }

    private void send(int status, String text, boolean translate) {
        String dst = translate ? "[" + targetLang + "] " + text : "";
        RtAsrResult result = new RtAsrResult(sid, status, text,
                new RtAsrTransResult(translate ? 2 : 0, translate ? text : "", dst));
        Object usrTag = tag;
        post(cb -> cb.onResult(result, usrTag));
    }

    /** A result: the text of the current utterance and, with translation on, its translation. */
    public static final class RtAsrResult {
        private final String sid;
        private final int status;
        private final String data;
        private final RtAsrTransResult transResult;

        RtAsrResult(String sid, int status, String data, RtAsrTransResult transResult) {
            this.sid = sid;
            this.status = status;
            this.data = data;
            this.transResult = transResult;
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public String getData() {
            return data;
        }

        public RtAsrTransResult getTransResult() {
            return transResult;
        }

        /** The result as the service's JSON. */
        public String getRawResult() {
            try {
                return new JSONObject().put("sid", sid).put("status", status).put("data", data)
                        .put("src", transResult.src).put("dst", transResult.dst)
                        .put("trans_status", transResult.status).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The translation part of a result: status 2 when it holds a translation, else 0. */
    public static final class RtAsrTransResult {
        private final int status;
        private final String src;
        private final String dst;

        RtAsrTransResult(int status, String src, String dst) {
            this.status = status;
            this.src = src;
            this.dst = dst;
        }

        public int getStatus() {
            return status;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }

    /** Why a session failed. */
    public static final class RtAsrError {
        private final int code;

        RtAsrError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
