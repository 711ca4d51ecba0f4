package image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * How a loaded picture appears: it fades in over the placeholder.
 */
public final class LoadOptions {

    private LoadOptions() {
    }

    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
