package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_device_name} for {@code DeviceNameActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class ActivityDeviceNameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText tvDeviceName;

    public ActivityDeviceNameBinding(ConstraintLayout root, EditText tvDeviceName) {
        this.root = root;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
