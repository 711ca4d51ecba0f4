package app.work;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

import function.TaskCallback;

/**
 * The invisible fragment that asks the system for permissions on behalf of a
 * {@link PermissionTask2}: it launches the request, takes each answer through a
 * {@link ResultCallback} and hands the follow-up to the main thread, where the request's
 * {@link ChainTask} goes on.
 */
public final class PermissionActivity extends Fragment {
    /** Permission requests this process has launched. */
    public static int requestCount;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public PermissionTask2 pb;
    public ChainTask task;

    public final ActivityResultLauncher<String[]> normalLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback(this, 0));
    public final ActivityResultLauncher<String> backgroundLocationLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 1));
    public final ActivityResultLauncher<String> bodySensorsBackgroundLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 7));

    /** Asks for the given ordinary permissions; the answer goes to the chain task. */
    public final void requestNow(PermissionTask2 pb, Set<String> permissions, ChainTask task) {
        this.pb = pb;
        this.task = task;
        requestCount++;
        normalLauncher.launch(permissions.toArray(new String[0]));
    }

    public final void requestAccessBackgroundLocationPermissionNow(PermissionTask2 pb, ChainTask task) {
        this.pb = pb;
        this.task = task;
        requestCount++;
        backgroundLocationLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    public final void requestBodySensorsBackgroundPermissionNow(PermissionTask2 pb, ChainTask task) {
        this.pb = pb;
        this.task = task;
        requestCount++;
        bodySensorsBackgroundLauncher.launch("android.permission.BODY_SENSORS_BACKGROUND");
    }

    /** Runs the follow-up on the main thread, after the result callback has returned. */
    public final void post(TaskCallback callback) {
        handler.post(new BackgroundTask(0, callback));
    }

    /** False when the fragment was recreated without its request, which then ends here. */
    public final boolean isReady() {
        if (pb == null || task == null) {
            Log.w("PermissionActivity", "PermissionTask2 and ChainTask should not be null");
            return false;
        }
        return true;
    }

    /**
     * Sorts the answers into the request's sets: granted, denied (the system may ask again) and
     * permanently denied; then the chain goes on.
     */
    public final void onRequestNormalPermissionsResult(Map<String, Boolean> results) {
        if (!isReady()) {
            return;
        }
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            String permission = entry.getKey();
            if (Boolean.TRUE.equals(entry.getValue())) {
                pb.grantedPermissions.add(permission);
                pb.deniedPermissions.remove(permission);
                pb.permanentDeniedPermissions.remove(permission);
            } else if (shouldShowRequestPermissionRationale(permission)) {
                pb.deniedPermissions.add(permission);
            } else {
                pb.permanentDeniedPermissions.add(permission);
                pb.deniedPermissions.remove(permission);
            }
        }
        task.finish();
    }
}
