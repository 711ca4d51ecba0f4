/* Stand-in for iFlytek SparkChain's dictation callbacks (com.iflytek.sparkchain.core.asr.AsrCallbacks). */
package com.iflytek.sparkchain.core.asr;

/** Receives an {@link ASR} session's results, with the tag given to its start. */
public interface AsrCallbacks {
    void onResult(ASR.ASRResult result, Object usrTag);

    void onError(ASR.ASRError error, Object usrTag);

    void onBeginOfSpeech();

    void onEndOfSpeech();
}
