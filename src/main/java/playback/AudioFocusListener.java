/*
 * Receives audio-focus changes from the system and applies them to an AudioFocusManager. It
 * updates playerCommand and focusState, then sends a FocusInfo snapshot to the manager's listener.
 * The listener is cast to PlaybackSession, so any other FocusCallback implementation would fail
 * here. Values other than -3, -2, -1 and 1 are only logged under the StarrySky tag.
 */
package playback;

import android.app.Application;
import android.media.AudioManager;
import android.util.Log;

import core.AppContext;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    public AudioFocusListener(AudioFocusManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager manager = this.manager;
        String text;
        switch(focusChange) {
            case -3:
            case -2:
                // Transient loss: -2 pauses, -3 ducks the volume
                if (focusChange == -2) {
                    // Only -2 changes playerCommand. With -3, the player keeps its current command
                    // and only the volume drops, through setFocusState(3), to 0.2.
                    manager.playerCommand = 0;
                    manager.setFocusState(2);
                } else {
                    manager.setFocusState(3);
                }
                FocusCallback transientCallback = manager.listener;
                if (transientCallback != null) {
                    // FocusInfo carries no song; it is built after the state changes, so the
                    // session sees the new focus state and volume.
                    FocusInfo info = new FocusInfo(null , manager.focusState , manager.playerCommand, manager.volume);
                    ((PlaybackSession) transientCallback).onFocusChanged(info);
                }
                return;
            case -1:
                // Focus lost permanently
                manager.playerCommand = -1;
                // abandonFocus resets focusState to 0 unless it already was 0, so the snapshot
                // that follows reports state 0 with command -1.
                manager.abandonFocus();
                FocusCallback lossCallback = manager.listener;
                if (lossCallback != null) {
                    FocusInfo info = new FocusInfo(null , manager.focusState , manager.playerCommand, manager.volume);
                    ((PlaybackSession) lossCallback).onFocusChanged(info);
                }
                break;
            case 1:
                // Focus gained
                manager.setFocusState(1);
                manager.playerCommand = 1;
                FocusCallback gainCallback = manager.listener;
                if (gainCallback != null) {
                    // The command is passed as the literal 1, which equals playerCommand just set.
                    FocusInfo info = new FocusInfo(null , manager.focusState , 1, manager.volume);
                    ((PlaybackSession) gainCallback).onFocusChanged(info);
                }
                return;
            default:
                text = "Unknown focus change type: " + focusChange;
                Application application = AppContext.application;
                Log.i("StarrySky", text);
                break;
        }

    }
}
