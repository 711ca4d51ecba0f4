/*
 * Runs two actions on the record summary screen. Action 0 opens the summary tab and requests a
 * summary when none is ready, and any other action toggles audio playback. The toggle reads the
 * state directly from the audio player's MediaPlayer. On pause, it deselects the play button
 * through the player's listener.
 */
package app.ui.handlers;

import android.media.MediaPlayer;

import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.RecordSummaryBinding;
import app.task.BaseTask;
import logging.Logger;
import media.AudioPlayer;

public final class RecordSummaryPlaybackTask extends BaseTask {
    public final int action;
    public final RecordSummaryActivity activity;

    public RecordSummaryPlaybackTask(RecordSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (action) {
            case 0:
                activity.switchTab(2);
                // Skipping summarize when summaryReady is set avoids a new request each time the
                // tab is opened.
                if (!activity.viewModel.summaryReady) {
                    RecordSummaryActivity.summarize(activity);
                }
                break;
            default: {
                // Toggle between pause and play
                MediaPlayer mediaPlayer = (MediaPlayer) activity.audioPlayer.player;
                // A missing MediaPlayer counts as not playing, so the press starts playback.
                boolean playing = mediaPlayer == null ? false : mediaPlayer.isPlaying();
                AudioPlayer audioPlayer = activity.audioPlayer;
                if (playing) {
                    MediaPlayer current = (MediaPlayer) audioPlayer.player;
                    if (current != null && current.isPlaying()) {
                        ((MediaPlayer) audioPlayer.player).pause();
                        // The listener is cast to RecordSummaryPlaybackCallback, and the play
                        // button of its activity is deselected. A null listener leaves the button
                        // unchanged.
                        RecordSummaryPlaybackCallback listener = (RecordSummaryPlaybackCallback) audioPlayer.listener;
                        if (listener != null) {
                            BaseActivity owner = listener.activity;
                            Logger.log(owner.tag, "onPause");
                            ((RecordSummaryBinding) owner.binding).ivPlay.setSelected(false);
                        }
                    }
                } else {
                    audioPlayer.play();
                }
                break;
            }
        }
    }
}
