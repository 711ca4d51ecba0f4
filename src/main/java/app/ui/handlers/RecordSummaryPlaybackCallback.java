/*
 * Updates the playback position on the record summary screen, and starts a new summary when the
 * re-summarize dialog is confirmed.
 */
package app.ui.handlers;

import android.media.MediaPlayer;
import android.widget.TextView;

import app.dialog2.ConfirmCallback;
import com.selviro.ai.ui.RecordSummaryActivity;

import databinding.RecordSummaryBinding;
import logging.Logger;
import util.FormatUtils;

public final class RecordSummaryPlaybackCallback implements ConfirmCallback {
    public final RecordSummaryActivity activity;

    public RecordSummaryPlaybackCallback(RecordSummaryActivity activity) {
        this.activity = activity;
    }

    public final void onProgressUpdate(int progress) {
        RecordSummaryActivity owner = activity;
        Logger.log(owner.tag, "onProgressUpdate " + progress);
        ((RecordSummaryBinding) owner.binding).seekBar.setProgress(progress);
        TextView timeView = ((RecordSummaryBinding) owner.binding).tvCurrentTime;
        MediaPlayer player = (MediaPlayer) owner.audioPlayer.player;
        // The time falls back to 0 when the audio player has no MediaPlayer, so the label still
        // shows a value before playback is set up.
        timeView.setText(FormatUtils.formatTime(player != null ? player.getCurrentPosition() : 0));
    }

    /** onProgressUpdate under the name the completion listener uses. */
    public final void updateProgress(int progress) {
        onProgressUpdate(progress);
    }

    @Override
    public final void onConfirm() {
        RecordSummaryActivity.summarize(activity);
    }

    @Override
    public final void onCancel() {
    }
}
