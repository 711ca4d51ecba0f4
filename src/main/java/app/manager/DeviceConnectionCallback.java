/*
 * Tracks the connection of one SPP device. On connect it registers an MTU payload handler for
 * device-info replies, sends a device-info request, and sets the model to state 2. On disconnect
 * it sets the model to state 0. Auth results are ignored.
 */
package app.manager;

import android.bluetooth.BluetoothDevice;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.payloadhandler.MtuPayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.ABDevice;
import com.bumptech.glide.e_2;

import device.spp.SppDevice;

public final class DeviceConnectionCallback implements ABDevice.ConnectionStateCallback {

    public final DeviceManager manager;
    public final DefaultDeviceCommManager commManager;
    public final SppDevice deviceModel;
    public final BluetoothDevice device;

    public DeviceConnectionCallback(DeviceManager manager,
                             DefaultDeviceCommManager commManager,
                             SppDevice deviceModel,
                             BluetoothDevice device) {
        this.manager = manager;
        this.commManager = commManager;
        this.deviceModel = deviceModel;
        this.device = device;
    }

    @Override
    public final void onConnected(BluetoothDevice btDevice) {
        e_2.W("DeviceManager", "mac = " + btDevice.getAddress() + " onConnected");
        // Registered before the request on the next line is sent, so the reply handler is already
        // in place when the answer comes back.
        commManager.registerDeviceInfoCallback((byte) -1, MtuPayloadHandler.class,
                new com.galvozo.devicemanager.f_2(1, commManager));
        commManager.sendRequest(new DeviceInfoRequest((byte) -1));
        DeviceManager.setDeviceState(deviceModel, 2);
    }

    @Override
    public final void onDisconnected() {
        // Logs the address of the device given at construction, because this callback gets no
        // device argument.
        e_2.W("DeviceManager", "mac = " + device.getAddress() + " onDisconnected");
        DeviceManager.setDeviceState(deviceModel, 0);
    }

    @Override
    public final void onReceiveAuthResult(ABDevice device, boolean result) {
    }
}
