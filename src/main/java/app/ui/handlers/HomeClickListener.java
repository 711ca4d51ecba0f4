/*
 * Dispatches the home screen's clicks by the index given at construction. Index 0 closes the
 * screen, 1 opens settings, 4 checks the connection before opening the user-info or login page,
 * and 5 fills and shows the device-selection dialog with currently connected Bluetooth devices.
 * Every other index hands a HomeNavigator numbered 1 to 9 to checkAudioPermission.
 * HomeNavigator.perform handles those indices and passes a second navigator numbered 10 to 18 to
 * checkLoginThen, and that navigator's onReady opens the feature page. For example, index 7 builds
 * navigator 3, which builds navigator 11, which opens ConvTranslationActivity.
 */
package app.ui.handlers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import analytics.AnalyticsManager;
import app.core.RecordDaoProvider;
import app.dialog2.DeviceSelectDialog;
import anim.AnimationType;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 11 have their own branch. Any other value takes the default, which builds
     * navigator 4 and so ends at FreeTalkActivity.
     */
    public final int actionIndex;
    public final AIHomeActivity activity;

    public HomeClickListener(AIHomeActivity activity, int index) {
        this.actionIndex = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionIndex;
        AIHomeActivity aIHomeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.finish();
                return;
            case 1:
                int i3 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                AnalyticsManager.openPage(aIHomeActivity, SettingsActivity.class);
                return;
            case 2:
                int i4 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 5));
                return;
            case 3:
                int i5 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 7));
                return;
            case 4:
                int i6 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                // The connection counts as up only when a ConnectivityManager exists and its
                // active network is present and connected. With no manager the flag stays false
                // and the network tip is shown.
                ConnectivityManager connectivityManager = (ConnectivityManager) aIHomeActivity.getSystemService("connectivity");
                boolean z = true;
                boolean z2 = false;
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        z = false;
                    }
                    z2 = z;
                }
                if (!z2) {
                    aIHomeActivity.showNetworkTip();
                    return;
                } else if (AnimationType.userSession.b) {
                    AnalyticsManager.openPage(aIHomeActivity, UserInfoActivity.class);
                    return;
                } else {
                    AnalyticsManager.openPage(aIHomeActivity, LoginActivity.class);
                    return;
                }
            case 5:
                DeviceSelectDialog deviceSelectDialog = aIHomeActivity.tipDialog;
                // If the dialog is already attached, the click is ignored so the same fragment is
                // not added twice.
                if (deviceSelectDialog.isAdded()) {
                    return;
                }
                // The listener and the device list are both set before the call to m at the end,
                // so the dialog receives the list built on this click.
                deviceSelectDialog.listener = new HomeDeviceSelectListener(aIHomeActivity);
                RecordDaoProvider.dao.getClass();
                ArrayList<DeviceInfo> arrayList = new ArrayList<>();
                // From API 31 on, bonded devices are only read when BLUETOOTH_CONNECT is granted.
                // Without it the list stays empty and the dialog still opens with no entries.
                if (Build.VERSION.SDK_INT <= 30 || androidx.core.content.ContextCompat.checkSelfPermission(com.bumptech.glide.e_2.h, "android.permission.BLUETOOTH_CONNECT") == 0) {
                    Set<BluetoothDevice> set = new HashSet<>();
                    // With no default adapter the set stays empty, so no devices are listed.
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (defaultAdapter != null) {
                        set = defaultAdapter.getBondedDevices();
                    }
                    // Only bonded devices that are currently connected are listed. A device whose
                    // address fails the address check is skipped.
                    for (BluetoothDevice bluetoothDevice : set) {
                        boolean connected = false;
                        String address = bluetoothDevice.getAddress();
                        if (BluetoothAdapter.checkBluetoothAddress(address)) {
                            BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
                            try {
                                // The connection state is read through reflection on
                                // BluetoothAdapter.getConnectionState and
                                // BluetoothDevice.isConnected. Any exception from the lookup or
                                // the invocation is printed and leaves connected false, so that
                                // device is skipped.
                                Method declaredMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", new Class[0]);
                                declaredMethod.setAccessible(true);
                                // 2 means the adapter has a connected device
                                if (((Integer) declaredMethod.invoke(defaultAdapter2, new Object[0])).intValue() == 2) {
                                    BluetoothAdapter defaultAdapter3;
                                    BluetoothDevice remoteDevice = null;
                                    // The device is fetched again by address from a fresh default
                                    // adapter. A null adapter leaves remoteDevice null, and the
                                    // device is not listed.
                                    if (BluetoothAdapter.checkBluetoothAddress(address) && (defaultAdapter3 = BluetoothAdapter.getDefaultAdapter()) != null) {
                                        remoteDevice = defaultAdapter3.getRemoteDevice(address);
                                    }
                                    if (remoteDevice != null) {
                                        Method declaredMethod2 = BluetoothDevice.class.getDeclaredMethod("isConnected", new Class[0]);
                                        declaredMethod.setAccessible(true);
                                        connected = ((Boolean) declaredMethod2.invoke(remoteDevice, new Object[0])).booleanValue();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (connected) {
                            // Each kept device becomes a DeviceInfo with its address, its name and
                            // a connected flag of true.
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setMac(bluetoothDevice.getAddress());
                            deviceInfo.setDeviceName(bluetoothDevice.getName());
                            deviceInfo.setConnected(true);
                            arrayList.add(deviceInfo);
                        }
                    }
                }
                // The DeviceInfo list is wrapped into DeviceListItem entries for the dialog, one
                // per device and in the same order.
                ArrayList arrayList2 = new ArrayList();
                for (DeviceInfo deviceInfo : arrayList) {
                    arrayList2.add(new DeviceListItem(deviceInfo));
                }
                deviceSelectDialog.devices = arrayList2;
                deviceSelectDialog.m(aIHomeActivity.getSupportFragmentManager(), aIHomeActivity.tag);
                return;
            case 6:
                int i7 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 9));
                return;
            case 7:
                int i8 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 3));
                return;
            case 8:
                int i9 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 2));
                return;
            case 9:
                int i10 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 8));
                return;
            case 10:
                int i11 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 6));
                return;
            case 11:
                int i12 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 1));
                return;
            default:
                int i13 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.getClass();
                aIHomeActivity.checkAudioPermission(new HomeNavigator(aIHomeActivity, 4));
                return;
        }
    }
}
