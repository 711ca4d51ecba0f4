/*
 * Replaces the DeviceAddActivity adapter's items with each list emitted by the observed LiveData.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.ui.device.DeviceAddActivity;

import java.util.List;

public final class DeviceAddObserver implements Observer {
    public final DeviceAddActivity activity;

    public DeviceAddObserver(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast expects the observed source to emit a List, and any other value throws
        // ClassCastException.
        List list = (List) obj;
        activity.adapter.setItems(list);
    }
}
