package helper;

/**
 * Small string-building steps shared by several classes, and the failure of a branch that has no
 * code left to run.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Appends value and the closing character to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Always throws: the branch that calls it on value has nothing it can do. */
    public static void fail(Object value) {
        throw new IllegalStateException("No action for " + value);
    }
}
