/* Stand-in for iFlytek SparkChain's dictation segment (com.iflytek.sparkchain.core.asr.Segment). */
package com.iflytek.sparkchain.core.asr;

/** A piece of recognised text and its language. */
public final class Segment {
    private final String text;
    private final String lg;

    Segment(String text, String lg) {
        this.text = text;
        this.lg = lg;
    }

    public String getText() {
        return text;
    }

    public String getLg() {
        return lg;
    }
}
