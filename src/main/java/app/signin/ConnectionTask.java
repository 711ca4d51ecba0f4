/*
 * Turns a stored status code and optional extras into a ConnectionResult. It first calls r(1,
 * null) on the listener, then hands the outcome to the subclass through onResult. Subclasses
 * decide through isReady whether a zero code needs reporting at all.
 */
package app.signin;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionTask {
    public final ItemLongClickListener client;
    public final ItemLongClickListener clientCopy;
    public Object result;
    public boolean delivered;
    public final int statusCode;
    public final Bundle extras;

    public ConnectionTask(ItemLongClickListener obj, int i, Bundle bundle) {
        this.client = obj;
        this.clientCopy = obj;
        this.result = Boolean.TRUE;
        this.delivered = false;
        this.statusCode = i;
        this.extras = bundle;
    }

    /**
     * Code 0 reports nothing unless isReady returns false, which yields code 8. Any other code is
     * passed on unchanged, with the "pendingIntent" parcelable when extras exist. For example,
     * code 4 with extras holding an intent gives ConnectionResult(4, intent); with null extras it
     * gives ConnectionResult(4, null).
     */
    public final void deliverResult() {
        PendingIntent pendingIntent = null;
        int code = this.statusCode;
        ItemLongClickListener listener = this.client;
        if (code == 0) {
            if (!isReady()) {
                listener.r(1, null);
                onResult(new ConnectionResult(8, null));
            }
        } else {
            listener.r(1, null);
            Bundle bundle = this.extras;
            if (bundle != null) {
                pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
            }
            onResult(new ConnectionResult(code, pendingIntent));
        }
    }

    public abstract boolean isReady();

    public abstract void onResult(ConnectionResult connectionResult);
}
