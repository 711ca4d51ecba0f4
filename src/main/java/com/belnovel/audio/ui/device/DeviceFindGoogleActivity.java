/*
 * Shows a device's location on a Google map with the distance from the phone and controls for
 * finding the device. createBinding inflates and checks the layout. initData reads the MAC from
 * the intent and attaches four DeviceFindGoogleObserver instances to the LiveData of
 * DeviceFindViewModel. initView asks for the map asynchronously, and onMapReady stores it in
 * distanceViewModel. updateDistance and moveCamera read this shared state and do nothing until the
 * two locations or the map are present. On destroy the view model is put back to CallState.NORMAL.
 */
package com.belnovel.audio.ui.device;

import android.location.Location;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;

import core.AppContext;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.datepicker.s_2;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.ui.binding.ActivityDeviceFindGoogleBinding;

import app.dialog.DeviceFindDialog;

import listener.CompoundCheckListener;

import app.core.CallState;
import app.device.ui.DeviceFindGoogleObserver;

import provider.ViewModelFetcher;

import app.util.NavigationUtils;

import app.user.DeviceFindViewModel;

/**
 * 设备-GoogleMap
 *
 */
public class DeviceFindGoogleActivity extends BaseActivity<ActivityDeviceFindGoogleBinding> implements OnMapReadyCallback {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 设备MAC地址
     */
    public String selectedMac;

    /**
     * 定位ViewModel
     */
    public DeviceFindViewModel locationViewModel;

    /**
     * 地图
     */
    public GoogleMap distanceViewModel;

    /**
     * 提示弹窗
     */
    public final DeviceFindDialog cameraCallback = new DeviceFindDialog();



