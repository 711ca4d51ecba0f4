package listener;

import android.widget.CompoundButton;

import com.belnovel.audio.ui.device.DeviceFindGoogleActivity;

import app.core.CallState;

/**
 * Switch listener of the find screens. {@code kind} 1: the Google map screen's near-find switch,
 * which plays the find sound on the earbuds while it is on; only the user's own taps act.
 */
public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CompoundCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        DeviceFindGoogleActivity activity = (DeviceFindGoogleActivity) target;
        if (button.isPressed() && activity.locationViewModel != null) {
            activity.locationViewModel.connect(checked ? CallState.RINGING : CallState.NORMAL);
        }
    }
}
