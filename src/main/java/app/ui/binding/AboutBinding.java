package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_about} for {@code AboutActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class AboutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvVersionCode;
    public final TextView tvVersionName;

    public AboutBinding(ConstraintLayout root, TextView tvVersionCode, TextView tvVersionName) {
        this.root = root;
        this.tvVersionCode = tvVersionCode;
        this.tvVersionName = tvVersionName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
