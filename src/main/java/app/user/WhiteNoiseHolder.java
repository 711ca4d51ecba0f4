package app.user;

import control.PlaybackStage;

/**
 * Holds a WhiteNoiseViewModel reference. It is stored in the player's receivers map under the key
 * "WhiteNoiseViewModel".
 */
public final class WhiteNoiseHolder {
    public final WhiteNoiseViewModel viewModel;

    public WhiteNoiseHolder(WhiteNoiseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Tells the view model whether the white noise plays, for the play/pause button. */
    public void onPlaybackStageChange(PlaybackStage stage) {
        viewModel.playlistLiveData.postValue("PLAYING".equals(stage.stage));
    }
}
