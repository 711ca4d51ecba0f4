package com.jieli.filebrowse;

import android.media.AudioManager;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import databinding.DeviceSettingsBinding;
import holder.ActivityHolder;
import logging.Logger;
import org.libpag.PAGFile;
import voice.TTSManager;

/**
 * Parts of ItemLongClickListener moved here unchanged: PAG's own asynchronous file load (the
 * default case, calling PAGFile.b, which the served library hides, and its type-21 constructor),
 * and types 7 and 10, which nothing constructs and which name types the app lacks
 * (holder.ActivityHolder, voice.TTSManager). This file stays out of the build.
 */
final class ItemLongClickListenerLeftOut {
    public int type;
    public Object target;
    public Object payload;

    /**
     * Type 21 has no case of its own, so it always runs the default PAG load branch.
     */
    public ItemLongClickListenerLeftOut(String str, PAGFile.LoadListener loadListener) {
        this.type = 21;
        this.payload = str;
        this.target = loadListener;
    }

    /** Type 7: the device screen shows the EQ entity's name. */
    void deviceEqName() {
                ActivityHolder activityHolder = (ActivityHolder) target;
                EqInfoEntity eqInfoEntity = (EqInfoEntity) payload;
                // The holder's host must be a DeviceSettingsActivity, or this cast fails.
                DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) activityHolder.host;
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).eqNameText.setText(eqInfoEntity.getName());
                deviceSettingsActivity.updateEqSelection();
    }

    /** Type 10: the TTS manager stops, then runs the optional completion. */
    void stopTts() {
                TTSManager ttsManager = (TTSManager) target;
                Runnable runnable = (Runnable) payload;
                if (ttsManager.textToSpeech != null) {
                    Logger.info("TTSManager", "stopTTS = " + ttsManager.textToSpeech);
                    ttsManager.textToSpeech.stop();
                }
                // Shutdown order: stop the engine, mark not speaking, drop queued items, stop
                // playback, release audio focus, notify, and only then run the optional completion
                // callback.
                ttsManager.speaking = false;
                ttsManager.queue.clear();
                ttsManager.player.stopPlayback();

                AudioManager audioManager = ttsManager.audioManager;
                // Focus is abandoned only when both the manager and the request exist.
                if (audioManager != null && ttsManager.focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(ttsManager.focusRequest);
                }
                ttsManager.notifyStopped("TTSManager");
                if (runnable != null) {
                    runnable.run();
                }
    }

    /** Default: PAG loads the file and tells the listener. */
    void loadPag() {
                // The default branch treats the payload as a path and the target as a
                // PAGFile.LoadListener.
                String path = (String) payload;
                PAGFile.b(path, (PAGFile.LoadListener) target);
    }
}
