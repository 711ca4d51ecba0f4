/*
 * Turns each MediaDrm event into a message on a handler taken from field y of the dispatcher's
 * target. The event code becomes the message's what and the session id its obj. The extra value
 * and data bytes are dropped, and manager is only stored.
 */
package drm;

import android.media.MediaDrm;
import android.os.Handler;

import app.callback.TaskDispatcher;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.f_2 manager;
    public final TaskDispatcher owner;

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        Handler handler = ((com.google.android.exoplayer2.drm.b_2) this.owner.target).y;
        handler.obtainMessage(event, sessionId).sendToTarget();
    }

    public DrmEventListener(com.google.android.exoplayer2.drm.f_2 manager, TaskDispatcher taskDispatcher) {
        this.manager = manager;
        this.owner = taskDispatcher;
    }
}
