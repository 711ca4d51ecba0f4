/*
 * Receives online TTS callbacks for one utterance and feeds the audio to a TranslationManager's
 * player. Each result's bytes are written to the player in chunkSize pieces. On a result with
 * status 2, or on an error, the callback stops the TTS engine, finishes the utterance in the
 * manager and stops the player. It then abandons audio focus when both the audio manager and the
 * focus request exist, clears speaking, and only then calls processQueue.
 */
package app.core;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.util.Log;

import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.iflytek.sparkchain.core.tts.TTS;
import com.iflytek.sparkchain.core.tts.TTSCallbacks;

import log.Logger;

public final class TtsCallbackImpl implements TTSCallbacks {
    public final TranslationManager manager;
    public final int chunkSize;
    public final OnlineTTS tts;
    public final String utteranceId;

    public TtsCallbackImpl(TranslationManager manager, int chunkSize, OnlineTTS tts, String utteranceId) {
        this.manager = manager;
        this.chunkSize = chunkSize;
        this.tts = tts;
        this.utteranceId = utteranceId;
    }

    @Override
    public void onError(TTS.TTSError error, Object context) {
        OnlineTTS ttsHandle = this.tts;
        String callId = this.utteranceId;
        // On error the utterance id comes from this object, while onResult uses the id passed with
        // the result.
        ttsHandle.stop();
        this.manager.finishUtterance(callId);
        Log.d("SparkChain", "TTS.TTSError error " + error.getCode());
        this.manager.player.stop();
        TranslationManager tm = this.manager;
        AudioManager am = tm.audioManager;
        if (am != null) {
            AudioFocusRequest focusReq = tm.focusRequest;
            if (focusReq != null) {
                am.abandonAudioFocusRequest(focusReq);
            }
        }
        this.manager.speaking = false;
        this.manager.processQueue();
    }

    @Override
    public void onResult(TTS.TTSResult result, Object utteranceId) {
        String uid = (String) utteranceId;
        byte[] audioData = result.getData();
        int totalLen = audioData.length;

        int packetSize = this.chunkSize;
        int minLen = Math.min(packetSize, totalLen);
        // Take chunkSize 4096 and 10000 bytes: minLen is 4096 and 10000 % 4096 = 1808, so there
        // are 3 packets. Empty audio or a chunkSize of 0 gives minLen 0 and no writes, which
        // avoids dividing by zero.
        int numPackets = minLen != 0 ?
                (totalLen % minLen == 0 ? totalLen / minLen : totalLen / minLen + 1) : 0;
        int lastIdx = numPackets - 1;

        // Feed the audio to the player in chunks; the last chunk takes the remainder
        int i = 0;
        // offset holds the length of the last packet, not a position. For 10000 bytes it is 10000
        // - 2*4096 = 1808, giving writes (0, 4096), (4096, 4096) and (8192, 1808). With 1000 bytes
        // there is one write, (0, 1000).
        for (int offset = totalLen - lastIdx * minLen; i < numPackets; i++) {
            if (i == lastIdx) {
                this.manager.player.write(i * minLen, offset, audioData);
            } else {
                this.manager.player.write(i * minLen, packetSize, audioData);
            }
        }

        // Status 2 is treated as the end of the utterance; other statuses only write audio.
        if (result.getStatus() == 2) {
            this.tts.stop();
            this.manager.finishUtterance(uid);
            Logger.info("TTSManager", "TTS end normal");
            this.manager.player.stop();
            TranslationManager tm = this.manager;
            AudioManager am = tm.audioManager;
            if (am != null) {
                AudioFocusRequest focusReq = tm.focusRequest;
                if (focusReq != null) {
                    am.abandonAudioFocusRequest(focusReq);
                }
            }
            this.manager.speaking = false;
            this.manager.processQueue();
        }
    }
}
