package app.signin;

import android.content.Intent;

public final class FragmentIntentStarter extends FaqTitleViewHolder {
    public final Intent intent;
    public final b7.f_2 fragment;

    public FragmentIntentStarter(Intent intent, b7.f_2 fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override // app.signin.FaqTitleViewHolder
    public final void start() {
        final Intent intent = this.intent;
        if (intent != null) {
            final b7.f_2 fragment = this.fragment;
            // Uses the same request code 2 as ActivityIntentStarter. A null intent skips the
            // launch.
            fragment.startActivityForResult(intent, 2);
        }
    }
}
