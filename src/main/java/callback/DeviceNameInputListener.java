package callback;

import app.callback.EventRouter;
import app.dialog.InputListener;

/**
 * The device rename dialog's answer on the dashboard: the name typed is applied to the earbuds
 * (at most 32 bytes; {@link EventRouter#applyDeviceName}, kind 26, target the
 * DeviceSettingsActivity). Cancelling keeps the old name.
 */
public final class DeviceNameInputListener implements InputListener {
    public final int kind;
    public final Object target;

    public DeviceNameInputListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInput(String text) {
        new EventRouter(kind, target).applyDeviceName(text);
    }

    @Override
    public void onCancel() {
    }
}
