package app.playback;

import java.util.ArrayList;
import java.util.HashMap;

import app.user.WhiteNoiseHolder;
import control.PlaybackStage;

/**
 * Tells the player's listeners (the values of its receivers map) of each playback stage.
 */
public final class StageDispatcher {
    public final HashMap receivers;

    public StageDispatcher(HashMap receivers) {
        this.receivers = receivers;
    }

    public void dispatch(PlaybackStage stage) {
        // A copy, so that a listener may register or leave while it is told.
        for (Object receiver : new ArrayList(receivers.values())) {
            if (receiver instanceof WhiteNoiseHolder) {
                ((WhiteNoiseHolder) receiver).onPlaybackStageChange(stage);
            }
        }
    }
}
