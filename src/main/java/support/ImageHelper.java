package support;

/**
 * The null check the player code makes on a queued entry.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
