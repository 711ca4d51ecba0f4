/*
 * Feeds DeviceFindGoogleActivity's LiveData streams into its views, with one instance per stream
 * chosen by type: 0 device info, 1 find state, 2 a Pair and any other value a Float. The last two
 * streams carry no data that is read here and only trigger updateDistance, so the distance is
 * recomputed whenever any of them changes.
 */
package app.device.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.belnovel.audio.data.DeviceFindInfo;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.device.DeviceFindGoogleActivity;

import app.ui.binding.ActivityDeviceFindGoogleBinding;
import app.user.DeviceFindViewModel;
import app.core.CallState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DeviceFindGoogleObserver implements Observer {
    public final int type;
    public final DeviceFindGoogleActivity activity;

    public DeviceFindGoogleObserver(DeviceFindGoogleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        DeviceFindGoogleActivity deviceFindGoogleActivity = this.activity;
        switch (i) {
            case 0:
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                deviceFindGoogleActivity.getClass();
                // The camera moves only when parseLatLng yields coordinates. Location and
                // last-record time are read from locationViewModel rather than from the emitted
                // value, so they are blank when that LiveData is empty, even though the name comes
                // from the emitted info. The time is formatted as yyyy-MM-dd HH:mm in the default
                // time zone.
                Pair<Double, Double> parseLatLng = DeviceFindViewModel.parseLatLng(deviceInfo);
                if (parseLatLng != null) {
                    deviceFindGoogleActivity.moveCamera(parseLatLng.first, parseLatLng.second);
                }
                ((ActivityDeviceFindGoogleBinding) deviceFindGoogleActivity.binding).location.setText(deviceFindGoogleActivity.locationViewModel.deviceInfoLiveData.getValue() == null ? "" : deviceFindGoogleActivity.locationViewModel.deviceInfoLiveData.getValue().getLocation());
                ((ActivityDeviceFindGoogleBinding) deviceFindGoogleActivity.binding).lastTime.setText(deviceFindGoogleActivity.locationViewModel.deviceInfoLiveData.getValue() == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(deviceFindGoogleActivity.locationViewModel.deviceInfoLiveData.getValue().getLastRecordTime())));
                ((ActivityDeviceFindGoogleBinding) deviceFindGoogleActivity.binding).deviceName.setText(deviceInfo.getDeviceName());
                // updateDistance runs after the text fields are set, once per device update.
                deviceFindGoogleActivity.updateDistance();
                return;
            case 1:
                DeviceFindInfo deviceFindInfo = (DeviceFindInfo) obj;
                deviceFindGoogleActivity.getClass();
                com.bumptech.glide.e_2.W(deviceFindGoogleActivity.tag, "deviceFindInfo " + deviceFindInfo);
                // The switch is checked when either side reports RINGING. For example, left NORMAL
                // with right RINGING checks it, and only both sides out of RINGING unchecks it.
                if (deviceFindInfo.getLeftState() != CallState.RINGING && deviceFindInfo.getRightState() != CallState.RINGING) {
                    ((ActivityDeviceFindGoogleBinding) deviceFindGoogleActivity.binding).playSwitch.setChecked(false);
                    return;
                }
                ((ActivityDeviceFindGoogleBinding) deviceFindGoogleActivity.binding).playSwitch.setChecked(true);
                return;
            case 2:
                // The cast value is not read, but the cast still throws if this type is attached
                // to a stream of another type.
                Pair pair = (Pair) obj;
                deviceFindGoogleActivity.updateDistance();
                return;
            default:
                Float f = (Float) obj;
                deviceFindGoogleActivity.updateDistance();
                return;
        }
    }
}
