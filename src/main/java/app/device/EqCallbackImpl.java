/*
 * Swaps the com.galvozo transport of EqModelImpl for RCSP. load still publishes the saved custom
 * EQs first, then reads the EQ attribute of the device in use, and sendToDevice sends a mode and
 * its gains. Each success goes through updateState, so the current-state listener hears the new
 * EQ. A failure is passed to e_2.W with the error and leaves the state as it was.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

/**
 * {@link EqModelImpl} for the Jieli RCSP earbuds: the EQ is read from their settings and set with
 * the controller's EQ command; the state follows what was read or set.
 */
public final class EqCallbackImpl extends EqModelImpl {

    @Override
    public void load() {
        publishSaved();
        RCSPController controller = RCSPController.getInstance();
        // The mask is one bit shifted by the EQ attribute's number, so only the EQ setting is
        // asked for.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 1 << ADVInfoResponse.ATTR_EQ, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, ADVInfoResponse info) {
                updateState((byte) info.getEqMode(), info.getEqGains());
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                com.bumptech.glide.e_2.W("EqModelImpl", "getEqInfo onError " + error);
            }
        });
    }

    @Override
    protected void sendToDevice(byte mode, float[] gains) {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        // With no device in use nothing is sent and no listener is told.
        if (device == null) {
            return;
        }
        controller.configEqInfo(device, mode, gains, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean result) {
                updateState(mode, gains);
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onError " + error);
            }
        });
    }
}
