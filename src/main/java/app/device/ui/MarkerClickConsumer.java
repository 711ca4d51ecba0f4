/*
 * Answers every marker tap on the map with true and takes no other action.
 */
package app.device.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.belnovel.audio.ui.device.DeviceFindActivity;

public final class MarkerClickConsumer implements BaiduMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        int i = DeviceFindActivity.INITIAL_STATE3;
        return true;
    }
}
