/*
 * Observes LiveData for the device list screen, with its behaviour chosen by kind. Kind 1 receives
 * the device list and pulls the selected device out into the header card. It reconnects that
 * device when it reports connected under a MAC other than the manager's connectedMac. It then
 * gives the remaining items plus one default-constructed item to the adapter, and switches the
 * screen sections by the final count. Any other kind takes the value as a DeviceInfo and only
 * passes a text form of it, with the fragment's tag, to a helper.
 */
package app.devices;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.d0_2;

import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.DeviceListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.ui.binding.FragmentDeviceListBinding;

public final class DeviceListObserver implements d0_2 {
    /**
     * 1 selects list handling; every other value selects the DeviceInfo branch.
     */
    public final int kind;
    public final DeviceListFragment owner;

    public DeviceListObserver(DeviceListFragment deviceListFragment, int kind) {
        this.kind = kind;
        this.owner = deviceListFragment;
    }

    @Override
    public final void l(Object value) {
        int kind = this.kind;
        DeviceListFragment fragment = this.owner;
        switch (kind) {
            default: {
                DeviceInfo autoDeviceInfo = (DeviceInfo) value;
                int state = DeviceListFragment.INITIAL_STATE;
                fragment.getClass();
                // A null DeviceInfo is ignored.
                if (autoDeviceInfo != null) {
                    String namePrefix = "autoDeviceInfo:" + autoDeviceInfo.toString();
                    String tag = fragment.tag;
                    com.bumptech.glide.e_2.W(tag, namePrefix);
                }
                break;
            }
            case 1: {
                List deviceList = (List) value;
                MutableLiveData loadingState = fragment.loadingState;
                if (deviceList != null && !deviceList.isEmpty()) {
                    // The selected device is shown separately and taken out of the list.
                    for (DeviceListItem item : (List<DeviceListItem>) deviceList) {
                        HashMap deviceCache = DeviceManager.deviceCache;
                        DeviceManager manager = DeviceRepository.INSTANCE;
                        manager.getClass();
                        // An item is skipped unless a MAC is selected and equals the item's MAC,
                        // so at most one item is handled here; with no selection the header views
                        // keep their previous content.
                        if (TextUtils.isEmpty(DeviceManager.getSelectedMac()) || !DeviceManager.getSelectedMac().equals(item.getMac())) {
                            continue;
                        }
                        // Reconnects only when the item says it is connected but the manager's
                        // connectedMac names a different device, reusing the fragment's
                        // retryCount.
                        if (item.isConnected() && !item.getMac().equals(manager.connectedMac)) {
                            String mac = item.getMac();
                            fragment.connectDevice(fragment.retryCount, mac);
                        }
                        ((FragmentDeviceListBinding) fragment.binding).ivDeviceIcon.setImageResource(item.getIconResId());
                        ((FragmentDeviceListBinding) fragment.binding).tvDeviceName.setText(item.getDeviceName());
                        ((FragmentDeviceListBinding) fragment.binding).connectIndicator.setSelected(item.isConnected());
                        ((FragmentDeviceListBinding) fragment.binding).tvConnectState.setSelected(item.isConnected());
                        ((FragmentDeviceListBinding) fragment.binding).tvConnectState.setText(item.isConnected() ? R.string.connected : R.string.disconnected);
                        // Removing during the for-each is followed at once by break, so the
                        // iterator is never advanced after the list changed.
                        deviceList.remove(item);
                        break;
                    }
                    // Set before the extra item is appended, so it is false when the selected
                    // device was the only entry.
                    loadingState.setValue(!deviceList.isEmpty());
                    // The appended default item is counted in size below, so a list that held only
                    // the selected device ends with size 1 and shows the no-other-device view.
                    deviceList.add(new DeviceListItem());
                    fragment.deviceAdapter.setList(deviceList);
                } else {
                    loadingState.setValue(Boolean.FALSE);
                    fragment.deviceAdapter.setList(new ArrayList());
                }
                // Example: three devices with one selected leave two, and the appended item makes
                // 3, so the header and other-device sections show. A null or empty list gives 0,
                // so only the empty view shows (0 is VISIBLE, 8 is GONE).
                int size = deviceList != null && !deviceList.isEmpty() ? deviceList.size() : 0;
                ((FragmentDeviceListBinding) fragment.binding).emptyView.setVisibility(size == 0 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).noOtherDeviceView.setVisibility(size == 1 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).currentDeviceView.setVisibility(size != 0 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).ivDeviceIcon.setVisibility(size != 0 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).tvDeviceName.setVisibility(size != 0 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).deviceActionView.setVisibility(size != 0 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).deviceStatusView.setVisibility(size != 0 ? 0 : 8);
                ((FragmentDeviceListBinding) fragment.binding).otherDeviceView.setVisibility(size > 1 ? 0 : 8);
                break;
            }
        }
    }
}
