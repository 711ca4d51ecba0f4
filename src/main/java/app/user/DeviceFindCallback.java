/*
 * Forwards heading and location updates to DeviceFindViewModel's live data. Each update is dropped
 * while its target live data is still null, because those fields are created only when their
 * getters are first called.
 */
package app.user;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDLocation;

import app.manager.LocationCallback;

public final class DeviceFindCallback extends LocationCallback {
    public final DeviceFindViewModel viewModel;

    public DeviceFindCallback(DeviceFindViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onHeadingChanged(float direct) {
        com.bumptech.glide.e_2.W("DeviceFindViewModel", "onDirectChange = " + direct);
        MutableLiveData directLiveData = viewModel.directChangeLiveData;
        if (directLiveData != null) {
            directLiveData.postValue(Float.valueOf(direct));
        }
    }

    @Override
    public final void onLocation(BDLocation location) {
        MutableLiveData locationLiveData = viewModel.locationLiveData;
        if (locationLiveData != null) {
            // The pair is ordered (latitude, longitude), the same order parseLatLng uses.
            locationLiveData.postValue(new Pair(location.getLatitude(), location.getLongitude()));
        }
    }
}
