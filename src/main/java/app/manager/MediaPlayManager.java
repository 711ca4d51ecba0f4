/*
 * Owns at most one MediaPlayer, plus an audio focus request and a saved music volume. release is
 * the teardown, called on permanent focus loss and by CompletionListener type 0. It restores the
 * volume, stops and frees the player, then abandons focus.
 */
package app.manager;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import common.ImageHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaPlayManager {
    public final AudioFocusListener focusListener;
    public final android.os.Handler handler;
    public final ArrayList queue;
    public AudioFocusRequest focusRequest;
    public AudioManager audioManager;
    public MediaPlayer player;
    public boolean volumeAdjusted;
    /**
     * -1 means no volume is saved. The volume is restored only when a value is saved and
     * volumeAdjusted is set.
     */
    public int originalVolume = -1;

    public MediaPlayManager() {
        queue = new ArrayList();
        handler = new android.os.Handler(Looper.getMainLooper());
        focusListener = new AudioFocusListener(this);
    }

    public final void release() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                if (this.originalVolume != -1 && this.volumeAdjusted) {
                    // Stream 3 is STREAM_MUSIC; flags 0 change the volume without showing any UI.
                    this.audioManager.setStreamVolume(3, this.originalVolume, 0);
                }
                this.volumeAdjusted = false;

                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                mediaPlayer.release();
                // Cleared so that a second release skips the player block.
                this.player = null;
            }

            if (this.audioManager != null && this.focusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(this.focusRequest);
            }

            // A queued entry cannot be handled here and ends in an exception
            Iterator it = this.queue.iterator();
            if (it.hasNext()) {
                ImageHelper.inspect(it.next());
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
