/*
 * Runs when the user returns from a system settings screen for one special permission, picked by
 * the code given at construction. It rechecks that permission's current state the same way
 * PermissionTask2 does before the request starts. It records the outcome in the shared
 * PermissionTask2 sets, then finishes the fragment's current ChainTask, which starts the next step
 * or makes the request report.
 */
package app.work;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import function.TaskCallback;

/**
 * Back from a system settings screen for a special permission (code 4: install packages, 5: all
 * files access, 6: notifications, 7: draw over other apps, 8: modify system settings): the
 * permission's state goes into the request's sets, then the chain goes on.
 */
public final class ActivityTask implements TaskCallback {
    public final PermissionActivity owner;
    public final int code;

    public ActivityTask(PermissionActivity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override // function.TaskCallback
    public final Object invoke() {
        // A fragment recreated without its request has nothing to update, so neither the sets nor
        // the chain are touched.
        if (!owner.isReady()) {
            return kotlin.Unit.INSTANCE;
        }
        Context context = owner.requireContext();
        String permission;
        boolean granted;
        switch (code) {
            case 4:
                permission = "android.permission.REQUEST_INSTALL_PACKAGES";
                // Before API 26 this permission needs no settings screen, so it counts as granted;
                // all files access does the same below API 30.
                granted = Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
                break;
            case 5:
                permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
                granted = Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
                break;
            case 6:
                permission = "android.permission.POST_NOTIFICATIONS";
                granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
                break;
            case 7:
                permission = "android.permission.SYSTEM_ALERT_WINDOW";
                granted = Settings.canDrawOverlays(context);
                break;
            // Code 8 and any code not listed above land here.
            default:
                permission = "android.permission.WRITE_SETTINGS";
                granted = Settings.System.canWrite(context);
                break;
        }
        PermissionTask2 pb = owner.pb;
        // A grant moves the permission out of both denied sets, so an earlier refusal no longer
        // counts against the final report.
        if (granted) {
            pb.grantedPermissions.add(permission);
            pb.deniedPermissions.remove(permission);
            pb.permanentDeniedPermissions.remove(permission);
        } else {
            // A refusal only joins the denied set, which is enough to make the request report
            // false when it finishes.
            pb.deniedPermissions.add(permission);
        }
        // Finishing the step lets the next one run, or makes the request report if it was the
        // last.
        owner.task.finish();
        return kotlin.Unit.INSTANCE;
    }
}
