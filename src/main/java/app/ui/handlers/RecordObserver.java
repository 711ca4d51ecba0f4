/*
 * Feeds values from the record screen's observed streams into its views, chosen by the mode fixed
 * at construction: mode 0 takes the record list, mode 1 the elapsed duration, and any other mode
 * the voice level.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import databinding.RecordBinding;
import app.log.Logger;
import app.navigation.NavigationUtils;
import com.belnovel.audio.R;
import com.selviro.ai.ui.RecordActivity;

import java.util.List;

public final class RecordObserver implements Observer {

  public final RecordActivity activity;
  public final int mode;

  public RecordObserver(RecordActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    int mode = this.mode;
    RecordActivity activity = this.activity;
    switch (mode) {

      case 0:

        List list = (List) value;
        RecordBinding binding = (RecordBinding) activity.binding;
        // A null or empty list swaps in the empty view; INVISIBLE rather than GONE keeps the
        // layout space of both views.
        if (list != null && !list.isEmpty()) {
          binding.recordList.setVisibility(View.VISIBLE);
          binding.emptyView.setVisibility(View.INVISIBLE);
        } else {
          binding.recordList.setVisibility(View.INVISIBLE);
          binding.emptyView.setVisibility(View.VISIBLE);
        }

        activity.adapter.submitList(list);
        if (list != null) {
          // Scrolls toward the newest entry; for a list of 5 items the position passed is 5.
          binding.recordList.smoothScrollToPosition(list.size());
        }
        return;

      case 1:
        Long duration = (Long) value;

        activity.getClass();
        Logger.log(activity.tag, "duration:" + duration);

        RecordBinding durationBinding = (RecordBinding) activity.binding;
        durationBinding.durationText.setText(NavigationUtils.formatDuration(duration));
        return;

      default:

        Double level = (Double) value;
        RecordBinding binding2 = (RecordBinding) activity.binding;
        // While recording is paused the icon stays at level 0 whatever the value; otherwise
        // thresholds 50, 60 and 70 pick levels 0 to 3, so 65.0 falls below 70 and shows level 2.
        if (activity.viewModel.recordClient.isStopped) {
          binding2.voiceLevelIcon.setImageResource(R.drawable.image_voice_level_0);
        } else if (level < 50) {
          binding2.voiceLevelIcon.setImageResource(R.drawable.image_voice_level_0);
        } else if (level < 60) {
          binding2.voiceLevelIcon.setImageResource(R.drawable.image_voice_level_1);
        } else if (level < 70) {
          binding2.voiceLevelIcon.setImageResource(R.drawable.image_voice_level_2);
        } else {
          binding2.voiceLevelIcon.setImageResource(R.drawable.image_voice_level_3);
        }
    }
  }

}
