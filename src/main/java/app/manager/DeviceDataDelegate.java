/*
 * Passes each device's incoming bytes to the comm manager's handleData and then logs them in the
 * form d_2.b gives. Outgoing bytes are only logged.
 */
package app.manager;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.models.ABDevice;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

public final class DeviceDataDelegate implements ABDevice.DataDelegate {

    public final DefaultDeviceCommManager commManager;

    public DeviceDataDelegate(DefaultDeviceCommManager commManager) {
        this.commManager = commManager;
    }

    @Override
    public final void onReceiveData(byte[] data) {
        commManager.handleData(data);
        e_2.r("DeviceManager", "onReceiveData " + d_2.b(data));
    }

    @Override
    public final void onWriteData(byte[] data) {
        e_2.r("DeviceManager", "onWriteData " + d_2.b(data));
    }
}
