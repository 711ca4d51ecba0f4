/*
 * Slides a view from a vertical offset back toward zero while a keyboard inset animation runs.
 * offsetY must hold the starting offset before applyTranslation is called on each progress step.
 */
package app.ui.compat;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import com.google.android.material.animation.AnimationUtils;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ImeTranslator {

    public final View view;
    public WindowInsets lastInsets;
    public int offsetX;
    public int offsetY;
    public final int[] location = new int[2];

    public ImeTranslator(View view) {
        this.view = view;
    }

    public final void applyTranslation(final WindowInsetsCompat animation, final List<WindowInsetsAnimationCompat> runningAnimations) {
        for (final WindowInsetsAnimationCompat runningAnimation : runningAnimations) {
            // 8 is the IME inset type mask
            if ((runningAnimation.getTypeMask() & 8) != 0) {
                // Only the first matching animation is used. lerp moves offsetY toward 0 by the
                // interpolated fraction, so offsetY 300 at fraction 0.25 gives 225.
                final float translationY = AnimationUtils.lerp(
                        offsetY, 0, runningAnimation.getInterpolatedFraction());
                view.setTranslationY(translationY);
                break;
            }
        }
    }
}
