package app.util;

/**
 * Builds a path or a key from pieces: the builder's text followed by each piece, in order.
 */
public class PathJoiner {

    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
