/*
 * Refreshes DeviceSelectActivity's device list from an observed List and marks the activity's
 * macInfo as the selected entry.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.ui.device.DeviceSelectActivity;

import app.adapter.DeviceListAdapter;

import java.util.List;

public final class DeviceSelectObserver implements Observer {
    public final DeviceSelectActivity activity;

    public DeviceSelectObserver(DeviceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        this.activity.deviceAdapter.setItems(list);
        DeviceListAdapter deviceListAdapter = this.activity.deviceAdapter;
        String str = this.activity.macInfo;
        // selectedMac is set after setItems, and notifyDataSetChanged redraws every row so the
        // highlight matches the new list.
        deviceListAdapter.selectedMac = str;
        deviceListAdapter.notifyDataSetChanged();
    }
}
