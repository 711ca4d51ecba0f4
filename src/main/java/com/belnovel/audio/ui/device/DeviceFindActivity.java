/*
 * Map screen for finding a device. The view model supplies device info, find mode, the phone's
 * location and its heading. Four DeviceFindObservers feed these into the UI, and updateMyLocation,
 * moveMapTo and updatePlayState redraw the map and the play button. initData picks the device from
 * the "value" extra or the currently selected one, starts location updates, selects it and draws
 * its marker. A device picked through request 10001 replaces that marker. The map view's pause,
 * resume and destroy are forwarded from the activity lifecycle.
 */
package com.belnovel.audio.ui.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Logger;
import com.bumptech.glide.ViewUtils;
import com.jieli.bluetooth.impl.MultiCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.DeviceMarker;
import com.belnovel.audio.ui.base.BaseActivity;

import app.dialog.DeviceFindDialog;

import java.util.ArrayList;
import java.util.List;

import app.device.ui.DeviceFindClickListener;
import app.device.ui.DeviceFindObserver;
import app.device.ui.MarkerSelectListener;

import app.manager.DeviceManager;
import app.manager.LocationHolder;

import marker.MapMarkerInfoWindowBinding;

import provider.ModelProvider;

import screen.FindScreenBinding;

import app.core.CallState;

import utils.StringUtils;

import app.user.DeviceFindViewModel;

public class DeviceFindActivity extends BaseActivity<FindScreenBinding> {
    public static final int INITIAL_STATE3 = 0;

    /**
     * Mirrors the last state passed to updatePlayState: true only for CallState.RINGING.
     */
    public boolean isPlaying;
    public DeviceFindViewModel viewModel;
    public final DeviceFindDialog locationHelper = new DeviceFindDialog();

