package app.ui.compat;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import anim.Interpolation;
import insets.InsetsAnimation;
import insets.InsetsSnapshot;

public final class ImeTranslator {

    public final View view;
    public WindowInsets lastInsets;
    public int offsetX;
    public int offsetY;
    public final int[] location = new int[2];

    public ImeTranslator(View view) {
        this.view = view;
    }

    public final void applyTranslation(final InsetsSnapshot animation, final List<InsetsAnimation> runningAnimations) {
        // Only the first running animation whose mask includes the IME bit drives the translation.
        // Later ones are skipped, and with none the translation stays unchanged.
        for (final InsetsAnimation runningAnimation : runningAnimations) {
            // 8 is the IME inset type mask
            if ((runningAnimation.impl.getTypeMask() & 8) != 0) {
                final float translationY = Interpolation.lerp(
                        offsetY, runningAnimation.impl.getInterpolatedFraction(), 0);
                view.setTranslationY(translationY);
                break;
            }
        }
    }
}
