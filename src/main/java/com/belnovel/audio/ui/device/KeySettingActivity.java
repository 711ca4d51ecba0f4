/*
 * Lets the user see and change which function each click type triggers on the left or right
 * earbud. initData connects the UiViewModel and DeviceViewModel LiveData to observers and asks the
 * device for its info and key settings. The chosen ear is stored in viewModel.currentEar, and both
 * updateKeySettingUi and showFunctionPicker read it. Clicks go through onViewClick. It either
 * switches the ear tab and redraws the labels from the latest UiInfo, or opens the single reused
 * picker dialog with the functions UiInfo offers, together with a KeyFunctionListener that
 * receives the pick.
 */
package com.belnovel.audio.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.device.ui.KeySettingObserver;

import listener.KeyFunctionListener;

import app.dialog.OptionPickerDialog;

import app.manager.DeviceManager;
import app.manager.DeviceRepository;

import provider.ModelProvider;

import app.user.DeviceViewModel;
import app.user.UiCallback;
import app.user.UiViewModel;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.UiInfo;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

import databinding.KeySettingBinding;

import product.FeedbackSource;

import earbud.ClickType;
import earbud.EarSide;
import earbud.KeyFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * 按键设置界面，配置左右耳机的单击、双击、三击等按键功能。
 * 功能选择通过 {@link OptionPickerDialog} 弹窗实现。
 */
public class KeySettingActivity extends BaseActivity<KeySettingBinding> {
    public static final int FLAGS = 0;

    /**
     * Assigned only in initData; the click and update methods dereference it without a null check.
     */
    public UiViewModel viewModel;

    /** 功能选择弹窗，复用同一实例 */
    public final OptionPickerDialog functionDialog = new OptionPickerDialog();

