/*
 * Contract for acquiring managed DRM sessions for a format on a given looper, and for reporting a
 * format's crypto class. prepare and release default to no-ops, and preacquire defaults to the
 * shared empty session.
 */
package drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

public interface DrmSessionManagerFactory {
    public static final UnsupportedDrmFactory UNSUPPORTED = new UnsupportedDrmFactory();

    ManagedDrmSession acquireSession(Looper looper, DrmSessionEventListener drmSessionEventListener, Format format);

    Class getCryptoClass(Format format);

    default void prepare() {
    }

    default DrmSession preacquireSession(Looper looper, DrmSessionEventListener drmSessionEventListener, Format format) {
        return DrmSession.EMPTY;
    }

    default void release() {
    }
}
