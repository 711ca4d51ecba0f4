/*
 * Releasable session contract; EMPTY is a shared kind-0 MultiCallback whose release does nothing.
 */
package drm;

public interface DrmSession {

    public static final MultiCallback EMPTY = new MultiCallback(0);

    void release();
}
