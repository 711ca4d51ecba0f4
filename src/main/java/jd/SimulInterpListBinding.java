/*
 * Holds the views of the history screen, already found: its root layout, the back button and the
 * list of entries, with getRoot returning the root.
 */
package jd;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the simultaneous interpretation history screen (activity_simul_interp_list).
 */
public final class SimulInterpListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvContent;

    /**
     * Only stores the views the caller found; nothing is inflated or looked up here.
     */
    public SimulInterpListBinding(ConstraintLayout root, ImageView ivBack, RecyclerView rvContent) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvContent = rvContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
