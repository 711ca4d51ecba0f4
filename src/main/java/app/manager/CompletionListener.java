/*
 * Handles MediaPlayer completion in one of three ways, picked by the type given at construction,
 * with target cast to match. Type 0 releases a MediaPlayManager, and type 1 stops and releases the
 * finished MediaPlayer itself. Any other value treats target as an AudioPlayer whose listener
 * updates the record summary screen.
 */
package app.manager;

import android.media.MediaPlayer;

import media.AudioPlayer;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.base.BaseActivity;
import databinding.RecordSummaryBinding;
import app.ui.handlers.RecordSummaryPlaybackCallback;
import util.Logger;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    /**
     * Must match the runtime type of target, or the cast in onCompletion throws
     * ClassCastException.
     */
    public final int type;

    public CompletionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                ((MediaPlayManager) this.target).release();
                break;
            case 1:
                MediaPlayer mediaPlayer2 = (MediaPlayer) this.target;
                mediaPlayer2.stop();
                mediaPlayer2.release();
                break;
            default:
                AudioPlayer binding = (AudioPlayer) target;
                RecordSummaryPlaybackCallback playbackCallback = (RecordSummaryPlaybackCallback) binding.listener;
                // With no listener, the completion is ignored; otherwise the play button is
                // deselected and progress is set to 100.
                if (playbackCallback != null) {
                    final BaseActivity activity = playbackCallback.activity;
                    Logger.log(activity.tag, "onCompletion");
                    ((RecordSummaryBinding) activity.binding).playButton.setSelected(false);
                    ((RecordSummaryPlaybackCallback) binding.listener).updateProgress(100);
                }
        }
    }
}
