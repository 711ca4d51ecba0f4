package permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for runtime permissions from a screen of the earphone part: the permissions are
 * added, then request (or start) asks for the missing ones and tells the callback whether all
 * were granted. The class is named from several packages; those names extend this one.
 */
public class ChatItemBinding {

    public final Context context;
    public final List<String> permissions = new ArrayList<>();

    public ChatItemBinding(Context context) {
        this.context = context;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionFragment.hasPermissions(context, permissions);
    }

    public ChatItemBinding addPermissions(String[] added) {
        for (String permission : added) {
            if (permission != null && !permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        return this;
    }

    public ChatItemBinding setArgs(String[] added) {
        return addPermissions(added);
    }

    public ChatItemBinding permission(String added) {
        return addPermissions(new String[]{added});
    }

    public void request(com.jieli.bluetooth.impl.c_2 callback) {
        PermissionFragment.request((FragmentActivity) context, permissions.toArray(new String[0]), callback::onPermissionGranted);
    }

    public void start(com.jieli.bluetooth.impl.c_2 callback) {
        request(callback);
    }
}