    /**
     * Stays null until the first addMarkers call. Once it is non-null, the map holds overlays that
     * the next call clears.
     */
    public ArrayList<OverlayOptions> markerOverlays;


    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_find, null, false);
        // missingId follows the view being checked, so the exception names the first absent view.
        // For example, a layout without iv_device fails with its name. cl_control, tv_device_find
        // and the three tip views are checked for presence only and are not stored in the binding.
        int missingId = R.id.bmap;
        TextureMapView bmap = (TextureMapView) ViewUtils.findChildViewById(view, R.id.bmap);
        if (bmap != null) {
            missingId = R.id.cl_control;
            if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_control) != null) {
                missingId = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    missingId = R.id.iv_device;
                    ImageView ivDevice = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_device);
                    if (ivDevice != null) {
                        missingId = R.id.iv_positioning;
                        ImageView ivPositioning = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_positioning);
                        if (ivPositioning != null) {
                            missingId = R.id.iv_select_device;
                            ImageView ivSelectDevice = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_select_device);
                            if (ivSelectDevice != null) {
                                missingId = R.id.ll_select_device;
                                RelativeLayout llSelectDevice = (RelativeLayout) ViewUtils.findChildViewById(view, R.id.ll_select_device);
                                if (llSelectDevice != null) {
                                    missingId = R.id.tv_device_find;
                                    if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_device_find) != null) {
                                        missingId = R.id.tv_device_find_tip1;
                                        if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_device_find_tip1) != null) {
                                            missingId = R.id.tv_device_find_tip2;
                                            if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_device_find_tip2) != null) {
                                                missingId = R.id.tv_device_find_tip3;
                                                if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_device_find_tip3) != null) {
                                                    missingId = R.id.tv_device_name;
                                                    TextView tvDeviceName = (TextView) ViewUtils.findChildViewById(view, R.id.tv_device_name);
                                                    if (tvDeviceName != null) {
                                                        missingId = R.id.tv_play_or_pause;
                                                        TextView tvPlayOrPause = (TextView) ViewUtils.findChildViewById(view, R.id.tv_play_or_pause);
                                                        if (tvPlayOrPause != null) {
                                                            return new FindScreenBinding((ConstraintLayout) view, bmap, ivBack, ivDevice,
                                                                    ivPositioning, ivSelectDevice, llSelectDevice, tvDeviceName, tvPlayOrPause);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // Clearing translucent status and drawing the bar background lets setStatusBarColor take
        // effect. OR-ing the layout flags into the current flags keeps existing ones while letting
        // the map draw behind the transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flag = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flag);
        window.setStatusBarColor(Color.TRANSPARENT);

        binding.bmap.showZoomControls(false);
        BaiduMap baiduMap = binding.bmap.getMap();
        // NORMAL mode does not move the map when the location changes. true enables the direction
        // display, and a null icon keeps the default location marker.
        MyLocationConfiguration mConfig = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null
        );
        baiduMap.setMyLocationConfiguration(mConfig);
    }

    @Override
    public final void initData() {
        String currentMac;
        // Opening with a fixed MAC hides the device picker. Without the extra, the selected device
        // is used and the picker is shown.
        if (getIntent().hasExtra("value")) {
            currentMac = getIntent().getStringExtra("value");
            binding.ivSelectDevice.setVisibility(View.GONE);
        } else {
            currentMac = DeviceManager.getSelectedMac();
            binding.ivSelectDevice.setVisibility(View.VISIBLE);
        }

        viewModel = new ModelProvider(this).get(DeviceFindViewModel.class);
        //监听找设备信息
        viewModel.deviceInfoLiveData.observe(this, new DeviceFindObserver(this, 0));
        DeviceFindViewModel model = viewModel;
        // Created lazily so the mode observer below has a live data to attach to. The callback is
        // installed on the marker controller first.
        if (model.modeLiveData == null) {
            model.modeLiveData = new MutableLiveData();
        }
        MultiCallback callback = new MultiCallback(21, model);
        model.deviceMarkerController.target = callback;
        //监听找设备状态
        model.modeLiveData.observe(this, new DeviceFindObserver(this, 1));
        //监听位置坐标
        viewModel.getLocationLiveData().observe(this, new DeviceFindObserver(this, 2));
        //监听设备方向
        viewModel.getDirectChangeLiveData().observe(this, new DeviceFindObserver(this, 3));

        // Location updates go to the view model's find callback. They start on every initData
        // call, before a device is selected.
        LocationHolder.instance.startLocation(viewModel.findCallback);

        // 选择设备
        viewModel.selectDevice(currentMac);

        // A null marker ends initData here, leaving the map without a device marker. The same
        // steps repeat in onActivityResult.
        DeviceMarker deviceMarker = DeviceFindViewModel.toMarker(DeviceManager.getDeviceInfo(currentMac));
        if (deviceMarker == null) return;
        ArrayList<DeviceMarker> list = new ArrayList<>();
        list.add(deviceMarker);
        addMarkers(list);
    }

    @Override
    public final void bindListeners() {
        // 返回
        binding.ivBack.setOnClickListener(new DeviceFindClickListener(this, 0));
        //暂停播放
        binding.tvPlayOrPause.setOnClickListener(new DeviceFindClickListener(this, 1));
        // 标记点击
        binding.bmap.getMap().setOnMarkerClickListener(new MarkerSelectListener(this));
        binding.ivPositioning.setOnClickListener(new DeviceFindClickListener(this, 2));
        binding.llSelectDevice.setOnClickListener(new DeviceFindClickListener(this, 3));
    }

    public final void addMarkers(List<DeviceMarker> deviceMarkers) {
        // Each call replaces the whole marker set. clear() removes every overlay on the map, but
        // runs only after a previous call, so the first call clears nothing.
        if (markerOverlays != null) {
            binding.bmap.getMap().clear();
        }
        markerOverlays = new ArrayList<>();

        for (DeviceMarker deviceMarker : deviceMarkers) {
            // Each marker gets its own freshly inflated layout with the device image. The layout
            // is rendered to a bitmap and used as the marker icon.
            MapMarkerInfoWindowBinding mapMarkerInfoWindowBinding = MapMarkerInfoWindowBinding.inflate(getLayoutInflater());
            ((ImageView) mapMarkerInfoWindowBinding.icon).setImageResource(deviceMarker.getImageResId());

            Bitmap bitmap = StringUtils.toBitmap((LinearLayout) mapMarkerInfoWindowBinding.root);
            //构建Marker图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            //mac 附加信息
            Bundle bundle = new Bundle();
            // The MAC travels with the marker as extra info, so a marker tap can tell which device
            // it belongs to.
            bundle.putString("mac", deviceMarker.getMac());

            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(new LatLng(deviceMarker.getLatitude(), deviceMarker.getLongitude()))
                    .clickable(true)
                    .extraInfo(bundle)
                    .icon(bitmapDescriptor);
            markerOverlays.add(option);
        }

        //在地图上添加Marker，并显示
        binding.bmap.getMap().addOverlays(markerOverlays);
    }

    /**
     * 更新位置点
     */
    public final void updateMyLocation() {
        // Nothing is drawn until a location exists. The pair holds latitude first and longitude
        // second.
        Pair<Double, Double> my = viewModel.getLocationLiveData().getValue();
        if (my == null) return;

        // Heading defaults to 0 when none has been reported yet.
        float direct = viewModel.getDirectChangeLiveData().getValue() == null ? 0 : viewModel.getDirectChangeLiveData().getValue();
        Logger.logDebug(tag, "myLocation = " + my);
        // 构造定位数据
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(direct)
                .latitude(my.first)
                .longitude(my.second).build();
        // 设置定位数据
        binding.bmap.getMap().setMyLocationEnabled(true);

        // The location layer is enabled just before each update, so every call draws the marker.
        binding.bmap.getMap().setMyLocationData(locationData);

        Pair<Double, Double> location = DeviceFindViewModel.parseLatLng((DeviceInfo) viewModel.deviceInfoLiveData.getValue());
        // Returns here when the device info yields no coordinates.
        if (location == null) return;
        DistanceUtil.getDistance(
                new LatLng(my.first, my.second),
                new LatLng(location.first, location.second));
    }

    public final void moveMapTo(double dLatitude, double dLongitude) {
        // (0, 0) counts as no position. For example, moveMapTo(0, 0) does nothing, while
        // moveMapTo(0, 116.4) still pans. The animation centers the point at zoom level 18.
        if (dLatitude == 0 && dLongitude == 0) return;
        LatLng latLng = new LatLng(dLatitude, dLongitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18);
        binding.bmap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public final void updatePlayState(CallState state) {
        // Only RINGING counts as playing and shows the pause label. Every other state, null
        // included, shows play.
        if (state == CallState.RINGING) {
            isPlaying = true;
            binding.tvPlayOrPause.setText(R.string.pause);
        } else {
            isPlaying = false;
            binding.tvPlayOrPause.setText(R.string.play);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A device pick must come back with RESULT_OK and data under request code 10001. Anything
        // else leaves the current device in place.
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {//选择设备
            String currentMac = data.getStringExtra("mac_info");
            viewModel.selectDevice(currentMac);
            DeviceMarker deviceMarker = DeviceFindViewModel.toMarker(DeviceManager.getDeviceInfo(currentMac));
            if (deviceMarker == null) return;
            ArrayList<DeviceMarker> list = new ArrayList<>();
            list.add(deviceMarker);
            addMarkers(list);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // TextureMapView needs the host's lifecycle forwarded, as done here and in onPause and
        // onResume.
        binding.bmap.onDestroy();
        binding.bmap.getMap().setMyLocationEnabled(false);
        // Leaving the screen hands CallState.NORMAL to the view model.
        viewModel.connect(CallState.NORMAL);
    }

    @Override
    public final void onPause() {
        // super keeps BaseActivity's resumed flag in step before the map is paused.
        super.onPause();
        binding.bmap.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.bmap.onResume();
    }
}
