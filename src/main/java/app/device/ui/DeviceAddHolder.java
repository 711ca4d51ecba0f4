/*
 * Keeps a reference to a DeviceAddActivity; the constructor stores only the activity.
 */
package app.device.ui;

import com.belnovel.audio.ui.device.DeviceAddActivity;

public final class DeviceAddHolder {
    public final DeviceAddActivity activity;

    public DeviceAddHolder(DeviceAddActivity activity, String mac) {
        this.activity = activity;
    }
}
