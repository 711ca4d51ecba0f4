package app.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Adds every element of {@code source}, in its order, to {@code target}. */
    public static <T> void copyInto(Collection<? extends T> source, Collection<T> target) {
        target.addAll(source);
    }
}
