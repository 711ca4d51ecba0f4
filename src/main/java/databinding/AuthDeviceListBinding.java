/*
 * Holds the activated-device list screen's views as passed in: a back icon, a RecyclerView for the
 * entries and a tvNoRecord TextView, under a ConstraintLayout root that getRoot returns. Nothing
 * is looked up or null-checked here, so the caller decides whether the list or the empty-state
 * text is shown.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the activated devices screen (ai_activity_auth_device_list).
 */
public final class AuthDeviceListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvContent;
    public final TextView tvNoRecord;

    public AuthDeviceListBinding(ConstraintLayout root, ImageView ivBack, RecyclerView rvContent,
            TextView tvNoRecord) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvContent = rvContent;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
