/*
 * Holds the root ConstraintLayout of the white-noise page and seven views inside it, all passed in
 * through the constructor and fixed from then on, so callers reach each view through its field
 * instead of looking it up; getRoot hands back the root for the host to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the white-noise page (layout fragment_white_noise), each field the view with the
 * matching id.
 */
public final class WhiteNoiseFragmentBinding implements ViewBinding {

    /**
     * The root is the only view getRoot returns; the other seven fields are views inside it.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivPlayOrPause;
    public final ImageView ivSelectMusic;
    public final ImageView ivTiming;
    public final ImageView ivWhiteNoiseBg;
    public final TextView tvTimeWelcome;
    public final TextView tvWelcome;
    public final TextView tvWnoiseName;

    /**
     * Each argument is stored as given, with no null check, so the caller must pass the views in
     * this parameter order.
     */
    public WhiteNoiseFragmentBinding(ConstraintLayout rootView, ImageView ivPlayOrPause, ImageView ivSelectMusic, ImageView ivTiming,
                                     ImageView ivWhiteNoiseBg, TextView tvTimeWelcome, TextView tvWelcome, TextView tvWnoiseName) {
        this.rootView = rootView;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivSelectMusic = ivSelectMusic;
        this.ivTiming = ivTiming;
        this.ivWhiteNoiseBg = ivWhiteNoiseBg;
        this.tvTimeWelcome = tvTimeWelcome;
        this.tvWelcome = tvWelcome;
        this.tvWnoiseName = tvWnoiseName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
