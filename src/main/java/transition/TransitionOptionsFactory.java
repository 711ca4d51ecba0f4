package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Glide transitions of the app's images.
 */
public final class TransitionOptionsFactory {
    private TransitionOptionsFactory() {
    }

    /** A cross-fade from the placeholder to the loaded image. */
    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
