package app.layouts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the permission hint dialog (ai_dialog_permissions): its message (contentView,
 * tv_msg) and title (titleView, tv_msg_title).
 */
public final class PermissionBinding implements ViewBinding {

    public final ViewGroup root;
    public final TextView contentView;
    public final TextView titleView;

    public PermissionBinding(ViewGroup root, TextView contentView, TextView titleView, int kind, int unused) {
        this.root = root;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
