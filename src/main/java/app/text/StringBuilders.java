package app.text;

/**
 * Builds a log line from its parts.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding the parts one after the other, to which more can be appended. */
    public static StringBuilder build(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
