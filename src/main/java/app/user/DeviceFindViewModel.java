/*
 * Backs the find-device screen: it shows a chosen device's stored position, relays the phone's
 * heading and location, and plays or stops a find sound. selectDevice posts the device looked up
 * by mac. toMarker and parseLatLng turn a device's latitude and longitude strings into a map
 * marker. connect and setState pass a call state with a media callback to the dispatcher.
 * onCleared resets the dispatcher to NORMAL, releases the media player, and removes findCallback
 * from the location manager before stopping location.
 */
package app.user;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.DeviceMarker;

import java.util.HashMap;

import app.callback.TaskDispatcher;
import app.core.CallState;
import earbud.EarSide;
import app.feedback.MediaCallback;
import app.manager.DeviceManager;
import app.manager.LocationHolder;
import app.manager.LocationManager2;
import app.manager.MediaPlayHolder;
import app.text.TextChecker;

public final class DeviceFindViewModel extends ViewModel {
    public MutableLiveData modeLiveData;
    public final MutableLiveData<DeviceInfo> deviceInfoLiveData = new MutableLiveData<>();
    public final DeviceFindCallback findCallback = new DeviceFindCallback(this);
    public MutableLiveData<Float> directChangeLiveData;
    /**
     * Created on first call, so heading updates from findCallback are dropped until a caller has
     * asked for this live data.
     */
    public final MutableLiveData<Float> getDirectChangeLiveData() {
        if (directChangeLiveData == null) {
            directChangeLiveData = new MutableLiveData<>();
        }

        return directChangeLiveData;
    }

    public MutableLiveData<Pair<Double, Double>> locationLiveData;
    public final MutableLiveData<Pair<Double, Double>> getLocationLiveData() {
        if (locationLiveData == null) {
            locationLiveData = new MutableLiveData<>();
        }

        return locationLiveData;
    }

    public final void selectDevice(String mac) {
        HashMap devices = DeviceManager.deviceMap;
        // An unknown mac returns null and posts nothing, so observers keep the previous device.
        DeviceInfo info = DeviceManager.findDevice(mac);
        if (info != null) {
            deviceInfoLiveData.postValue(info);
        }
    }

    /** Plays or stops the find sound on the earbuds: {@link #connect} under the name the confirm dialog uses. */
    public final void setState(CallState state) {
        connect(state);
    }

    /** The phone's own location, as a (latitude, longitude) pair: {@link #getLocationLiveData}. */
    public final MutableLiveData<Pair<Double, Double>> getMyLocation() {
        return getLocationLiveData();
    }

    public final void connect(CallState type) {
        EarSide mode = EarSide.LEFT;
        MediaCallback callback = new MediaCallback(4, this);
        deviceMarkerController.handleCallState(type, callback);
    }

    /**
     * Returns null for a null device or for one without both coordinates, so callers must skip
     * null markers. Name, image and mac are copied as they are.
     */
    public static DeviceMarker toMarker(DeviceInfo device) {
        if (device == null) {
            return null;
        } else {
            DeviceMarker deviceMarker = new DeviceMarker();
            Pair latLng = parseLatLng(device);
            if (latLng == null) {
                return null;
            } else {
                deviceMarker.setDeviceName(device.getDeviceName());
                deviceMarker.setLatitude((Double) latLng.first);
                deviceMarker.setLongitude((Double) latLng.second);
                deviceMarker.setImageResId(device.getImageResId());
                deviceMarker.setMac(device.getMac());
                return deviceMarker;
            }
        }
    }

    public static Pair parseLatLng(DeviceInfo device) {
        if (device == null) {
            return null;
        } else {
            String last = device.getLatitude();
            // Both strings must be non-empty; otherwise the result is null. Non-numeric text makes
            // parseDouble throw NumberFormatException, which is not caught here. For example,
            // latitude "22.5" and longitude "113.9" give the pair (22.5, 113.9).
            if (!TextChecker.isEmpty(device.getLongitude()) && !TextChecker.isEmpty(last)) {
                double latitude = Double.parseDouble(last);
                double longitude = Double.parseDouble(device.getLongitude());
                return new Pair(latitude, longitude);
            }
            return null;
        }
    }

    /**
     * Built with 17; connect and onCleared both use this same dispatcher.
     */
    public final TaskDispatcher deviceMarkerController = new TaskDispatcher(17);

    @Override
    public final void onCleared() {
        TaskDispatcher controller = this.deviceMarkerController;
        EarSide mode = EarSide.LEFT;
        // Sends NORMAL with a null callback, so no MediaCallback is left pointing at the model
        // being cleared.
        controller.handleCallState(CallState.NORMAL, null);

        MediaPlayHolder.instance.release();
        LocationManager2 locationManager = LocationHolder.instance;
        locationManager.listeners.remove(this.findCallback);
        locationManager.stopLocation();
    }
}
