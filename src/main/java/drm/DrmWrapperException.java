/*
 * Checked exception that only wraps another exception as its cause.
 */
package drm;

public final class DrmWrapperException extends Exception {
    public DrmWrapperException(Exception exc) {
        super(exc);
    }
}
