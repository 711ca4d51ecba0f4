/*
 * Picks a device view as the status source from the shared manager's device type when the model is
 * built, and keeps it under two field names.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import app.device.DeviceView;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.adapters.MultiTypeHolder;

public final class DeviceStatusViewModel extends ViewModel {
    public final DeviceView statusSource;
    /** The same source under the name the more-settings confirm uses. */
    public final DeviceView protocolSource;
    public MutableLiveData statusLiveData;

    public DeviceStatusViewModel() {
        HashMap devices = DeviceManager.deviceMap;
        DeviceManager mgr = DeviceManagerHolder.instance;
        // Type 1 devices get the view built with 23; every other type gets a MultiTypeHolder.
        // protocolSource refers to this same object.
        if (mgr.getDeviceType() == 1) {
            this.statusSource = new com.bumptech.glide.c_2(23);
        } else {
            this.statusSource = new MultiTypeHolder();
        }
        this.protocolSource = this.statusSource;
    }
}
