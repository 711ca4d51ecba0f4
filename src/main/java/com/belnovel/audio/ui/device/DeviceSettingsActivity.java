/*
 * Shows the settings screen for the current audio device: its logo, name, connection state,
 * battery levels, work mode and EQ selection, plus links to the EQ, find-device, key and
 * more-settings screens. createBinding inflates the layout and requires every listed view to be
 * present. initData attaches observers to DeviceViewModel and EqViewModel and pushes the current
 * name, battery, connection and mode into them; the model's kind picks between a repository-backed
 * path and an RCSPController path. loadEqList and updateEqSelection keep eqList and currentEqIndex
 * in step with the previous/next arrows. onViewClick debounces taps and dispatches by view id.
 */
package com.belnovel.audio.ui.device;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.g_2;
import androidx.lifecycle.c0_2;

import androidx.viewbinding.ViewBinding;

import callback.DeviceNameInputListener;
import app.callback.TaskDispatcher;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.fota.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.belnovel.audio.R;
import com.belnovel.audio.data.BatteryInfo;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.EqPresetItem;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

import product.FeedbackSource;

import constant.PermissionConstants;

import databinding.DeviceSettingsBinding;

import app.dialog.DeviceFindDialog;
import app.dialog.EqNameDialog;

import app.device.WorkModeListener;
import app.device.DeviceModelImpl;

import app.device.ui.DeviceSettingsObserver;

import com.luck.picture.lib.permissions.PermissionChecker;

import provider.ModelProvider;

import app.manager.DeviceManager;
import repository.DeviceRepositoryHolder;


import utils.NavigationUtils;

import app.user.DeviceStateCallback;
import app.user.DeviceViewModel;
import app.user.EqViewModel;

import app.core.WorkModeParams;

import java.util.ArrayList;

/**
 * Holds the binding from createBinding and keeps lastClickTime, currentEqIndex and eqList as state
 * shared by the EQ and click handlers.
 */
