package common;

import java.util.Objects;

/**
 * Checks an item taken from a queue of pending callbacks before it is handled.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    /** Throws NullPointerException for a null item. */
    public static void inspect(Object item) {
        Objects.requireNonNull(item, "item");
    }
}
