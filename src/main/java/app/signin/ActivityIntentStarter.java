/*
 * Wraps an Activity and an Intent so that zaa can later launch the intent from that activity for a
 * result. A null intent makes zaa do nothing.
 */
package app.signin;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentStarter extends com.google.android.gms.common.internal.zag {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityIntentStarter(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        // Callers cannot choose the code, so the result always comes back to the activity under
        // request code 2.
        this.requestCode = 2;
    }

    @Override // com.google.android.gms.common.internal.zag
    public final void zaa() {
        final Intent intent = this.intent;
        if (intent != null) {
            final Activity activity = this.activity;
            final int i = this.requestCode;
            activity.startActivityForResult(intent, i);
        }
    }
}
