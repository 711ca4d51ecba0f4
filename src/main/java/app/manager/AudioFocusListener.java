/*
 * Reacts to audio focus changes for one MediaPlayManager. Every recognised change is logged, but
 * only a permanent loss (-1) acts, by releasing the manager's player and focus request. Transient
 * losses (-2, -3) leave playback running, and a gain (1) restarts nothing.
 */
package app.manager;

import android.media.AudioManager;

import com.bumptech.glide.e_2;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MediaPlayManager manager;

    public AudioFocusListener(MediaPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MediaPlayManager manager = this.manager;
        // Throws NullPointerException before any branch runs if no manager was given.
        manager.getClass();
        if (focusChange != -3) {
            if (focusChange != -2) {
                if (focusChange != -1) {
                    if (focusChange == 1) {
                        e_2.W("MediaPlayManager", "AUDIOFOCUS_GAIN");
                    }
                } else {
                    e_2.W("MediaPlayManager", "AUDIOFOCUS_LOSS");
                    manager.release();
                }
            } else {
                e_2.W("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT");
            }
        } else {
            e_2.W("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        }
    }
}
