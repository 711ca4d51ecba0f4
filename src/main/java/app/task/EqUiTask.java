package app.task;

import android.widget.Toast;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.EqSettingsActivity;

import app.device.ui.EqSettingsActionHandler;

/**
 * A step of the EQ screen run on the UI thread. Kind 4 (target: the EqSettingsActionHandler
 * whose save failed): tells the user the custom EQ could not be saved.
 */
public final class EqUiTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public EqUiTask(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            EqSettingsActivity activity = ((EqSettingsActionHandler) target).activity;
            Toast.makeText(activity, R.string.add_eq_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
