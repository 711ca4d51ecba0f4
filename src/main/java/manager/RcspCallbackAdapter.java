package manager;

import android.bluetooth.BluetoothDevice;

import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import app.device.DeviceModelImpl;
import app.device.DeviceScanModelImpl;
import app.device.ui.DeviceAddHolder;
import app.manager.DeviceManager;
import drm.ToastUtils;

/**
 * Jieli RCSP connection events for a device model (kind 1) or for the add-device scan (kind 3).
 * Status 1 is connected; 0 and 2 are disconnected or failed. For the scan, a pending connection
 * that succeeds saves the found device, makes it the current one and opens its dashboard; one
 * that fails shows {@code device_connect_fail}.
 */
public final class RcspCallbackAdapter extends BTRcspEventCallback {
    public final int kind;
    public final Object target;

    public RcspCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        String mac = device.getAddress();
        if (kind == 1) {
            DeviceInfo current = DeviceManager.INSTANCE.getCurrentDevice();
            if (current != null && mac.equals(current.getMac()) && status != 3) {
                ((DeviceModelImpl) target).notifyConnection(status == 1);
            }
            return;
        }
        DeviceScanModelImpl scanModel = (DeviceScanModelImpl) target;
        DeviceAddHolder holder = scanModel.pendingConnections.get(mac);
        if (holder == null) {
            return;
        }
        DeviceAddActivity activity = holder.activity;
        if (status == 1) {
            DeviceInfo info = scanModel.foundDevices.get(mac);
            if (info != null) {
                info.setConnected(true);
                DeviceManager.INSTANCE.addDevice(info);
                DeviceManager.INSTANCE.setCurrentAddress(mac);
            }
            if (!activity.isDestroyed()) {
                activity.deviceList.dismissAllowingStateLoss();
            }
            activity.setResult(1);
            activity.startActivity(new android.content.Intent(activity, DeviceSettingsActivity.class));
            activity.finish();
        } else if (status == 0 || status == 2) {
            if (!activity.isDestroyed()) {
                activity.deviceList.dismissAllowingStateLoss();
            }
            ToastUtils.showToast(activity, activity.getString(R.string.device_connect_fail));
        } else {
            return;
        }
        scanModel.pendingConnections.remove(mac);
    }
}
