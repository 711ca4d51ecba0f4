/* Stand-in for iFlytek SparkChain's speech-synthesis callbacks (com.iflytek.sparkchain.core.tts.TTSCallbacks). */
package com.iflytek.sparkchain.core.tts;

/** Receives a synthesis's audio, with the tag given to its run. */
public interface TTSCallbacks {
    void onResult(TTS.TTSResult result, Object usrTag);

    void onError(TTS.TTSError error, Object usrTag);
}
