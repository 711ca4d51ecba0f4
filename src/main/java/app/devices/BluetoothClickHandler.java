/*
 * Routes a tap on the device list screen to an action of the owning fragment. The action is chosen
 * by the kind fixed at construction. Kinds 0 and 1 both start the add-device flow. Kind 2 and
 * every other value try to reconnect the device whose MAC DeviceManager reports as selected. That
 * reconnect path does nothing when no MAC is selected, and shows the fragment's Bluetooth-disabled
 * tip when there is no adapter or it is off.
 */
package app.devices;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import app.manager.DeviceManager;
import app.manager.DeviceRepository;

public final class BluetoothClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch taken in onClick; any value other than 0 or 1 behaves exactly like 2.
     */
    public final int kind;
    public final DeviceListFragment owner;

    public BluetoothClickHandler(DeviceListFragment deviceListFragment, int kind) {
        this.kind = kind;
        this.owner = deviceListFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DeviceListFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                int state = DeviceListFragment.INITIAL_STATE;
                fragment.onAddDeviceClick();
                break;
            }
            case 1: {
                int state = DeviceListFragment.INITIAL_STATE;
                fragment.onAddDeviceClick();
                break;
            }
            case 2: {
                int state = DeviceListFragment.INITIAL_STATE;
                fragment.getClass();
                HashMap deviceCache = DeviceManager.deviceCache;
                DeviceRepository.INSTANCE.getClass();
                // TextUtils.isEmpty covers both null and an empty MAC, so a tap with no selected
                // device is ignored without any tip.
                if (!TextUtils.isEmpty(DeviceManager.getSelectedMac())) {
                    String mac = DeviceManager.getSelectedMac();
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // getDefaultAdapter returns null on hardware without Bluetooth, so both that
                    // case and a switched-off adapter lead to the tip instead of a connection
                    // attempt.
                    if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                        fragment.showBluetoothDisabledTip();
                        break;
                    } else {
                        // Passes 0 as the first argument, whereas the list observer passes the
                        // fragment's retryCount when it reconnects.
                        fragment.connectDevice(0, mac);
                    }
                }
                break;
            }
            default: {
                int state = DeviceListFragment.INITIAL_STATE;
                fragment.getClass();
                HashMap deviceCache = DeviceManager.deviceCache;
                DeviceRepository.INSTANCE.getClass();
                if (!TextUtils.isEmpty(DeviceManager.getSelectedMac())) {
                    String mac = DeviceManager.getSelectedMac();
                    BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
                    if (defaultAdapter2 == null || !defaultAdapter2.isEnabled()) {
                        fragment.showBluetoothDisabledTip();
                        break;
                    } else {
                        fragment.connectDevice(0, mac);
                    }
                }
                break;
            }
        }
    }
}
