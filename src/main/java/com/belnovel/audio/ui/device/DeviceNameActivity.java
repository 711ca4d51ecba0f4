/*
 * Screen for a device name, shown in a single EditText. initData sets up the LiveData and name
 * callback of SettingsViewModel once, observes the LiveData, and pushes the current device's name
 * from DeviceManagerHolder into that callback. initView only recolors the status bar, and
 * bindListeners registers nothing.
 */
package com.belnovel.audio.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import databinding.ActivityDeviceNameBinding;
import databinding.DeviceNameSource;

import app.dialog.DeviceFindDialog;

import java.util.HashMap;

import app.manager.DeviceManager;
import manager.DeviceManagerHolder;

import provider.ViewModelFetcher;

import app.user.SettingsViewModel;

/**
 * 设备-名称设置
 *
 */
public class DeviceNameActivity extends BaseActivity<ActivityDeviceNameBinding> {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
    public SettingsViewModel nameViewModel;

    public DeviceNameActivity() {
        new DeviceFindDialog();
    }

    @Override
    public final ViewBinding createBinding() {
        // Checks ll_device_name, title_bar and tv_device_name in that order. Only the EditText is
        // kept, and the root view must be a ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_device_name, null, false);
        int missingId = R.id.ll_device_name;
        if ((LinearLayout) f_2.q(view, R.id.ll_device_name) != null) {
            missingId = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                missingId = R.id.tv_device_name;
                EditText tvDeviceName = (EditText) f_2.q(view, R.id.tv_device_name);
                if (tvDeviceName != null) {
                    return new ActivityDeviceNameBinding((ConstraintLayout) view, tvDeviceName);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        nameViewModel = (SettingsViewModel) new ViewModelFetcher(this).get(SettingsViewModel.class);
        // The LiveData and nameSource.callback are set together only while the LiveData is null.
        // Later calls keep the first callback.
        if (nameViewModel.settingsLiveData == null) {
            nameViewModel.settingsLiveData = new c0_2();
            c_2 nameCallback = new c_2(22, nameViewModel);
            nameViewModel.nameSource.callback = nameCallback;
        }
        // The observer is attached before the name is pushed below.
        nameViewModel.settingsLiveData.observe(this, new c_2(6, this));
        DeviceNameSource nameSource = nameViewModel.nameSource;
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceInfo info = DeviceManagerHolder.INSTANCE.getCurrentDevice();
        if (info != null) {
            String deviceName = info.getDeviceName();
            // The callback is read back from nameSource as a c_2. If no device is current or no
            // callback is set, no name is pushed.
            c_2 callback = (c_2) nameSource.callback;
            if (callback != null) {
                callback.a(deviceName);
            }
        }
    }

    @Override
    public final void bindListeners() {

    }

    @Override
    public final void initView() {
        // Context.getColor(int) needs API level 23 or higher.
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
    }
}
