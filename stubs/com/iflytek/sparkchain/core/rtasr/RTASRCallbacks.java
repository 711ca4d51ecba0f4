/* Stand-in for iFlytek SparkChain's real-time transcription callbacks (com.iflytek.sparkchain.core.rtasr.RTASRCallbacks). */
package com.iflytek.sparkchain.core.rtasr;

/** Receives an {@link RTASR} session's results, with the tag given to its start. */
public interface RTASRCallbacks {
    void onResult(RTASR.RtAsrResult result, Object usrTag);

    void onError(RTASR.RtAsrError error, Object usrTag);

    void onBeginOfSpeech();

    void onEndOfSpeech();
}