    /**
     * Builds the binding by checking sixteen required views in a fixed order, with the root
     * ConstraintLayout passed in addition to these. Only six of them are kept in the binding; the
     * others are checked for presence and then dropped.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_find_google, null, false);
        // missingId is updated before each lookup, so when a lookup returns null the chain stops
        // with missingId still naming that view.
        int missingId = R.id.cl_control;
        if ((ConstraintLayout) f_2.q(view, R.id.cl_control) != null) {
            missingId = R.id.cl_location;
            if ((ConstraintLayout) f_2.q(view, R.id.cl_location) != null) {
                missingId = R.id.cl_near_find;
                if ((ConstraintLayout) f_2.q(view, R.id.cl_near_find) != null) {
                    missingId = R.id.cl_remote_find;
                    if ((ConstraintLayout) f_2.q(view, R.id.cl_remote_find) != null) {
                        missingId = R.id.iv_location;
                        if ((ImageView) f_2.q(view, R.id.iv_location) != null) {
                            missingId = R.id.iv_near_find;
                            if ((ImageView) f_2.q(view, R.id.iv_near_find) != null) {
                                missingId = R.id.iv_positioning;
                                ImageView ivPositioning = (ImageView) f_2.q(view, R.id.iv_positioning);
                                if (ivPositioning != null) {
                                    missingId = R.id.iv_remote_find;
                                    if ((ImageView) f_2.q(view, R.id.iv_remote_find) != null) {
                                        missingId = R.id.sw_near_find;
                                        Switch swNearFind = (Switch) f_2.q(view, R.id.sw_near_find);
                                        if (swNearFind != null) {
                                            missingId = R.id.title_bar;
                                            if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                                                missingId = R.id.tv_distance;
                                                TextView tvDistance = (TextView) f_2.q(view, R.id.tv_distance);
                                                if (tvDistance != null) {
                                                    missingId = R.id.tv_location;
                                                    TextView tvLocation = (TextView) f_2.q(view, R.id.tv_location);
                                                    if (tvLocation != null) {
                                                        missingId = R.id.tv_near_find;
                                                        if ((TextView) f_2.q(view, R.id.tv_near_find) != null) {
                                                            missingId = R.id.tv_remote_find;
                                                            if ((TextView) f_2.q(view, R.id.tv_remote_find) != null) {
                                                                missingId = R.id.tv_time;
                                                                TextView tvTime = (TextView) f_2.q(view, R.id.tv_time);
                                                                if (tvTime != null) {
                                                                    missingId = R.id.tv_title_location;
                                                                    TextView tvTitleLocation = (TextView) f_2.q(view,
                                                                            R.id.tv_title_location);
                                                                    if (tvTitleLocation != null) {
                                                                        // The root view is cast to ConstraintLayout, so the
                                                                        // top element of activity_device_find_google must be
                                                                        // one.
                                                                        return new ActivityDeviceFindGoogleBinding(
                                                                                (ConstraintLayout) view, ivPositioning,
                                                                                swNearFind, tvDistance, tvLocation,
                                                                                tvTime, tvTitleLocation);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a failed lookup. getResourceName turns missingId into
        // the full resource name, so a missing tv_time is reported by its own name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The MAC comes from the "mac" extra. If isValidMac rejects it, nothing below runs:
        // locationViewModel stays null and no observer is attached.
        selectedMac = getIntent().getStringExtra("mac");
        if (!NavigationUtils.isValidMac(selectedMac)) return;
        locationViewModel = (DeviceFindViewModel) new ViewModelFetcher(this).get(DeviceFindViewModel.class);
        // Each DeviceFindGoogleObserver gets its own index from 0 to 3, one for each LiveData
        // observed in this method: device info, mode, own location and direction changes.
        locationViewModel.deviceInfoLiveData.observe(this, new DeviceFindGoogleObserver(this, 0));
        // modeLiveData is created only when the view model has none. A view model that already
        // holds one keeps it and only gets a new observer.
        if (locationViewModel.modeLiveData == null)
            locationViewModel.modeLiveData = new c0_2();
        c_2 locationCallback = new c_2(21, locationViewModel);
        // The controller's target is replaced on every call, so it holds the callback built by the
        // latest initData.
        locationViewModel.deviceMarkerController.target = locationCallback;
        locationViewModel.modeLiveData.observe(this, new DeviceFindGoogleObserver(this, 1));
        locationViewModel.getMyLocation().observe(this, new DeviceFindGoogleObserver(this, 2));
        locationViewModel.getDirectChangeLiveData().observe(this, new DeviceFindGoogleObserver(this, 3));
    }

    @Override
    public final void initView() {
        // The map lives in a fragment declared in the layout as R.id.map. If that fragment is
        // missing, onMapReady never runs, distanceViewModel stays null and moveCamera does
        // nothing.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // 地图回调只能在主线程注册
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public final void bindListeners() {
        binding.swNearFind.setOnCheckedChangeListener(new CompoundCheckListener(this, 1));
        // Both listeners are built from this activity. They rely on swNearFind and ivPositioning,
        // which createBinding has already checked for null.
        binding.ivPositioning.setOnClickListener(new s_2(8, this));
    }

    /**
     * 更新距离数据
     */
    public final void updateDistance() {
        // The phone's position is read as a Pair of boxed Doubles, latitude first. When there is
        // no value yet, the method returns and leaves the distance text as it was.
        Pair myLocation = (Pair) locationViewModel.getMyLocation().getValue();
        if (myLocation == null) return;
        e_2.W(tag, "myLocation = " + myLocation);
        // parseLatLng turns the current DeviceInfo into the same Pair shape. A null result also
        // returns early, so the text changes only when both positions are known.
        Pair deviceLoc = DeviceFindViewModel.parseLatLng((DeviceInfo) locationViewModel.deviceInfoLiveData.getValue());
        if (deviceLoc == null) return;
        // Location.distanceBetween writes the distance in meters into index 0 of this one-element
        // array.
        float[] distance = new float[1];
        Location.distanceBetween((Double) myLocation.first, (Double) myLocation.second, (Double) deviceLoc.first,
                (Double) deviceLoc.second, distance);
        TextView tvDistance = binding.tvDistance;
        // Worked example: 1534.6 m rounds to 1535. That is at least 1000, so integer division
        // gives 1 and the text is "1" with the km string. 999.4 m shows as 999 with the m string,
        // and 0 shows as "0" with the m string.
        long meters = Math.round((double) distance[0]);
        tvDistance.setText(meters <= 0L ? "0" + AppContext.context.getString(R.string.distance_m)
                : meters < 1000L ? meters + AppContext.context.getString(R.string.distance_m)
                : meters / 1000L + AppContext.context.getString(R.string.distance_km));
    }

    public final void moveCamera(double latitude, double longitude) {
        // Only a position where both coordinates equal DEFAULT_VALUE (0) counts as unset and is
        // skipped. A single zero coordinate still moves the camera.
        if (latitude == DEFAULT_VALUE && longitude == DEFAULT_VALUE) return;
        LatLng latLng = new LatLng(latitude, longitude);
        // The map only arrives later through onMapReady. Until then, camera moves are dropped
        // rather than queued.
        if (distanceViewModel == null) return;
        // CameraUpdateFactory.newLatLng recenters the map on latLng and keeps the current zoom.
        distanceViewModel.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

	/**
     * 当Map处于可用状态时调用。
     * 当此回调被调用时，您可以通过使用提供的googleMap对象请求的instance，开始对地图进行操作
     *
     * @param googleMap A non-null instance of a GoogleMap associated with the MapFragment or
     *                  MapView that defines the callback.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map delivered is kept. A later callback does not replace it.
        if (distanceViewModel == null)
            distanceViewModel = googleMap;
    }

    @Override
    public final void onDestroy() {
        // The find state is reset to NORMAL on exit. This is skipped when initData returned early,
        // because the view model was never fetched.
        super.onDestroy();
        if (locationViewModel != null) {
            locationViewModel.connect(CallState.NORMAL);
        }
    }
}
