package check;

/**
 * Argument checks that fail with the caller's message.
 */
public final class Checks {

    private Checks() {
    }

    /** The value, or a NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
