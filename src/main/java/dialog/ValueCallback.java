package dialog;

/**
 * Receives the device name entered in the rename dialog.
 */
public interface ValueCallback {

    void applyDeviceName(String name);
}
