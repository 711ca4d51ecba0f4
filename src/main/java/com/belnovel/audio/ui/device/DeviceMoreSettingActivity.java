/*
 * Settings screen for a connected device: firmware upgrade, clearing pairing, factory reset,
 * choosing the lossless audio protocol and opening the user manual. initData fetches the view
 * models and observes the connection state and the protocol status with DeviceMoreSettingObserver.
 * It then asks the status source to refresh. onViewClick branches on the clicked view's ID: it
 * starts an activity, opens a web page, or shows one of two dialog instances that are held in
 * fields and reused across clicks.
 */
package com.belnovel.audio.ui.device;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

import app.ui.binding.ActivityDeviceMoreSettingBinding;

import app.dialog.OptionPickerDialog;
import app.dialog.DeviceFindDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.device.ui.DeviceMoreSettingObserver;

import provider.ViewModelFetcher;

import util.AppUtils;

import app.user.DeviceStatusViewModel;
import viewmodel.DeviceListViewModel;
import app.user.DeviceViewModel;

import web.WebPageLauncher;

public class DeviceMoreSettingActivity extends BaseActivity<ActivityDeviceMoreSettingBinding> {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * This one instance serves both the clear-pair prompt and the factory-reset prompt.
     * showTipsDialog rewrites its fields before each show.
     */
    public final DeviceFindDialog tipsDialog = new DeviceFindDialog();
    /**
     * This one picker instance is reused. onViewClick sets its title, data, listener and selection
     * again before every show.
     */
    public final OptionPickerDialog protocolDialog = new OptionPickerDialog();
    public List<String> audioProtocols;
    public DeviceStatusViewModel protocolViewModel;
    public DeviceListViewModel dialogViewModel;

