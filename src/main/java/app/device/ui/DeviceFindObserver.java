/*
 * Feeds DeviceFindActivity's LiveData streams into the map screen, with one instance per stream
 * chosen by type: 0 device info, 1 find state, 2 a Pair and any other value a Float. Device
 * updates refresh the icon, name and map position. Find-state updates switch the play state, and
 * the last two streams only call updateMyLocation.
 */
package app.device.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.belnovel.audio.data.DeviceFindInfo;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.device.DeviceFindActivity;

import screen.FindScreenBinding;
import app.user.DeviceFindViewModel;
import app.core.CallState;

public final class DeviceFindObserver implements Observer {
    public final int type;
    public final DeviceFindActivity activity;

    public DeviceFindObserver(DeviceFindActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        DeviceFindActivity deviceFindActivity = this.activity;
        switch (i) {
            case 0:
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                int i2 = DeviceFindActivity.INITIAL_STATE3;
                ((FindScreenBinding) deviceFindActivity.binding).deviceIcon.setImageResource(deviceInfo.getIconResId());
                ((FindScreenBinding) deviceFindActivity.binding).deviceName.setText(deviceInfo.getDeviceName());
                // Icon and name come from the emitted info, but the map position is parsed from
                // the view model's current value. When parseLatLng returns null, the map is left
                // in place.
                Pair<Double, Double> parseLatLng = DeviceFindViewModel.parseLatLng(deviceFindActivity.viewModel.deviceInfoLiveData.getValue());
                if (parseLatLng != null) {
                    deviceFindActivity.moveMapTo(parseLatLng.first, parseLatLng.second);
                }
                deviceFindActivity.updateMyLocation();
                return;
            case 1:
                DeviceFindInfo deviceFindInfo = (DeviceFindInfo) obj;
                int i3 = DeviceFindActivity.INITIAL_STATE3;
                deviceFindActivity.getClass();
                com.bumptech.glide.e_2.W(deviceFindActivity.tag, "deviceFindInfo " + deviceFindInfo);
                // Either side RINGING sets RINGING, so left RINGING with right NORMAL still counts
                // as playing; only neither side ringing gives NORMAL.
                if (deviceFindInfo.getLeftState() != CallState.RINGING && deviceFindInfo.getRightState() != CallState.RINGING) {
                    deviceFindActivity.updatePlayState(CallState.NORMAL);
                    return;
                } else {
                    deviceFindActivity.updatePlayState(CallState.RINGING);
                    return;
                }
            case 2:
                Pair pair = (Pair) obj;
                int i4 = DeviceFindActivity.INITIAL_STATE3;
                deviceFindActivity.updateMyLocation();
                return;
            default:
                Float f = (Float) obj;
                int i5 = DeviceFindActivity.INITIAL_STATE3;
                deviceFindActivity.updateMyLocation();
                return;
        }
    }
}
