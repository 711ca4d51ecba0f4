package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the scanner given as the intent and reads back what it scanned (the "SCAN_RESULT" extra),
 * or null when it was left without a result.
 */
public final class ActivityLaunchCallback extends ActivityResultContract<Intent, String> {
    public final int kind;
    public final Activity activity;

    public ActivityLaunchCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("SCAN_RESULT") : null;
    }
}
