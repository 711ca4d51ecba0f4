/*
 * A session that does no DRM work. acquire and release ignore their listener, and it reports no
 * scheme data and no secure-decoder need. It gives the default scheme UUID and a fixed state of 1.
 * It only keeps the manager passed to its constructor.
 */
package drm;

import java.util.UUID;

import constants.DrmSchemes;

public final class DummyDrmSession implements ManagedDrmSession {
    public final DrmSessionManager manager;

    @Override
    public final void acquire(DrmSessionEventListener drmSessionEventListener) {
    }

    @Override
    public final DrmInitData getSchemeData() {
        return null;
    }

    @Override
    public final UUID getSchemeUuid() {
        return DrmSchemes.defaultUuid;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final DrmSessionManager getManager() {
        return this.manager;
    }

    @Override
    public final boolean requiresSecureDecoder() {
        return false;
    }

    @Override
    public final void release(DrmSessionEventListener drmSessionEventListener) {
    }

    public DummyDrmSession(DrmSessionManager drmSessionManager) {
        this.manager = drmSessionManager;
    }
}
