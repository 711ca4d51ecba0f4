/*
 * Pushes one kind of view model value into the summary screen's views, with the kind fixed per
 * observer instance, so the screen needs a separate observer for each live data. Values arrive as
 * Object and are cast according to the kind, so each instance must observe only live data of the
 * matching type, or the cast fails.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.util.List;

import app.util.NavigationUtils;
import databinding.RecordSummaryBinding;

/**
 * The summary screen's view of its view model: kind 0 lists the transcript's parts, 1 shows the
 * summary, 2 the title, 3 loads the audio file and shows its length.
 */
public final class SummaryLiveDataObserver implements Observer<Object> {
    public final RecordSummaryActivity activity;
    public final int kind;

    public SummaryLiveDataObserver(RecordSummaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        RecordSummaryBinding binding = activity.binding;
        switch (kind) {
            case 0:
                activity.adapter.submitList((List<RecordPartListItem>) value);
                break;
            case 1:
                binding.tvSummary.setText((String) value);
                break;
            case 2:
                binding.tvTitle.setText((String) value);
                break;
            default: {
                String path = (String) value;
                // A null path leaves the player untouched and shows zero; otherwise the value
                // setPath returns becomes the seek bar's maximum and the shown length, so 65000
                // reads as 01:05.
                int duration = path == null ? 0 : activity.audioPlayer.setPath(path);
                binding.sbProgress.setMax(duration);
                binding.sbProgress.setProgress(0);
                binding.tvDuration.setText(NavigationUtils.formatDuration(duration));
                binding.tvNowDuration.setText(NavigationUtils.formatDuration(0));
                break;
            }
        }
    }
}
