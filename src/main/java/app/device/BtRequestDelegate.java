/*
 * Sends the OtaManager's requests through the FirmwareUpgradeManager's commManager, which is read
 * again on every call. While that field is null a request is dropped silently, and for the second
 * overload its callback is never invoked.
 */
package app.device;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.OtaManager;

public final class BtRequestDelegate implements OtaManager.RequestDelegate {

    public final FirmwareUpgradeManager model;

    public BtRequestDelegate(FirmwareUpgradeManager model) {
        super();
        this.model = model;
    }

    @Override
    public final void sendRequest(Request request) {
        DeviceCommManager manager = model.commManager;
        if (manager == null) {
            return;
        }
        manager.sendRequest(request);
    }

    @Override
    public final void sendRequest(Request request, DeviceCommManager.RequestCallback callback) {
        DefaultDeviceCommManager manager = model.commManager;
        if (manager == null) {
            return;
        }
        manager.sendRequest(request, callback);
    }
}
