package special;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The permissions that are not granted in the ordinary runtime dialog but on a settings screen or
 * in a request of their own: background location, background body sensors, installing packages,
 * all-files access, notifications, drawing over other apps and changing system settings.
 */
public final class SpecialPermissions {

    public static final Set<String> ALL = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.BODY_SENSORS_BACKGROUND",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS")));

    private SpecialPermissions() {
    }
}
