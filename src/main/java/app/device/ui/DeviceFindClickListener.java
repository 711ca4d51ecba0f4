/*
 * Routes clicks on DeviceFindActivity's controls by the type fixed at construction: 0 closes the
 * screen, 1 drives sound playback on the found device, 2 recentres the map and asks for a fresh
 * location, and any other value opens the device picker. Each branch reads the activity's view
 * model and binding directly, so the activity must have set them up before a click arrives.
 */
package app.device.ui;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.device.DeviceFindActivity;
import com.belnovel.audio.ui.device.DeviceSelectActivity;

import app.callback.EventRouter;
import app.dialog.DeviceFindDialog;
import app.manager.DeviceRepository;
import app.manager.DeviceRepositoryHolder;
import app.manager.LocationHolder;
import screen.FindScreenBinding;
import app.user.DeviceFindViewModel;
import drm.ToastUtils;
import app.core.CallState;

import java.util.HashMap;

public final class DeviceFindClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceFindActivity activity;

    public DeviceFindClickListener(DeviceFindActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.type;
        DeviceFindActivity deviceFindActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = DeviceFindActivity.INITIAL_STATE3;
                deviceFindActivity.finish();
                return;
            case 1:
                // Playback is allowed only when the view model holds a device and the repository
                // entry looked up by its MAC reports connected. An empty view-model value or an
                // unknown MAC both count as disconnected and end in the toast.
                DeviceInfo value = deviceFindActivity.viewModel.deviceInfoLiveData.getValue();
                boolean isConnected = false;
                if (value != null) {
                    HashMap devices = DeviceRepository.deviceMap;
                    DeviceRepository repository = DeviceRepositoryHolder.instance;
                    String mac = value.getMac();
                    DeviceInfo device = DeviceRepository.findDevice(mac);
                    isConnected = device != null && device.isConnected();
                }
                if (!isConnected) {
                    ToastUtils.show(deviceFindActivity, deviceFindActivity.getString(R.string.device_not_connected));
                    return;
                } else if (deviceFindActivity.isPlaying) {
                    deviceFindActivity.viewModel.connect(CallState.NORMAL);
                    return;
                } else {
                    DeviceFindDialog deviceFindDialog = deviceFindActivity.locationHelper;
                    // The prompt is skipped if the dialog fragment is already added, so a double
                    // tap does not add it twice, and also while the activity is not resumed.
                    if (deviceFindDialog.isAdded() || !deviceFindActivity.resumed) {
                        return;
                    }
                    deviceFindDialog.title = deviceFindActivity.getString(R.string.play_sound_hint_title);
                    deviceFindDialog.message = deviceFindActivity.getString(R.string.play_sound_hint);
                    deviceFindDialog.listener = new EventRouter(25, deviceFindActivity);
                    deviceFindDialog.m(deviceFindActivity.getSupportFragmentManager(), deviceFindActivity.tag);
                    return;
                }
            case 2:
                // The last known location, if there is one, moves the map at once; startLocation
                // then requests a new fix through the view model's findCallback.
                Pair<Double, Double> value2 = deviceFindActivity.viewModel.getLocationLiveData().getValue();
                if (value2 != null) {
                    deviceFindActivity.moveMapTo(value2.first, value2.second);
                }
                DeviceFindViewModel deviceFindViewModel = deviceFindActivity.viewModel;
                LocationHolder.instance.startLocation(deviceFindViewModel.findCallback);
                return;
            default:
                int i4 = DeviceFindActivity.INITIAL_STATE3;
                // 0 is View.VISIBLE, so the picker opens only while the switch control is shown
                // and a device is selected.
                if (((FindScreenBinding) deviceFindActivity.binding).switchDevice.getVisibility() != 0 || deviceFindActivity.viewModel.deviceInfoLiveData.getValue() == null) {
                    return;
                }

                com.bumptech.glide.e_2.W(deviceFindActivity.tag, "当前设备：" + deviceFindActivity.viewModel.deviceInfoLiveData.getValue());
                String str = deviceFindActivity.viewModel.deviceInfoLiveData.getValue().getMac();
                Intent intent = new Intent(deviceFindActivity, DeviceSelectActivity.class);
                // The current MAC goes out under "mac_info", and request code 10001 identifies
                // this result when the picker returns to the activity.
                intent.putExtra("mac_info", str);
                deviceFindActivity.startActivityForResult(intent, 10001);
                return;
        }
    }
}
