/*
 * Collects BLE advertisements from supported products into a map keyed by classic MAC. It
 * publishes them to an RcspViewModel list, optionally filtered by product id. It also follows SPP
 * connections started from the add-device screen. pendingConnections maps an address to its
 * DeviceAddHolder. A state change for that address either schedules follow-up work 1.5 seconds
 * later on connect, or shows a failure toast and drops the entry. The constructor registers the
 * model with both the RCSP controller and DeviceManager.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.belnovel.audio.R;
import com.belnovel.audio.data.BleAdvMsg;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.DeviceListItem;
import com.belnovel.audio.ui.device.DeviceAddActivity;

import app.device.ui.DeviceAddHolder;
import app.manager.BluetoothManager;
import app.manager.ManagerHolder;
import app.manager.DeviceListener;
import app.manager.DeviceManager;
import manager.RcspCallbackAdapter;
import app.manager.ScanListener;
import product.FeedbackSource;
import device.spp.SppDevice;
import text.TextUtil;
import drm.ToastUtils;
import app.user.RcspViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DeviceScanModelImpl extends ScanListener implements DeviceListener {

    public final BluetoothManager scanConfig;
    public final RcspCallbackAdapter rcspEventListener;

    /**
     * Keyed by the EDR MAC from the advertisement. A repeated advertisement from the same device
     * replaces its entry, but insertion order keeps that device's place in the list.
     */
    public final LinkedHashMap<String, DeviceInfo> foundDevices;
    /**
     * Keyed by SPP device address. In this class, entries are removed only when a state other than
     * connected arrives.
     */
    public final HashMap<String, DeviceAddHolder> pendingConnections;
    /**
     * While this is null, notifyDeviceList publishes nothing. Once set, its target is cast to
     * RcspViewModel.
     */
    public com.jieli.bluetooth.impl.c_2 listHolder;
    /** The found devices and the pending connections, under the names other callers use. */
    public final LinkedHashMap<String, DeviceInfo> devices;
    public final HashMap<String, DeviceAddHolder> connecting;

    /**
     * 0 means no filter. Any other value keeps only devices with that product id.
     */
    public int productFilter;

    public DeviceScanModelImpl() {
        this.scanConfig = ManagerHolder.instance;
        this.productFilter = 0;
        this.foundDevices = new LinkedHashMap<>();
        this.pendingConnections = new HashMap<>();
        this.devices = foundDevices;
        this.connecting = pendingConnections;

        this.rcspEventListener = new RcspCallbackAdapter(3, this);
        RCSPController.getInstance().addBTRcspEventCallback(rcspEventListener);

        DeviceManager.addListener(this);
    }

    @Override
    public void onDevicesLoaded(ArrayList devices) {
    }

    @Override
    public void onDeviceAdded(DeviceInfo device) {
    }

    @Override
    public void onDeviceStateChanged(SppDevice sppDevice, int state) {
        com.bumptech.glide.e_2.W("DeviceScanModelImpl", "onSppConnection " + sppDevice.deviceAddress() + " state = " + state);

        // Events for an address with no pending connection are ignored.
        DeviceAddHolder dialogDeviceItemBinding = pendingConnections.get(sppDevice.deviceAddress());
        if (dialogDeviceItemBinding == null) {
            return;
        }
        // State 2 means connected. The follow-up is posted 1500 ms later on a Handler tied to the
        // calling thread's looper, and the entry stays in the map here.
        if (state == 2) {
            new Handler().postDelayed(new android.support.v4.media.f_2(this,
                    sppDevice, dialogDeviceItemBinding, 12), 1500L);
        } else {
            DeviceAddActivity activity = dialogDeviceItemBinding.activity;
            // The list call is skipped on a destroyed activity, but the toast and the map removal
            // still happen.
            if (!activity.isDestroyed()) {
                activity.deviceList.i(false, false);
            }
            ToastUtils.showToast(activity, activity.getString(R.string.device_connect_fail));

            pendingConnections.remove(sppDevice.deviceAddress());
        }
    }

    @Override
    public void onDeviceStatusChanged(DeviceInfo device, int status) {

    }

    @Override
    public void onAdvertisementReceived(BluetoothDevice device, BleAdvMsg advMsg) {
        // A device is accepted only if its advertised pid matches some FeedbackSource. With a null
        // device nothing is added, but the list is still republished.
        boolean isValidDevice = false;
        if (device != null) {
            int pid = advMsg.getPid();
            for (FeedbackSource source : FeedbackSource.values()) {
                if (source.getPid() == pid) {
                    isValidDevice = true;
                    break;
                }
            }
        }
        if (isValidDevice) {
            FeedbackSource feedbackSource = FeedbackSource.fromPid(advMsg.getPid());
            if (feedbackSource != null) {
                com.bumptech.glide.e_2.W("DeviceScanModelImpl", "dealDiscoveryDevice = " + advMsg);
                String deviceName = device.getName();
                // A device with an empty name takes the product's name instead.
                if (TextUtil.isEmpty(deviceName)) {
                    deviceName = feedbackSource.getName();
                }
                boolean bleConnect;
                int state = advMsg.getEdrConnectState();

                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setMac(advMsg.getEdrMac());
                deviceInfo.setBleMac(device.getAddress());
                deviceInfo.setDeviceName(deviceName);
                deviceInfo.setBrandId(advMsg.getBid());
                deviceInfo.setLicense(advMsg.getLicense());
                deviceInfo.setProductId(feedbackSource.getPid());
                // The color id receives the EDR connect state, the same value used to pick the
                // icon and the image.
                deviceInfo.setColorId(advMsg.getEdrConnectState());
                deviceInfo.setIconResId(feedbackSource.getIconResId(state));
                deviceInfo.setImageResId(feedbackSource.getImageResId(state));
                deviceInfo.setProductName(feedbackSource.getName());
                // Connected means EDR connect state 1. For example, state 0 leaves the device
                // shown as not connected.
                bleConnect = advMsg.getEdrConnectState() == 1;
                deviceInfo.setConnected(bleConnect);

                foundDevices.put(deviceInfo.getMac(), deviceInfo);
            }
        }
        // This runs for every advertisement, including rejected ones, so the published list is
        // refreshed each time.
        notifyDeviceList();
    }

    public void notifyDeviceList() {
        if (this.listHolder == null) {
            return;
        }
        // A fresh list is built on every call. For example, with productFilter 3 only devices
        // whose product id is 3 are kept.
        ArrayList<DeviceInfo> devices = new ArrayList<>();
        if (this.productFilter == 0) {
            devices.addAll(this.foundDevices.values());
        } else {
            for (DeviceInfo deviceInfo : this.foundDevices.values()) {
                if (deviceInfo.getProductId() == this.productFilter) {
                    devices.add(deviceInfo);
                }
            }
        }
        RcspViewModel rcspViewModel = (RcspViewModel) this.listHolder.target;
        ArrayList<DeviceListItem> items = new ArrayList<>();
        for (DeviceInfo deviceInfo : devices) {
            DeviceListItem item = new DeviceListItem(deviceInfo);
            item.setIconResId(deviceInfo.getIconResId());
            items.add(item);
        }
        // postValue allows this to run off the main thread. LiveData then delivers the most
        // recently posted list on the main thread.
        rcspViewModel.rcspLiveData.postValue(items);
    }

}