    /** ViewBinding 创建 */
    @Override
    public final KeySettingBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_key_setting, null, false);
        // 逐个查找必需控件，缺失时抛出异常并指明控件 id
        int missingId;
        // Each lookup stores its id in missingId before the null test, so breaking out of the
        // labelled block leaves the id of the first absent view for the error message. The
        // ll_key_button, ll_position and title_bar views are only checked for presence and are not
        // passed to the binding.
        missing: {
            missingId = R.id.iv_close_touch_function;
            ImageView ivCloseTouchFunction = (ImageView) f_2.q(root, missingId);
            if (ivCloseTouchFunction == null) break missing;
            missingId = R.id.iv_device_logo;
            ImageView ivDeviceLogo = (ImageView) f_2.q(root, missingId);
            if (ivDeviceLogo == null) break missing;
            missingId = R.id.iv_touch_tips_tone;
            ImageView ivTouchTipsTone = (ImageView) f_2.q(root, missingId);
            if (ivTouchTipsTone == null) break missing;
            missingId = R.id.ll_key_button;
            if ((LinearLayout) f_2.q(root, missingId) == null) break missing;
            missingId = R.id.ll_position;
            if ((LinearLayout) f_2.q(root, missingId) == null) break missing;
            missingId = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(root, missingId) == null) break missing;
            missingId = R.id.tv_left_ear;
            TextView tvLeftEar = (TextView) f_2.q(root, missingId);
            if (tvLeftEar == null) break missing;
            missingId = R.id.tv_right_ear;
            TextView tvRightEar = (TextView) f_2.q(root, missingId);
            if (tvRightEar == null) break missing;
            missingId = R.id.ysl_single_click;
            SelviroItemRelativiLayout yslSingleClick = (SelviroItemRelativiLayout) f_2.q(root, missingId);
            if (yslSingleClick == null) break missing;
            missingId = R.id.ysl_three_click;
            SelviroItemRelativiLayout yslThreeClick = (SelviroItemRelativiLayout) f_2.q(root, missingId);
            if (yslThreeClick == null) break missing;
            missingId = R.id.ysl_two_click;
            SelviroItemRelativiLayout yslTwoClick = (SelviroItemRelativiLayout) f_2.q(root, missingId);
            if (yslTwoClick == null) break missing;
            return new KeySettingBinding((ConstraintLayout) root, ivCloseTouchFunction, ivDeviceLogo,
                    ivTouchTipsTone, tvLeftEar, tvRightEar, yslSingleClick, yslThreeClick, yslTwoClick);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Example message: "Missing required view with ID: com.belnovel.audio:id/tv_left_ear".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 绑定 ViewModel，注册 UI 数据观察者和回调 */
    @Override
    public final void initData() {
        // One provider serves both the UiViewModel here and the DeviceViewModel below.
        ModelProvider provider = new ModelProvider(this);
        viewModel = (UiViewModel) provider.get(UiViewModel.class);
        viewModel.getUiInfoLiveData().observe(this, new KeySettingObserver(this, 0));
        // boolLiveData is created lazily, and the touch callback is bound only when it is first
        // created; a later call that finds it already set skips binding the callback again and
        // only adds an observer.
        if (viewModel.boolLiveData == null) {
            viewModel.boolLiveData = new MutableLiveData<>();
            UiCallback callback = new UiCallback(viewModel, 0);
            viewModel.uiManager.bindTouchCallback(callback);
        }
        viewModel.boolLiveData.observe(this, new KeySettingObserver(this, 1));
        // Matches the left tab that initView marks as selected, so the labels and the highlighted
        // tab start on the same ear.
        viewModel.currentEar = EarSide.LEFT;
        viewModel.uiManager.requestDeviceInfo();
        viewModel.uiManager.requestKeySettings();

        DeviceViewModel deviceViewModel = (DeviceViewModel) provider.get(DeviceViewModel.class);
        deviceViewModel.getConnectionLiveData().observe(this, new KeySettingObserver(this, 2));
    }

    /** 绑定所有可点击控件的监听 */
    @Override
    public final void bindListeners() {
        setClickListeners(
                binding.tvLeftEar,
                binding.tvRightEar,
                binding.yslSingleClick,
                binding.yslTwoClick,
                binding.yslThreeClick,
                binding.ivCloseTouchFunction,
                binding.ivTouchTipsTone
        );
    }

    /** 初始化视图：加载设备 Logo、默认选中左耳 */
    @Override
    public final void initView() {
        // The device info is used without a null check, so the repository must already hold it
        // when this screen opens.
        DeviceManager manager = DeviceRepository.INSTANCE;
        FeedbackSource source = manager.getFeedbackSource();
        DeviceInfo deviceInfo = manager.getDeviceInfo();
        binding.ivDeviceLogo.setImageResource(source.getImageResId(deviceInfo.getColorId()));

        updateEarSelection(EarSide.LEFT);
    }

    /**
     * 按功能枚举返回对应字符串资源 id。
     *
     * @param function 功能枚举，null 返回"无"
     * @return 字符串资源 id
     */
    public final int getFunctionStringRes(KeyFunction function) {
        if (function == null) return R.string.none;
        // 按功能枚举序号映射显示文字
        switch (function.ordinal()) {
            case 1: return R.string.play_or_pause;
            case 2: return R.string.previous_song;
            case 3: return R.string.next_song;
            case 4: return R.string.increase_volume;
            case 5: return R.string.decrease_volume;
            case 6: return R.string.voice_assistant;
            case 7: return R.string.answer;
            case 8: return R.string.hang_up;
            case 9: return R.string.callback;
            case 10: return R.string.work_mode_switch;
            case 11: return R.string.anc_switch;
            // Ordinal 0, and any ordinal above 11, falls back to the "none" label. The mapping
            // follows KeyFunction's declaration order, for example ordinal 3 shows next_song, so
            // reordering that enum changes every label.
            case 0:
            default: return R.string.none;
        }
    }

    /**
     * 弹出功能选择弹窗。
     * 获取当前耳机和点击类型对应的可选功能列表，并标记当前已选功能。
     *
     * @param clickType 点击类型（单击 / 双击 / 三击 / 长按）
     */
    public final void showFunctionPicker(ClickType clickType) {
        // The isAdded check stops the same dialog fragment instance from being shown twice. The
        // resumed and destroyed checks skip showing a fragment while the activity cannot host one.
        if (functionDialog.isAdded() || !resumed || isDestroyed()) return;
        UiInfo uiInfo = viewModel.getUiInfoLiveData().getValue();
        EarSide earSide = viewModel.currentEar;
        if (uiInfo == null || earSide == null) return;

        // Nothing opens when the device offers no selectable functions.
        List<KeyFunction> functions = uiInfo.getUiFunctionList();
        if (functions == null || functions.isEmpty()) return;

        // 获取当前已选的功能，用于定位初始选中项（序号 1~4 依次为单击、双击、三击、长按）
        KeyFunction selected = KeyFunction.NONE;
        // Click types with ordinals outside 1 to 4 leave selected as NONE, and an ear that is
        // neither LEFT nor RIGHT returns without showing the dialog.
        if (earSide == EarSide.LEFT) {
            switch (clickType.ordinal()) {
                case 1: selected = uiInfo.getLeftOneClickFunction(); break;
                case 2: selected = uiInfo.getLeftTwoClickFunction(); break;
                case 3: selected = uiInfo.getLeftThreeClickFunction(); break;
                case 4: selected = uiInfo.getLeftLongClickFunction(); break;
            }
        } else if (earSide == EarSide.RIGHT) {
            switch (clickType.ordinal()) {
                case 1: selected = uiInfo.getRightOneClickFunction(); break;
                case 2: selected = uiInfo.getRightTwoClickFunction(); break;
                case 3: selected = uiInfo.getRightThreeClickFunction(); break;
                case 4: selected = uiInfo.getRightLongClickFunction(); break;
            }
        } else {
            return;
        }
        // indexOf returns -1 when the current function is not in the offered list, and that -1 is
        // then passed on as the dialog's selectedPosition.
        int defaultIndex = functions.indexOf(selected);

        // 将功能枚举转换为显示文本
        List<String> texts = new ArrayList<>();
        // texts keeps the same order as functions, so position i in the dialog corresponds to
        // functions.get(i).
        for (KeyFunction f : functions) {
            texts.add(getString(getFunctionStringRes(f)));
        }

        functionDialog.setData(texts);
        // The listener is built with the function list, ear and click type as they are at this
        // moment, not as they are when the user picks.
        functionDialog.listener = new KeyFunctionListener(this, functions, earSide, clickType);
        functionDialog.selectedPosition = defaultIndex;
        functionDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * 根据 UiInfo 更新当前选中耳机各点击类型的功能文字显示。
     *
     * @param uiInfo 按键功能配置数据
     */
    public final void updateKeySettingUi(UiInfo uiInfo) {
        if (uiInfo == null) {
            return;
        }
        // Both this method and showFunctionPicker take the ear from the view model rather than
        // from the tab views, so currentEar decides which ear's functions are shown.
        EarSide earSide = viewModel.currentEar;
        if (earSide== null) {
            return;
        }
        String value = "updateKeySettingUI " + uiInfo.toString();
        e_2.r(TAG, value);
        // Any ear that is not LEFT is drawn with the right-ear values. Long-click functions have
        // no row on this screen and are not displayed.
        if (earSide == EarSide.LEFT) {
            binding.yslSingleClick.setRightText(getFunctionStringRes(uiInfo.getLeftOneClickFunction()));
            binding.yslTwoClick.setRightText(getFunctionStringRes(uiInfo.getLeftTwoClickFunction()));
            binding.yslThreeClick.setRightText(getFunctionStringRes(uiInfo.getLeftThreeClickFunction()));
        } else {
            binding.yslSingleClick.setRightText(getFunctionStringRes(uiInfo.getRightOneClickFunction()));
            binding.yslTwoClick.setRightText(getFunctionStringRes(uiInfo.getRightTwoClickFunction()));
            binding.yslThreeClick.setRightText(getFunctionStringRes(uiInfo.getRightThreeClickFunction()));
        }

    }

    /**
     * 更新左/右耳选项卡的选中状态。
     *
     * @param selected 当前选中的耳机
     */
    public final void updateEarSelection(EarSide selected) {
        // A null or any other side leaves both tabs unchanged.
        if (selected == EarSide.LEFT) {
            binding.tvLeftEar.setSelected(true);
            binding.tvRightEar.setSelected(false);
        } else if (selected == EarSide.RIGHT) {
            binding.tvLeftEar.setSelected(false);
            binding.tvRightEar.setSelected(true);
        }
    }

    /**
     * Switching ears sets currentEar first, then the tabs, then the labels, because
     * updateKeySettingUi reads currentEar. The labels are redrawn from the last UiInfo value
     * without a new device request.
     */
    @Override
    public final void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left_ear) {
            viewModel.currentEar = EarSide.LEFT;
            updateEarSelection(EarSide.LEFT);
            updateKeySettingUi(viewModel.getUiInfoLiveData().getValue());
        } else if (id == R.id.tv_right_ear) {
            viewModel.currentEar = EarSide.RIGHT;
            updateEarSelection(EarSide.RIGHT);
            updateKeySettingUi(viewModel.getUiInfoLiveData().getValue());
        } else if (id == R.id.ysl_single_click) {
            showFunctionPicker(ClickType.CLICK);
        } else if (id == R.id.ysl_two_click) {
            showFunctionPicker(ClickType.DOUBLE_CLICK);
        } else if (id == R.id.ysl_three_click) {
            showFunctionPicker(ClickType.TRIPLE_HIT);
        } else if (id == R.id.iv_close_touch_function) {
            // Sends the opposite of the icon's current selected state but does not change the icon
            // here, unlike the tips-tone branch below.
            viewModel.uiManager.setTouchEnabled(!binding.ivCloseTouchFunction.isSelected());
        } else if (id == R.id.iv_touch_tips_tone) {
            // Only flips the icon's selected state locally; this branch makes no device call.
            binding.ivTouchTipsTone.setSelected(!binding.ivTouchTipsTone.isSelected());
        }
    }
}
