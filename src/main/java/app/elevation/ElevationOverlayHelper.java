/*
 * Computes an elevation-dependent tint for surface colors from theme values read once in the
 * constructor. compositeElevation changes a color only when the overlay flag is set and the color,
 * taken at full alpha, equals the surface color; otherwise it returns the input unchanged. The
 * tint fraction grows with the logarithm of the elevation in dp, and the result keeps the input's
 * alpha.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.e_2;
import com.belnovel.audio.R;

public final class ElevationOverlayHelper {
    /**
     * Rounds to 5, the alpha out of 255 applied to the accent color.
     */
    public static final int OVERLAY_SCALE = (int) Math.round(5.1000000000000005);

    public final int surfaceColor;
    public final float density;
    public final boolean overlayAlpha;
    public final int overlayColor;
    public final int accentColor;

    public ElevationOverlayHelper(Context context) {
        this.overlayAlpha = e_2.r0(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = e_2.E(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = e_2.E(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = e_2.E(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeElevation(float elevation, int baseColor) {
        if (this.overlayAlpha && ColorUtils.setAlphaComponent(baseColor, 255) == this.surfaceColor) {
            return overlayColor(elevation, baseColor);
        }
        return baseColor;
    }

    private int overlayColor(float elevation, int baseColor) {
        float alphaFraction = getOverlayAlphaFraction(elevation);
        int alpha = Color.alpha(baseColor);
        int opaque = e_2.h0(ColorUtils.setAlphaComponent(baseColor, 255), alphaFraction, this.overlayColor);
        // The accent layer is added only with a positive fraction and a non-zero accent color.
        if (alphaFraction > 0.0f) {
            int accent = this.accentColor;
            if (accent != 0) {
                opaque = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accent, OVERLAY_SCALE), opaque);
            }
        }
        return ColorUtils.setAlphaComponent(opaque, alpha);
    }

    private float getOverlayAlphaFraction(float elevation) {
        // Zero or negative density or elevation means no overlay.
        if (this.density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        float elevationDp = elevation / this.density;
        // At elevation 16 px and density 2, elevation is 8 dp. ln(9) ≈ 2.197, times 4.5 ≈ 9.89,
        // plus 2 ≈ 11.89, divided by 100 ≈ 0.119. Reaching the cap of 1 would need log1p near
        // 21.8.
        return Math.min(((((float) Math.log1p(elevationDp)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }
}
