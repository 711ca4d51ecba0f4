package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_select_device_list} for {@code DeviceSelectActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class ActivitySelectDeviceListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvProductDescList;

    public ActivitySelectDeviceListBinding(ConstraintLayout root, RecyclerView rvProductDescList) {
        this.root = root;
        this.rvProductDescList = rvProductDescList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
