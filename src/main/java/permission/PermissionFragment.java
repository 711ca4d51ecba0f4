package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.function.Consumer;

/**
 * Asks the user for runtime permissions on behalf of a screen: a fragment without a view is added
 * to the screen, makes the request and reports whether every permission was granted, then leaves.
 * When every permission is already held, no fragment is added and the answer comes at once.
 */
public class PermissionFragment extends Fragment {

    public static final int REQUEST_CODE = 10086;
    private static final String TAG = "PermissionFragment";

    private Consumer<Boolean> result;
    private String[] permissions;

    /** Whether the context holds every one of the permissions; none counts as all. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests the permissions the screen lacks and hands true to result when all are granted. */
    public static void request(FragmentActivity activity, String[] permissions, Consumer<Boolean> result) {
        if (hasPermissions(activity, permissions)) {
            result.accept(true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        fragment.permissions = permissions;
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.startRequest(permissions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored without its caller has no one to answer; it leaves at once.
        if (result == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Shows the system's permission request for these permissions. */
    @SuppressWarnings("deprecation")
    public void startRequest(String[] permissions) {
        this.permissions = permissions;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        finish(granted);
    }

    /** The user declined before the request was shown: the answer is no. */
    public void onPermissionDenied() {
        finish(false);
    }

    private void finish(boolean granted) {
        Consumer<Boolean> callback = result;
        result = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (callback != null) {
            callback.accept(granted);
        }
    }
}
