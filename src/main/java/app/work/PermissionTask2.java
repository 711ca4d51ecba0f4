package app.work;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import permission.PermissionListener;

/**
 * A request for runtime permissions on behalf of an activity or a fragment (made by
 * app.ui.binding.TaskDispatcher.createPermissionRequest). request runs its steps in turn: the
 * ordinary permissions through the invisible PermissionActivity fragment, then background location
 * and background body sensors, each only when asked for; the special permissions (settings
 * screens) are read as they stand. The listener then learns whether every permission is granted.
 */
public final class PermissionTask2 {

    private static final String FRAGMENT_TAG = "InvisibleFragment";
    private static final String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    private static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";

    public final FragmentActivity activity;
    public final Fragment fragment;
    public final Set<String> normalPermissions;
    public final Set<String> specialPermissions;
    public final Set<String> grantedPermissions = new LinkedHashSet<>();
    public final Set<String> deniedPermissions = new LinkedHashSet<>();
    public final Set<String> permanentDeniedPermissions = new LinkedHashSet<>();
    /** Permissions the user was sent to the settings screen for, asked again on return. */
    public final Set<String> forwardPermissions = new LinkedHashSet<>();
    /** Hears whether every permission was granted. */
    public Consumer<Boolean> callback;

    public PermissionTask2(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions,
            Set<String> specialPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    /** Runs the request; the listener hears the outcome on the main thread. */
    public void request(PermissionListener listener) {
        start(listener::onPermissionResult);
    }

    public void request(app.permission.PermissionListener listener) {
        start(listener::onPermissionResult);
    }

    private void start(Consumer<Boolean> listener) {
        this.callback = listener;
        ChainTask first = new NormalStep(this);
        ChainTask last = first;
        if (normalPermissions.contains(BACKGROUND_LOCATION) || specialPermissions.contains(BACKGROUND_LOCATION)) {
            last = last.next = new BackgroundStep(this, BACKGROUND_LOCATION);
        }
        if (normalPermissions.contains(BODY_SENSORS_BACKGROUND) || specialPermissions.contains(BODY_SENSORS_BACKGROUND)) {
            last.next = new BackgroundStep(this, BODY_SENSORS_BACKGROUND);
        }
        checkSpecialPermissions();
        first.request();
    }

    /** Called by the last step: reports whether nothing was left denied. */
    void onFinished() {
        removeInvisibleFragment();
        if (callback != null) {
            callback.accept(deniedPermissions.isEmpty() && permanentDeniedPermissions.isEmpty());
        }
    }

    boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    void markGranted(String permission) {
        grantedPermissions.add(permission);
        deniedPermissions.remove(permission);
        permanentDeniedPermissions.remove(permission);
    }

    /** The special permissions are granted on settings screens; their state is read here. */
    private void checkSpecialPermissions() {
        Context context = context();
        for (String permission : specialPermissions) {
            boolean granted;
            switch (permission) {
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    granted = Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    granted = Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    granted = Settings.canDrawOverlays(context);
                    break;
                case "android.permission.WRITE_SETTINGS":
                    granted = Settings.System.canWrite(context);
                    break;
                default:
                    // Background location and body sensors are asked for by their own steps.
                    continue;
            }
            if (granted) {
                markGranted(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    /** The fragment that launches the system requests, added once and reused by every step. */
    PermissionActivity invisibleFragment() {
        FragmentManager manager = fragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionActivity) {
            return (PermissionActivity) existing;
        }
        PermissionActivity created = new PermissionActivity();
        manager.beginTransaction().add(created, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return created;
    }

    private void removeInvisibleFragment() {
        FragmentManager manager = fragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            manager.beginTransaction().remove(existing).commitNowAllowingStateLoss();
        }
    }

    /** Asks for the ordinary permissions not yet granted, all at once. */
    static final class NormalStep extends ChainTask {

        NormalStep(PermissionTask2 pb) {
            super(pb);
        }

        @Override
        public void request() {
            Set<String> missing = new LinkedHashSet<>();
            for (String permission : pb.normalPermissions) {
                if (permission.equals(BACKGROUND_LOCATION) || permission.equals(BODY_SENSORS_BACKGROUND)) {
                    continue;
                }
                if (pb.isGranted(permission)) {
                    pb.markGranted(permission);
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                finish();
            } else {
                pb.invisibleFragment().requestNow(pb, missing, this);
            }
        }

        @Override
        public void requestAgain(List<String> permissions) {
            Set<String> again = new LinkedHashSet<>(permissions);
            again.removeIf(permission -> {
                boolean granted = pb.isGranted(permission);
                if (granted) {
                    pb.markGranted(permission);
                }
                return granted;
            });
            if (again.isEmpty()) {
                finish();
            } else {
                pb.invisibleFragment().requestNow(pb, again, this);
            }
        }
    }

    /** Asks for background location or background body sensors, alone, as Android requires. */
    static final class BackgroundStep extends ChainTask {

        private final String permission;

        BackgroundStep(PermissionTask2 pb, String permission) {
            super(pb);
            this.permission = permission;
        }

        @Override
        public void request() {
            // The permission exists from Android 10 (location) or 13 (body sensors); before that it
            // comes with the foreground one.
            int since = permission.equals(BACKGROUND_LOCATION) ? 29 : 33;
            if (Build.VERSION.SDK_INT < since || pb.isGranted(permission)) {
                pb.markGranted(permission);
                finish();
            } else {
                // Counted as denied until the answer moves it to the granted set.
                pb.deniedPermissions.add(permission);
                if (permission.equals(BACKGROUND_LOCATION)) {
                    pb.invisibleFragment().requestAccessBackgroundLocationPermissionNow(pb, this);
                } else {
                    pb.invisibleFragment().requestBodySensorsBackgroundPermissionNow(pb, this);
                }
            }
        }

        @Override
        public void requestAgain(List<String> permissions) {
            request();
        }
    }
}