    @Override
    public final ViewBinding createBinding() {
        // Checks the title bar and five item views in order; missingId names whichever lookup
        // returns null first. The root must be a LinearLayout, and only the five items are kept in
        // the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_device_more_setting, null, false);
        int missingId = R.id.title_bar;
        if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
            missingId = R.id.ysl_clear_pair;
            SelviroItemRelativiLayout yslClearPair = (SelviroItemRelativiLayout) f_2.q(view, R.id.ysl_clear_pair);
            if (yslClearPair != null) {
                missingId = R.id.ysl_firmware_upgrade;
                SelviroItemRelativiLayout yslFirmwareUpgrade = (SelviroItemRelativiLayout) f_2.q(view,
                        R.id.ysl_firmware_upgrade);
                if (yslFirmwareUpgrade != null) {
                    missingId = R.id.ysl_lossless_audio_protocol;
                    SelviroItemRelativiLayout yslLosslessAudioProtocol = (SelviroItemRelativiLayout) f_2.q(view,
                            R.id.ysl_lossless_audio_protocol);
                    if (yslLosslessAudioProtocol != null) {
                        missingId = R.id.ysl_restore_factory_settings;
                        SelviroItemRelativiLayout yslRestoreFactorySettings = (SelviroItemRelativiLayout) f_2.q(view,
                                R.id.ysl_restore_factory_settings);
                        if (yslRestoreFactorySettings != null) {
                            missingId = R.id.ysl_tips_user_manual;
                            SelviroItemRelativiLayout yslTipsUserManual = (SelviroItemRelativiLayout) f_2.q(view,
                                    R.id.ysl_tips_user_manual);
                            if (yslTipsUserManual != null) {
                                return new ActivityDeviceMoreSettingBinding((LinearLayout) view, yslClearPair,
                                        yslFirmwareUpgrade, yslLosslessAudioProtocol, yslRestoreFactorySettings,
                                        yslTipsUserManual);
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
    public final void initData() {
        // The connection LiveData of DeviceViewModel is observed with index 0. Only the LiveData
        // is kept here, not the view model itself.
        MutableLiveData connectionState = ((DeviceViewModel) new ViewModelFetcher(this).get(DeviceViewModel.class))
                .getConnectionLiveData();
        connectionState.observe(this, new DeviceMoreSettingObserver(this, 0));
        protocolViewModel = (DeviceStatusViewModel) new ViewModelFetcher(this).get(DeviceStatusViewModel.class);
        // The list order is the picker order: position 0 is AAC/SBC and position 1 is LHDC.
        audioProtocols = Collections.unmodifiableList(Arrays.asList("AAC/SBC", "LHDC"));
        dialogViewModel = (DeviceListViewModel) new ViewModelFetcher(this).get(DeviceListViewModel.class);
        // The status LiveData and its RCSP callback are installed together, only when the LiveData
        // is still null. A view model that already has them keeps them and does not get a second
        // callback.
        if (protocolViewModel.statusLiveData == null) {
            protocolViewModel.statusLiveData = new c0_2();
            protocolViewModel.statusSource.setRcspCallback(new c_2(24, protocolViewModel));
        }
        protocolViewModel.statusLiveData.observe(this, new DeviceMoreSettingObserver(this, 1));
        // refresh runs on every initData, even when the LiveData already existed. It is called
        // after the observer is attached.
        protocolViewModel.statusSource.refresh();
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void bindListeners() {
        // These five items are the IDs that onViewClick handles.
        setClickListeners(
                binding.yslClearPair,
                binding.yslRestoreFactorySettings,
                binding.yslLosslessAudioProtocol,
                binding.yslFirmwareUpgrade,
                binding.yslTipsUserManual);
    }

    @Override
    public final void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ysl_firmware_upgrade) {
            AppUtils.startActivity(this, FirmwareUpgradeActivity.class);
        } else if (id == R.id.ysl_clear_pair) {
            // Tips type 2 marks the clear-pair prompt and type 1 the factory-reset prompt.
            // showTipsDialog passes this value to the dialog's listener, so one dialog can serve
            // both prompts.
            showTipsDialog(2, getString(R.string.tips),
                    getString(R.string.clear_pair_content));
        } else if (id == R.id.ysl_restore_factory_settings) {
            showTipsDialog(1, getString(R.string.tips),
                    getString(R.string.restore_factory_settings_content));
        } else if (id == R.id.ysl_lossless_audio_protocol) {
            // isAdded stops the same fragment from being shown twice, for example on a quick
            // double tap. The FragmentManager rejects adding a fragment that is already added.
            if (protocolDialog.isAdded()) return;
            protocolDialog.title = getString(R.string.slide_select_audio_protocol);
            protocolDialog.setData(audioProtocols);
            protocolDialog.listener = new DeviceMoreSettingObserver(this, 2);
            // The selection always starts at position 0, AAC/SBC, whatever protocol the device
            // currently uses.
            protocolDialog.selectedPosition = 0;
            protocolDialog.show(this.getSupportFragmentManager(), this.tag);
        } else if (id == R.id.ysl_tips_user_manual) {
            // Opens the user manual page through WebPageLauncher, with the tips_user_manual string
            // as the title.
            WebPageLauncher.open(this, getString(R.string.tips_user_manual),
                    "http://app.brand.example/index.php/home/web/privacy?lang=ch");
        }
    }

    /**
     * Returns at once while the dialog is already showing, so a second tap keeps the prompt
     * already on screen. tipsType goes into the listener built below.
     */
    public final void showTipsDialog(int tipsType, String title, String text) {
        if (tipsDialog.isAdded()) return;
        tipsDialog.title = title;
        tipsDialog.message = text;
        // showTips, requireTips and showCancel are cleared on every call, so flags left by an
        // earlier use of this shared instance do not carry over.
        tipsDialog.showTips = tipsDialog.requireTips = false;
        tipsDialog.showCancel = false;
        tipsDialog.listener = new androidx.appcompat.app.g_2(tipsType, 14, this);
        tipsDialog.cancelable = true;
        tipsDialog.showDialog(this.getSupportFragmentManager(), tag);
    }
}
