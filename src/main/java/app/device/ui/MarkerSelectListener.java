/*
 * On a marker tap, reads the device MAC stored under "mac" in the marker's extra bundle, selects
 * that device in the view model and centres the map on the marker.
 */
package app.device.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.belnovel.audio.ui.device.DeviceFindActivity;

public final class MarkerSelectListener implements BaiduMap.OnMarkerClickListener {
    public final DeviceFindActivity activity;

    public MarkerSelectListener(DeviceFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        int i = DeviceFindActivity.INITIAL_STATE3;
        DeviceFindActivity deviceFindActivity = this.activity;
        deviceFindActivity.getClass();
        // If the bundle has no "mac" key, getString yields null, and that null is passed to
        // selectDevice.
        String string = marker.getExtraInfo().getString("mac");
        deviceFindActivity.viewModel.selectDevice(string);
        deviceFindActivity.moveMapTo(marker.getPosition().latitude, marker.getPosition().longitude);
        return false;
    }
}
