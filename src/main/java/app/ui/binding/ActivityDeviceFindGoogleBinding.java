package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_device_find_google} for {@code DeviceFindGoogleActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class ActivityDeviceFindGoogleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivPositioning;
    public final Switch swNearFind;
    public final TextView tvDistance;
    public final TextView tvLocation;
    public final TextView tvTime;
    public final TextView tvTitleLocation;
    // The same views under the names the screen's listeners and observers use.
    public final TextView location;
    public final TextView lastTime;
    public final TextView deviceName;
    public final Switch playSwitch;

    public ActivityDeviceFindGoogleBinding(ConstraintLayout root, ImageView ivPositioning,
            Switch swNearFind, TextView tvDistance, TextView tvLocation, TextView tvTime,
            TextView tvTitleLocation) {
        this.root = root;
        this.ivPositioning = ivPositioning;
        this.swNearFind = swNearFind;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvTitleLocation = tvTitleLocation;
        this.location = tvLocation;
        this.lastTime = tvTime;
        this.deviceName = tvTitleLocation;
        this.playSwitch = swNearFind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
