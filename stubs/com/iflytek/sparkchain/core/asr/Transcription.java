/* Stand-in for iFlytek SparkChain's dictation transcription (com.iflytek.sparkchain.core.asr.Transcription). */
package com.iflytek.sparkchain.core.asr;

import java.util.Collections;
import java.util.List;

/** The segments recognised at one point of a session. */
public final class Transcription {
    private final List<Segment> segments;

    Transcription(Segment segment) {
        this.segments = Collections.singletonList(segment);
    }

    public List<Segment> getSegments() {
        return segments;
    }
}