public class DeviceSettingsActivity extends BaseActivity<DeviceSettingsBinding> {
    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click always
     * passes the 500 ms check in onViewClick.
     */
    public long lastClickTime = 0;
    /**
     * Assigned in initData. It is null until then, so the handlers that read it depend on initData
     * having run.
     */
    public DeviceViewModel deviceViewModel;
    /** The same view model, under the name the rename path reads. */
    public DeviceViewModel viewModel;
    /**
     * Assigned in initData from the same ModelProvider. It supplies the preset, custom and common
     * EQ LiveData and the eqManager that applies a chosen EQ.
     */
    public EqViewModel eqViewModel;
    //当前调节模式
    public int currentEqIndex = 0;
    /**
     * Raw list that mixes EqPresetItem and EqInfoEntity, with presets first and then custom EQs,
     * as loadEqList builds it. A list position is used only to step previous/next. currentEqIndex
     * holds an identifier instead: a preset's c() value or a custom entry's getCustomIndex(). The
     * two are matched by scanning this list.
     */
    public final ArrayList eqList = new ArrayList<>();
    // 权限弹窗
    public final DeviceFindDialog locationPermissionDialog = new DeviceFindDialog();
    public static final int DEFAULT_MODE = 0;
    // 重命名弹窗
    public final EqNameDialog editNameDialog = new EqNameDialog();
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent. The root is later cast to LinearLayout, so the layout's root
        // element must be a LinearLayout or the cast fails.
        View root = getLayoutInflater().inflate(R.layout.activity_device_settings, null, false);
        // 逐个查找必需的控件，缺失时记录其 ID
        int missingId;
        // Before each lookup, missingId is set to that view's id. A null result breaks out of the
        // block to the throw, which reports the first missing view. For example, if only
        // iv_edit_name were absent, the four earlier checks pass and the exception names
        // iv_edit_name.
        bind:
        {
            missingId = R.id.iv_battery_case_level;
            ImageView ivBatteryCaseLevel = (ImageView) f_2.q(root, missingId);
            if (ivBatteryCaseLevel == null) {
                break bind;
            }
            missingId = R.id.iv_battery_l_level;
            ImageView ivBatteryLLevel = (ImageView) f_2.q(root, missingId);
            if (ivBatteryLLevel == null) {
                break bind;
            }
            missingId = R.id.iv_battery_r_level;
            ImageView ivBatteryRLevel = (ImageView) f_2.q(root, missingId);
            if (ivBatteryRLevel == null) {
                break bind;
            }
            missingId = R.id.iv_device_logo;
            ImageView ivDeviceLogo = (ImageView) f_2.q(root, missingId);
            if (ivDeviceLogo == null) {
                break bind;
            }
            missingId = R.id.iv_edit_name;
            ImageView ivEditName = (ImageView) f_2.q(root, missingId);
            if (ivEditName == null) {
                break bind;
            }
            missingId = R.id.iv_eq_effect;
            ImageView ivEqEffect = (ImageView) f_2.q(root, missingId);
            if (ivEqEffect == null) {
                break bind;
            }
            missingId = R.id.iv_game_mode;
            ImageView ivGameMode = (ImageView) f_2.q(root, missingId);
            if (ivGameMode == null) {
                break bind;
            }
            missingId = R.id.iv_music_mode;
            ImageView ivMusicMode = (ImageView) f_2.q(root, missingId);
            if (ivMusicMode == null) {
                break bind;
            }
            missingId = R.id.iv_next;
            ImageView ivNext = (ImageView) f_2.q(root, missingId);
            if (ivNext == null) {
                break bind;
            }
            missingId = R.id.iv_previous;
            ImageView ivPrevious = (ImageView) f_2.q(root, missingId);
            if (ivPrevious == null) {
                break bind;
            }
            // ll_battery, ll_bottom, ll_device_name, ll_device_status, rl_eq_setting,
            // rl_game_setting and title_bar must exist, but they are not passed to the binding.
            // Removing one from the layout still makes createBinding throw.
            missingId = R.id.ll_battery;
            if ((LinearLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_bottom;
            if ((LinearLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_device_name;
            if ((LinearLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_device_status;
            if ((LinearLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_game_mode;
            LinearLayout llGameMode = (LinearLayout) f_2.q(root, missingId);
            if (llGameMode == null) {
                break bind;
            }
            missingId = R.id.ll_music_mode;
            LinearLayout llMusicMode = (LinearLayout) f_2.q(root, missingId);
            if (llMusicMode == null) {
                break bind;
            }
            missingId = R.id.ll_next;
            LinearLayout llNext = (LinearLayout) f_2.q(root, missingId);
            if (llNext == null) {
                break bind;
            }
            missingId = R.id.ll_previous;
            LinearLayout llPrevious = (LinearLayout) f_2.q(root, missingId);
            if (llPrevious == null) {
                break bind;
            }
            missingId = R.id.rl_eq_setting;
            if ((LinearLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.rl_game_setting;
            if ((LinearLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.tv_battery_case;
            TextView tvBatteryCase = (TextView) f_2.q(root, missingId);
            if (tvBatteryCase == null) {
                break bind;
            }
            missingId = R.id.tv_battery_case_icon;
            TextView tvBatteryCaseIcon = (TextView) f_2.q(root, missingId);
            if (tvBatteryCaseIcon == null) {
                break bind;
            }
            missingId = R.id.tv_battery_l;
            TextView tvBatteryL = (TextView) f_2.q(root, missingId);
            if (tvBatteryL == null) {
                break bind;
            }
            missingId = R.id.tv_battery_r;
            TextView tvBatteryR = (TextView) f_2.q(root, missingId);
            if (tvBatteryR == null) {
                break bind;
            }
            missingId = R.id.tv_device_connect_status;
            TextView tvDeviceConnectStatus = (TextView) f_2.q(root, missingId);
            if (tvDeviceConnectStatus == null) {
                break bind;
            }
            missingId = R.id.tv_eq_name;
            TextView tvEqName = (TextView) f_2.q(root, missingId);
            if (tvEqName == null) {
                break bind;
            }
            missingId = R.id.tv_game_mode;
            TextView tvGameMode = (TextView) f_2.q(root, missingId);
            if (tvGameMode == null) {
                break bind;
            }
            missingId = R.id.tv_music_mode;
            TextView tvMusicMode = (TextView) f_2.q(root, missingId);
            if (tvMusicMode == null) {
                break bind;
            }
            missingId = R.id.tv_name;
            TextView tvName = (TextView) f_2.q(root, missingId);
            if (tvName == null) {
                break bind;
            }
            missingId = R.id.view_tv_device_connect_status;
            View viewTvDeviceConnectStatus = f_2.q(root, missingId);
            if (viewTvDeviceConnectStatus == null) {
                break bind;
            }
            missingId = R.id.ysl_device_find;
            SelviroItemRelativiLayout yslDeviceFind = (SelviroItemRelativiLayout) f_2.q(root, missingId);
            if (yslDeviceFind == null) {
                break bind;
            }
            missingId = R.id.ysl_key_setting;
            SelviroItemRelativiLayout yslKeySetting = (SelviroItemRelativiLayout) f_2.q(root, missingId);
            if (yslKeySetting == null) {
                break bind;
            }
            missingId = R.id.ysl_more_setting;
            SelviroItemRelativiLayout yslMoreSetting = (SelviroItemRelativiLayout) f_2.q(root, missingId);
            if (yslMoreSetting == null) {
                break bind;
            }
            // The arguments are positional and must follow the order of DeviceSettingsBinding's
            // constructor. Swapping two views of the same type would compile but bind the wrong
            // widget.
            return new DeviceSettingsBinding((LinearLayout) root, ivBatteryCaseLevel,
                    ivBatteryLLevel, ivBatteryRLevel, ivDeviceLogo, ivEditName, ivEqEffect,
                    ivGameMode, ivMusicMode, ivNext, ivPrevious, llGameMode,
                    llMusicMode, llNext, llPrevious, tvBatteryCase,
                    tvBatteryCaseIcon, tvBatteryL, tvBatteryR, tvDeviceConnectStatus, tvEqName,
                    tvGameMode, tvMusicMode, tvName, viewTvDeviceConnectStatus, yslDeviceFind,
                    yslKeySetting, yslMoreSetting);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact layout id that was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 根据设备品类和颜色显示设备图片
        DeviceManager repository = DeviceRepositoryHolder.INSTANCE;
        // The logo is set only when both the feedback source and the device info exist. Otherwise
        // the image view keeps whatever the layout gives it.
        FeedbackSource feedbackSource = repository.getFeedbackSource();
        DeviceInfo deviceInfo = repository.getDeviceInfo();
        if (feedbackSource != null && deviceInfo != null) {
            // The feedback source chooses the drawable from the device's color id.
            binding.ivDeviceLogo.setImageResource(feedbackSource.getImageResId(deviceInfo.getColorId()));
        }
    }

    @Override
    public final void bindListeners() {
        // These ten views are exactly the ids that onViewClick's branches handle. A view added
        // here needs a matching branch there.
        setClickListeners(new View[]{
                binding.yslDeviceFind,
                binding.yslKeySetting,
                binding.yslMoreSetting,
                binding.ivEditName,
                binding.llGameMode,
                binding.llMusicMode,
                binding.tvEqName,
                binding.llPrevious,
                binding.llNext,
                binding.ivEqEffect
        });
    }

    @Override
    public final void initData() {
        // Both view models come from the same provider created with this activity.
        ModelProvider provider = new ModelProvider(this);
        eqViewModel = (EqViewModel) provider.get(EqViewModel.class);
        deviceViewModel = (DeviceViewModel) provider.get(DeviceViewModel.class);
        // The alias refers to the same instance, so state changed through either field is shared.
        viewModel = deviceViewModel;
        // 监听工作模式
        deviceViewModel.getConnectionLiveData().observe(this, new DeviceSettingsObserver(this, 0));
        // 获取物理连接状态
        DeviceModelImpl statusModel = deviceViewModel.deviceModel;
        // Kind 0 reads connection state from the repository's current device record, and a missing
        // record counts as disconnected. Every other kind asks the RCSPController whether the
        // remote device at the repository's current address is connected.
        switch (statusModel.kind) {
            case 0: {
                DeviceManager repository = DeviceRepositoryHolder.INSTANCE;
                DeviceInfo record = repository.getCurrentDevice();
                statusModel.notifyConnection(record != null && record.isConnected());
                break;
            }
            default: {
                // For non-zero kinds, controller holds an RCSPController. The kind-0 power branch
                // treats the same field as a Handler, so its type depends on kind.
                RCSPController controller = (RCSPController) statusModel.controller;
                boolean deviceConnected = controller.isDeviceConnected(
                        NavigationUtils.getRemoteDevice(DeviceRepositoryHolder.INSTANCE.currentAddress));
                e_2.W("DeviceModelImpl", "getConnectStatus = " + deviceConnected);
                statusModel.notifyConnection(deviceConnected);
                break;
            }
        }
        // 获取设备名称
        if (deviceViewModel.deviceNameLiveData == null) {
            // The LiveData and its callback are created only while the field is null. A second
            // initData on the same view model reuses them, and the callback is not attached again.
            deviceViewModel.deviceNameLiveData = new c0_2();
            DeviceStateCallback nameCallback = new DeviceStateCallback(deviceViewModel, 0);
            DeviceModelImpl model = deviceViewModel.deviceModel;
            switch (model.kind) {
                case 0:
                    // Both kinds attach the same callback as the model's name callback.
                    model.deviceNameCallback = nameCallback;
                    break;
                default:
                    model.deviceNameCallback = nameCallback;
                    break;
            }
        }
        // The stored name is pushed only after this observer is registered. When getDeviceInfo
        // returns null, nothing is pushed and the name view keeps its earlier text.
        deviceViewModel.deviceNameLiveData.observe(this, new DeviceSettingsObserver(this, 1));
        DeviceModelImpl nameModel = deviceViewModel.deviceModel;
        switch (nameModel.kind) {
            case 0: {
                DeviceInfo info = DeviceRepositoryHolder.INSTANCE.getDeviceInfo();
                if (info == null) {
                    break;
                }
                nameModel.notifyDeviceName(info.getDeviceName());
                break;
            }
            default: {
                DeviceInfo info = DeviceRepositoryHolder.INSTANCE.getDeviceInfo();
                if (info == null) {
                    break;
                }
                nameModel.notifyDeviceName(info.getDeviceName());
                break;
            }
        }
        // 监听电量信息
        if (deviceViewModel.powerLiveData == null) {
            deviceViewModel.powerLiveData = new c0_2();
            DeviceStateCallback powerCallback = new DeviceStateCallback(deviceViewModel, 2);
            DeviceModelImpl model = deviceViewModel.deviceModel;
            switch (model.kind) {
                case 0:
                    model.powerCallback = powerCallback;
                    ((Handler) model.controller).post(new c_2(22, model));
                    break;
                default:
                    model.powerCallback = powerCallback;
                    break;
            }
        }
        deviceViewModel.powerLiveData.observe(this, new DeviceSettingsObserver(this, 2));
        DeviceModelImpl powerModel = deviceViewModel.deviceModel;
        switch (powerModel.kind) {
            case 0: {
                // Kind 0 only sends a request that asks for device power here; no battery value is
                // delivered within this method.
                DeviceCommManager manager = DeviceRepositoryHolder.INSTANCE.getCommManager();
                e_2.W("DeviceModelImpl", "getDeviceInfo");
                manager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireDevicePower());
                break;
            }
            default: {
                // Other kinds read battery levels at once from the using device's ADV info. Left,
                // right and case quantities are copied into a BatteryInfo and passed to the power
                // callback. Nothing is sent when the ADV info or the callback is null.
                ADVInfoResponse advInfo = ((RCSPController) powerModel.controller)
                        .getADVInfo(RCSPController.getInstance().getUsingDevice());
                if (advInfo == null) {
                    break;
                }
                BatteryInfo info = new BatteryInfo();
                info.setLeftBattery(advInfo.getLeftDeviceQuantity());
                info.setRightBattery(advInfo.getRightDeviceQuantity());
                info.setCaseBattery(advInfo.getChargingBinQuantity());
                DeviceRepositoryHolder.INSTANCE.getFeedbackSource();
                e_2.W("DeviceModelImpl", "notifyBatteryInfo = " + info);
                WorkModeListener batteryCallback = powerModel.powerCallback;
                if (batteryCallback == null) {
                    break;
                }
                batteryCallback.onResult(info);
                break;
            }
        }
        //监听工作模式
        if (deviceViewModel.ancModeLiveData == null) {
            // Same once-only setup as for name and power, but for the ANC/work-mode LiveData.
            deviceViewModel.ancModeLiveData = new c0_2();
            DeviceStateCallback modeCallback = new DeviceStateCallback(deviceViewModel, 1);
            DeviceModelImpl model = deviceViewModel.deviceModel;
            switch (model.kind) {
                case 0:
                    model.workModeListener = modeCallback;
                    ((DefaultDeviceCommManager) model.deviceManager).getDeviceWorkMode().observeForever(model.deviceStateObserver);
                    break;
                default:
                    model.workModeListener = modeCallback;
                    break;
            }
        }
        deviceViewModel.ancModeLiveData.observe(this, new DeviceSettingsObserver(this, 3));
        // 获取当前工作模式
        deviceViewModel.deviceModel.requestSettings();
        // 更新均衡器列表
        eqViewModel.getEqPresetLiveData().observe(this, new DeviceSettingsObserver(this, 4));
        // 更新本地均衡器列表
        eqViewModel.getEqListLiveData().observe(this, new DeviceSettingsObserver(this,5));
        eqViewModel.eqManager.load();
        // 监听均衡器列表
        eqViewModel.getCommonEqLiveData().observe(this, new DeviceSettingsObserver(this,6));
        eqViewModel.eqManager.load();
    }
    /**
     * 加载均衡器数据
     */
    public final void loadEqList() {
        // The list is cleared first, so each call rebuilds it from the current LiveData values.
        // Presets come before custom EQs; for example, 3 presets and 2 custom entries fill
        // positions 0–2 and 3–4. A null LiveData or a null value skips its part.
        eqList.clear();
        if (eqViewModel.getEqPresetLiveData() != null && eqViewModel.getEqPresetLiveData().getValue() != null) {
            for (EqPresetItem eq : eqViewModel.getEqPresetLiveData().getValue()) {
                eqList.add(eq);
            }
        }
        if (eqViewModel.getEqListLiveData() != null && eqViewModel.getEqListLiveData().getValue() != null) {
            for (EqInfoEntity eq : eqViewModel.getEqListLiveData().getValue()) {
                eqList.add(eq);
            }
        }
        // Called at the end so the arrows match the rebuilt list.
        updateEqSelection();
    }
    /**
     * 更新当前均衡器选择状态
     */
    public final void updateEqSelection() {
        // currentEqIndex is compared with the identifier of the first and last entries. A match
        // with the first entry disables previous, and a match with the last disables next. With an
        // empty list both arrows stay enabled. With a single matching entry both are disabled.
        e_2.r(tag, "index:"+currentEqIndex);
        boolean isStartIndex = false;
        boolean isEndIndex =  false;
        if (eqList != null && eqList.size() > 0) {
            Object firstEq = eqList.get(0);
            Object lastEq = eqList.get(eqList.size() - 1);
            if (firstEq instanceof EqPresetItem eqItem) {
                e_2.r(tag, "开始数据模式，"+ eqItem.getEqPreset().c());
                // 如果是开始数据了
                if (currentEqIndex == eqItem.getEqPreset().c()) {
                    e_2.r(tag, "是开始数据了，"+ eqItem.getEqPreset().c());
                    isStartIndex = true;
                    binding.ivPrevious.setSelected(false);
                    binding.llPrevious.setEnabled(false);
                    binding.llPrevious.setClickable(false);
                }
            } else if (firstEq instanceof EqInfoEntity eqItem) {
                e_2.r(tag, "开始数据模式，"+ eqItem.getCustomIndex());
                // 如果是开始数据了
                if (currentEqIndex == eqItem.getCustomIndex()) {
                    e_2.r(tag, "是开始数据了，"+ eqItem.getCustomIndex());
                    isStartIndex = true;
                    binding.ivPrevious.setSelected(false);
                    binding.llPrevious.setEnabled(false);
                    binding.llPrevious.setClickable(false);
                }
            }
            if (lastEq instanceof EqPresetItem eqItem) {
                e_2.r(tag, "结束数据模式，"+ eqItem.getEqPreset().c());
                // 如果是结束数据
                if (currentEqIndex == eqItem.getEqPreset().c()) {
                    e_2.r(tag, "是结束数据了，"+ eqItem.getEqPreset().c());
                    isEndIndex = true;
                    binding.ivNext.setSelected(false);
                    binding.llNext.setEnabled(false);
                    binding.llNext.setClickable(false);
                }
            } else if (lastEq instanceof EqInfoEntity eqItem) {
                e_2.r(tag, "结束数据模式，"+ eqItem.getCustomIndex());
                // 如果是结束数据
                if (currentEqIndex == eqItem.getCustomIndex()) {
                    e_2.r(tag, "是结束数据了，"+ eqItem.getCustomIndex());
                    isEndIndex = true;
                    binding.ivNext.setSelected(false);
                    binding.llNext.setEnabled(false);
                    binding.llNext.setClickable(false);
                }
            }
        }
        e_2.r(tag, String.format("isStartIndex:%b,isEndIndex:%b", isStartIndex, isEndIndex));
        // Each side not matched is re-enabled explicitly. The views keep their earlier disabled
        // state, so without this an arrow would stay off after moving away from the end. Example:
        // for [preset c=0, custom 7] with currentEqIndex 7, next is disabled and previous is
        // enabled.
        if (!isStartIndex) {
            binding.ivPrevious.setSelected(true);
            binding.llPrevious.setEnabled(true);
            binding.llPrevious.setClickable(true);
        }
        if (!isEndIndex) {
            binding.ivNext.setSelected(true);
            binding.llNext.setEnabled(true);
            binding.llNext.setClickable(true);
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Back from the EQ screen: the saved EQs and the earbuds' EQ are read again.
        eqViewModel.eqManager.load();
    }

    @Override
    public final void onViewClick(View v) {
        // 防抖处理
        long currentTime = System.currentTimeMillis();
        // A rejected click does not update lastClickTime. Clicks at 1000, 1300 and 1600 ms are
        // accepted, rejected (gap 300) and accepted (gap 600), so rapid tapping still lets one
        // through every 500 ms.
        if (currentTime - lastClickTime < 500) {
            e_2.W(tag, "click too fast");
            return;
        }
        lastClickTime = currentTime;

        int id = v.getId();
        if (id == R.id.iv_edit_name) {
            // Returning early avoids adding the same dialog fragment twice while it is already
            // showing.
            if (editNameDialog.isAdded()) {
                return;
            }
            editNameDialog.title = getString(R.string.edit_device_name);
            editNameDialog.hint = getString(R.string.edit_device_hint);
            // The confirm listener gets this activity so the entered name can be applied through
            // the rename path that reads viewModel.
            editNameDialog.onConfirmListener = new DeviceNameInputListener(26, this);
            editNameDialog.m(getSupportFragmentManager(), tag);
        } else if (id == R.id.iv_eq_effect) {
            // 跳转到均衡器设置页
            NavigationUtils.launch(this, EqSettingsActivity.class);
        } else if (id == R.id.ll_game_mode) {
            // Sends the game work mode. The mode LiveData observed in initData, rather than this
            // call, is where the screen reads the mode.
            deviceViewModel.setWorkMode(WorkModeParams.GAME);
        } else if (id == R.id.ll_music_mode) {
            deviceViewModel.setWorkMode(WorkModeParams.NORMAL);
        } else if (id == R.id.tv_eq_name) {
            // 跳转到均衡器设置页
            NavigationUtils.launch(this, EqSettingsActivity.class);
        } else if (id == R.id.ll_previous) {
            // 上一个均衡器
            if (eqViewModel.getCommonEqLiveData() != null && eqViewModel.getCommonEqLiveData().getValue() != null) {
                // Stepping requires the common EQ LiveData to hold a value and eqList to be
                // non-empty. Otherwise the tap does nothing.
                if (eqList != null && eqList.size() > 0) {
                    // If no entry matches currentEqIndex, currentIndex stays 0. Previous then does
                    // nothing, because the check below needs currentIndex > 0.
                    int currentIndex = 0;
                    for (int i = 0; i < eqList.size(); i++) {
                        Object item = eqList.get(i);
                        if (item instanceof EqPresetItem eqItem) {
                            if (currentEqIndex == eqItem.getEqPreset().c()) {
                                currentIndex = i;
                                break;
                            }
                        } else if (item instanceof EqInfoEntity eqItem) {
                            if (currentEqIndex == eqItem.getCustomIndex()) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                    if (currentIndex > 0) {
                        int previousIndex = currentIndex - 1;
                        Object itemObj = eqList.get(previousIndex);
                        if (itemObj instanceof EqPresetItem eqItem) {
                            // A preset is applied by passing the preset to eqManager.setDevice. A
                            // custom entry at the other branch goes through bindView with its
                            // custom index. In both cases currentEqIndex then takes that entry's
                            // identifier and the arrows are refreshed.
                            eqViewModel.eqManager.setDevice(eqItem.getEqPreset());
                            currentEqIndex = eqItem.getEqPreset().c();
                            updateEqSelection();
                        } else if (itemObj instanceof EqInfoEntity eqItem) {
                            int customIndex = eqItem.getCustomIndex();
                            eqViewModel.eqManager.bindView(customIndex, new g_2(customIndex, 16, eqViewModel));
                            currentEqIndex = eqItem.getCustomIndex();
                            updateEqSelection();
                        }
                    }
                }
            }
        } else if (id == R.id.ll_next) {
            // 下一个均衡器
            if (eqViewModel.getCommonEqLiveData() != null && eqViewModel.getCommonEqLiveData().getValue() != null) {
                if (eqList != null && eqList.size() > 0) {
                    // As with previous, an unmatched currentEqIndex leaves currentIndex at 0. Next
                    // then moves to position 1, not to the first entry.
                    int currentIndex = 0;
                    for (int i = 0; i < eqList.size(); i++) {
                        Object item = eqList.get(i);
                        if (item instanceof EqPresetItem eqItem) {
                            if (currentEqIndex == eqItem.getEqPreset().c()) {
                                currentIndex = i;
                                break;
                            }
                        } else if (item instanceof EqInfoEntity eqItem) {
                            if (currentEqIndex == eqItem.getCustomIndex()) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                    // With 5 entries, a match at position 4 fails 4 < 4, so next does nothing. A
                    // match at 2 moves to position 3.
                    if (currentIndex < eqList.size() - 1) {
                        int nextIndex = currentIndex + 1;
                        Object itemObj = eqList.get(nextIndex);
                        if (itemObj instanceof EqPresetItem eqItem) {
                            eqViewModel.eqManager.setDevice(eqItem.getEqPreset());
                            currentEqIndex = eqItem.getEqPreset().c();
                            updateEqSelection();
                        } else if (itemObj instanceof EqInfoEntity eqItem) {
                            int customIndex = eqItem.getCustomIndex();
                            eqViewModel.eqManager.bindView(customIndex, new g_2(customIndex, 16, eqViewModel));
                            currentEqIndex = eqItem.getCustomIndex();
                            updateEqSelection();
                        }
                    }
                }
            }
        } else if (id == R.id.ysl_device_find) {
            // Without location permission, an explanation dialog is shown and the method returns
            // without opening the find screen. The confirm listener is built before the isAdded
            // check, so it is dropped when the dialog is already showing.
            if (!PermissionChecker.checkSelfPermission(this, PermissionConstants.LOCATION_PERMISSIONS)) {
                String message = getString(R.string.location_permission_prompt);
                TaskDispatcher confirmListener = new TaskDispatcher(24, this);
                if (locationPermissionDialog.isAdded()) {
                    return;
                }
                // Dialog type 0 with a cancel button and the tips title. The message comes from
                // the location permission prompt string.
                locationPermissionDialog.dialogType = 0;
                locationPermissionDialog.showCancel = true;
                locationPermissionDialog.title = getString(R.string.tips);
                locationPermissionDialog.message = message;
                locationPermissionDialog.onConfirmListener = confirmListener;
                locationPermissionDialog.m(getSupportFragmentManager(), tag);
                return;
            }
            // The current device address is passed to the find screen under the "value" extra key.
            String address = DeviceRepositoryHolder.INSTANCE.currentAddress;
            Intent intent = new Intent(this, DeviceFindActivity.class);
            intent.putExtra("value", address);
            startActivity(intent);
        } else if (id == R.id.ysl_key_setting) {
            // 跳转到按键设置页
            NavigationUtils.launch(this, KeySettingActivity.class);
        } else if (id == R.id.ysl_more_setting) {
            // 跳转到更多设置页
            NavigationUtils.launch(this, DeviceMoreSettingActivity.class);
        }
    }
}
