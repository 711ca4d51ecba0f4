/*
 * Handles taps on WhiteNoiseFragment's controls by switching on the index fixed at construction.
 * Index 0 opens the timer dialog, 1 toggles playback, and any other index opens the music dialog.
 */
package app.devices;

import android.view.View;

import audio.AudioController;
import playback.BasePlayer;
import playback.Player;
import player.PlayerManager;

public final class MineItemClickListener implements View.OnClickListener {
    public final int index;
    public final WhiteNoiseFragment owner;

    public MineItemClickListener(WhiteNoiseFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // The isAdded check skips the call on a dialog instance that is already attached,
                // so repeated taps do nothing while it is open.
                if (!owner.timerDialog.isAdded()) {
                    owner.timerDialog.callback = new com.jieli.bluetooth.impl.c_2(14, owner);
                    owner.timerDialog.m(owner.getChildFragmentManager(), owner.tag);
                }
                break;
            case 1:
                // The button's selected state picks the action. When selected, the current player
                // is paused only if one exists and is playing; when unselected, the view model is
                // asked to play.
                if (owner.mBinding.ivPlayOrPause.isSelected()) {
                    PlayerManager player = AudioController.getInstance().playerManager;
                    Player currentPlayer = player.getCurrentPlayer();
                    if (currentPlayer != null && ((BasePlayer) currentPlayer).isPlaying()) {
                        Player cp = player.getCurrentPlayer();
                        if (cp != null) {
                            ((BasePlayer) cp).pause();
                        }
                    }
                } else {
                    owner.viewModel.play();
                }
                break;
            default:
                if (!owner.musicDialog.isAdded()) {
                    owner.musicDialog.callback = new MusicDataObserver(owner);
                    owner.musicDialog.m(owner.getChildFragmentManager(), owner.tag);
                }
                break;
        }
    }
}
