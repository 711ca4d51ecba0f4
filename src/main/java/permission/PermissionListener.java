package permission;

/**
 * Told whether the runtime permissions asked for were granted. The request calls
 * onPermissionResult; its listeners name the answer in several ways, so each name hands on to
 * the next and a listener overrides the one it uses.
 */
public interface PermissionListener {

    default void onPermissionResult(boolean granted) {
        onConfirm(granted);
    }

    default void onConfirm(boolean granted) {
        onPickerResult(granted);
    }

    default void onPickerResult(boolean granted) {
        onPermissionGranted(granted);
    }

    default void onPermissionGranted(boolean granted) {
    }
}
