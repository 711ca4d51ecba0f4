package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_splash} for {@code SplashActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class TaskDispatcher implements ViewBinding {
    public final ConstraintLayout root;
    public final int kind;
    public final ImageView ivSplash;

    public TaskDispatcher(ConstraintLayout root, int kind, ImageView ivSplash) {
        this.root = root;
        this.kind = kind;
        this.ivSplash = ivSplash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
