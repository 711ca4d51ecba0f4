package listener;

import android.widget.SeekBar;

import com.selviro.ai.ui.RecordSummaryActivity;

/**
 * Follows a seek bar. Kind 2 is the summary screen's playback bar: a position the user drags to
 * moves the playback there.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && kind == 2) {
            ((RecordSummaryActivity) target).audioPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
