/*
 * Turns the shared device list into list items and posts them to
 * DeviceDisconnectViewModel.devicesLiveData; disconnect triggers this after a device is removed.
 */
package app.user;

import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.DeviceListItem;

import java.util.ArrayList;

public final class DeviceListMapper {
    public final DeviceDisconnectViewModel viewModel;

    public DeviceListMapper(DeviceDisconnectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void convertToItems(ArrayList devices) {
        DeviceDisconnectViewModel model = viewModel;
        ArrayList items = new ArrayList();
        // Every element must be a DeviceInfo or the loop throws ClassCastException. An empty list
        // posts an empty item list.
        for (DeviceInfo info : (ArrayList<DeviceInfo>) devices) {
            DeviceListItem item = new DeviceListItem(info);
            String deviceName = item.getDeviceName();
            if (deviceName != null) {
                item.setDeviceName(deviceName);
            }
            items.add(item);
        }

        model.devicesLiveData.postValue(items);
    }
}
