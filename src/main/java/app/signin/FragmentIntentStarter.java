/*
 * Holds a Fragment and an Intent so that zaa launches the intent from that fragment for a result,
 * with the fixed request code 2. A null intent leaves zaa doing nothing.
 */
package app.signin;

import android.content.Intent;

public final class FragmentIntentStarter extends com.google.android.gms.common.internal.zag {
    public final Intent intent;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentIntentStarter(Intent intent, androidx.fragment.app.Fragment fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.common.internal.zag
    public final void zaa() {
        final Intent intent = this.intent;
        if (intent != null) {
            final androidx.fragment.app.Fragment fragment = this.fragment;
            fragment.startActivityForResult(intent, 2);
        }
    }
}
