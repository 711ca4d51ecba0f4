/*
 * Holds the views of the screen showing one saved interpretation: the root layout, the back and
 * clear buttons, and the list of its content. The constructor only stores the views it is given,
 * and getRoot returns the root layout as the screen's top view.
 */
package jd;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a saved simultaneous interpretation's screen (activity_simul_interp_show).
 */
public final class SimulInterpShowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RecyclerView rvContent;

    public SimulInterpShowBinding(ConstraintLayout root, ImageView ivBack, ImageView ivClear,
            RecyclerView rvContent) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.rvContent = rvContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
