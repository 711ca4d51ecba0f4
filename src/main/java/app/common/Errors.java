package app.common;

/**
 * Failure of a merged callback reached in a role its kind does not have.
 */
public final class Errors {
    private Errors() {
    }

    /** Always throws: the callback was called for a kind with no such role. */
    public static void fail(Object target) {
        throw new IllegalStateException("No handler for this callback kind (target " + target + ")");
    }
}
