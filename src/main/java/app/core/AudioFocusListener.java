/*
 * Reacts to audio focus changes only for listeners created with focusType 1. Android's -1
 * (AUDIOFOCUS_LOSS) and -2 (AUDIOFOCUS_LOSS_TRANSIENT) both call ChatSession.session.stop(null).
 * Value -3 and focus gains are ignored, as are all changes for other focus types.
 */
package app.core;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int focusType;

    public AudioFocusListener(int focusType) {
        this.focusType = focusType;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusType) {
            case 1:
                if (focusChange != -2) {
                    if (focusChange == -1) {
                        ChatSession.session.stop(null);
                    }
                } else {
                    ChatSession.session.stop(null);
                }
                break;
            default:
                break;
        }
    }
}
