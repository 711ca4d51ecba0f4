package app.helper;

import androidx.fragment.app.FragmentActivity;

import app.camera2.CallbackAdapter;
import app.dialog.DialogListener;
import app.ui.binding.TaskDispatcher;
import product.FeedbackSource;

/**
 * The answer to the earphone part's "scanning needs these permissions" tip (product list, kind 6
 * of DispatchClickListener): confirming asks for the missing permissions, and once they are
 * granted the add-device screen opens for the chosen product (app.camera2.CallbackAdapter).
 */
public final class LinearItemBinding implements DialogListener {

    public final FragmentActivity host;
    public final String[] permissions;
    public final FeedbackSource source;
    public final int kind;

    public LinearItemBinding(FragmentActivity host, String[] permissions, FeedbackSource source, int kind) {
        this.host = host;
        this.permissions = permissions;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        new TaskDispatcher(host).permissionRequestFor(permissions).request(new CallbackAdapter(this, kind, source));
    }
}
