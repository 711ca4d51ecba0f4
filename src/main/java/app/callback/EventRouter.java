/*
 * Routes callbacks from Bluetooth device actions, dialogs, account requests, firmware upgrades and
 * the home menu to the screen or model held in target. Where one interface method serves several
 * callers, kind chooses the branch. Other methods, such as applyDeviceName, showUpgradeInfo,
 * onFail, l, onError2 and the one-argument onSuccess, ignore kind and always cast target to one
 * fixed type, so only a router built for that caller may receive them. Results go back by updating
 * view bindings, view models or listeners on target, or through TaskDispatcher and SharedManager
 * instances that are handed this router.
 */
package app.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.MenuItem;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.utils.FileUtils;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.OtaInfo;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceFindActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.selviro.ai.ui.AIHomeActivity;

import drm.ToastUtils;
import databinding.FirmwareUpgradeBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.WhiteNoiseFragmentBinding;
import app.device.DeviceModelImpl;
import app.device.FirmwareUpgradeManager;
import app.device.UiModelImpl;
import app.device.TaskCallback;
import app.device.WorkModeListener;
import app.dialog.DialogListener;
import app.dialog.OnActionListener;
import dialog.ValueCallback;
import ai.feature.AiFeatureManager;
import ai.feature.FeatureAiHolder;
import home.NavigationListener;
import listener.SdkListener;
import log.Logger;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import androidx.appcompat.view.menu.MenuBuilder;
import app.core.CallState;
import app.core.WorkModeParams;
import progress.ProgressCallback;
import app.thread.SharedManager;
import sdk.SdkHolder;
import app.devices.WhiteNoiseFragment;
import text.StringUtils;
import app.user.DeviceViewModel;
import app.user.UserActionCallback;
import app.user.UserCallback;
import app.user.UserViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One object stands in for many callback interfaces. kind chooses the behaviour, and target is the
 * object that behaviour acts on. Each method casts target to the type its kind expects, so a wrong
 * pairing fails with ClassCastException. Its library roles (Glide loaders, Gson constructors,
 * ExoPlayer ID3 and DRM, Material internals) are in EventRouterLeftOut.java, out of the build.
 */
public final class EventRouter implements ProgressCallback, OnRcspActionCallback, DialogListener, OnActionListener, UserCallback, ValueCallback, androidx.lifecycle.d0_2 {

    /**
     * Values tested across the methods are 18, 19, 20, 22, 23 and 25. Any other value falls to
     * each method's default branch, and those defaults expect different target types, so a
     * router's kind must suit every method its caller will invoke.
     */
    public int kind;

    /**
     * Set once in the constructor. Every method casts it, so its runtime type must match what the
     * kind, or the method itself, expects.
     */
    public final Object target;

    public EventRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The path depends on the device model's type, not on kind. Type 0 sends a name request
     * through the comm manager, and every other type goes through the RCSP controller. Both paths
     * report FALSE for an empty name or one longer than 32 bytes.
     */
    @Override
    public void applyDeviceName(String str) {
        DeviceViewModel deviceViewModel = ((DeviceSettingsActivity) this.target).viewModel;
        com.jieli.bluetooth.impl.c_2 resultCallback = new com.jieli.bluetooth.impl.c_2(8, this);
        DeviceModelImpl deviceModelImpl = deviceViewModel.deviceModel;
        switch (deviceModelImpl.type) {
            case 0:
                // Length is counted in encoded bytes, not characters. A 15-letter ASCII name is 15
                // bytes and passes, while 33 ASCII letters fail. Multibyte characters use up the
                // limit faster.
                if (!StringUtils.isEmpty(str) && str.getBytes().length <= 32) {
                    DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                    DeviceCommManager manager = deviceManager.getCommManager();
                    // With no comm manager the request cannot be sent, so failure is reported and
                    // the name is neither saved nor applied to the model.
                    if (manager == null) {
                        resultCallback.a(Boolean.FALSE);
                        break;
                    }
                    manager.sendRequest(new BluetoothNameRequest(str));
                    // Success is reported as soon as the request is handed off. The name is then
                    // stored under the current device address and pushed into the model.
                    resultCallback.a(Boolean.TRUE);
                    deviceManager.saveName(deviceManager.address, str);
                    deviceModelImpl.updateName(str);
                    break;
                }
                resultCallback.a(Boolean.FALSE);
                break;
            default:
                if (!StringUtils.isEmpty(str) && str.getBytes().length <= 32) {
                    // Assumes that models of any non-zero type hold an RCSPController, or the cast
                    // throws.
                    RCSPController controller = (RCSPController) deviceModelImpl.controller;
                    // Reporting the result is left to SharedManager, which receives the model, the
                    // callback and the name.
                    controller.configDeviceName(controller.getUsingDevice(), str, new SharedManager(deviceModelImpl, resultCallback, str, 10));
                    break;
                }
                resultCallback.a(Boolean.FALSE);
                break;
        }
    }

    @Override
    public void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        // Kind 19 handles the work-mode read. Kind 20 only logs an EQ config success, and any
        // other kind treats obj as an Integer and refreshes key settings.
        switch (this.kind) {
            case 19: {
                int workModel = ((ADVInfoResponse) obj).getWorkModel();
                com.bumptech.glide.e_2.W("DeviceModelImpl", "getWorkMode = " + workModel);
                DeviceModelImpl deviceModelImpl = (DeviceModelImpl) this.target;
                WorkModeParams mode = WorkModeParams.NORMAL;
                // Finds the enum constant whose value equals the device's code. If no constant
                // matches, for example an unknown code, mode stays NORMAL.
                for (WorkModeParams candidate : WorkModeParams.values()) {
                    if (candidate.value == workModel) {
                        mode = candidate;
                        break;
                    }
                }
                WorkModeListener listener = deviceModelImpl.workModeListener;
                // With no listener registered, the result is dropped.
                if (listener != null) {
                    listener.onResult(mode);
                }
                return;
            }
            case 20:
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onSuccess");
                return;
            default:
                com.bumptech.glide.e_2.W("KeySettingModelImpl", "setUI onSuccess " + ((Integer) obj));
                ((UiModelImpl) this.target).requestKeySettings();
                return;
        }
    }

    public void showUpgradeInfo() {
        FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) this.target;
        // Reads the current OTA info from the view model. When it is null, nothing on screen
        // changes.
        OtaInfo otaInfo = (OtaInfo) activity.viewModel.getOtaInfo().d();
        if (otaInfo != null) {
            String upgradableVersion = otaInfo.getUpgradableVersion();
            // The version text is updated only for a non-empty version, but the success tip and
            // the disabled upgrade button are applied whenever OTA info exists.
            if (!StringUtils.isEmpty(upgradableVersion)) {
                ((FirmwareUpgradeBinding) activity.binding).tvFirmwareVersion.setText(activity.getString(R.string.current_firmware_version, upgradableVersion));
            }
            ((FirmwareUpgradeBinding) activity.binding).tvUpgradeTip.setText(R.string.upgrade_success);
            ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setClickable(false);
        }
    }

    public void onFail(int i) {
        BaseActivity activity = (FirmwareUpgradeActivity) this.target;
        // Logs a readable form of the error code, then shows the failure text. Visibility 4 is
        // View.INVISIBLE, which hides the progress indicator and the percentage while keeping
        // their layout space.
        com.bumptech.glide.e_2.y(activity.tag, "onFail: ".concat(com.jieli.bluetooth.impl.a_2.F(i)));
        ((FirmwareUpgradeBinding) activity.binding).tvUpgradeTip.setText(R.string.upgrade_failed);
        ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setVisibility(4);
        ((FirmwareUpgradeBinding) activity.binding).tvUpgrade.setVisibility(4);
    }

    @Override
    public void l(Object obj) {
        // Mirrors the Boolean into the play/pause icon's selected state. A null value throws
        // NullPointerException when it is unboxed.
        Boolean selected = (Boolean) obj;
        WhiteNoiseFragment fragment = (WhiteNoiseFragment) this.target;
        ((WhiteNoiseFragmentBinding) fragment.binding).ivPlayOrPause.setSelected(selected);
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void onStart() {
    }

    // Returns true when the navigation listener in target rejects the selection.
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        NavigationListener selectedListener = (NavigationListener) this.target;
        // Stays false when target is null, so the selection is accepted.
        boolean rejected = false;
        if (selectedListener != null) {
            HomeActivity activity = selectedListener.activity;
            int itemId = menuItem.getItemId();
            ArrayList list = activity.fragments;
            boolean selected;
            if (itemId == R.id.menu_device) {
                ((MainActivityBinding) activity.binding).viewPager.setCurrentItem(list.indexOf(activity.deviceFragment), false);
                selected = true;
            } else if (itemId == R.id.menu_mine) {
                ((MainActivityBinding) activity.binding).viewPager.setCurrentItem(list.indexOf(activity.mineFragment), false);
                selected = true;
            } else if (itemId == R.id.menu_ai) {
                DeviceInfo info = DeviceManagerHolder.INSTANCE.getDeviceInfo();
                if (info == null) {
                    ToastUtils.show(activity, activity.getString(R.string.please_connect_device));
                } else {
                    String license = info.getLicense();
                    // A connected device without a license is treated as unsupported.
                    if (StringUtils.isEmpty(license)) {
                        ToastUtils.show(activity, activity.getString(R.string.this_device_not_support));
                    } else {
                        AiFeatureManager feature = FeatureAiHolder.INSTANCE;
                        androidx.appcompat.widget.s_2 config = SdkHolder.CONFIG;
                        // Overwrites fields of the shared SDK config before each launch, taking
                        // the license from the connected device.
                        config.b = 1;
                        config.d = "39";
                        config.e = "14";
                        config.f_4 = license;
                        // The SDK listener is registered only when the feature manager has
                        // listening enabled.
                        if (feature.listenerEnabled) {
                            config.q(new SdkListener(14, feature));
                        }
                        // The device MAC is stored on the feature manager and also passed to the
                        // config.
                        config.l(feature.deviceId = info.getMac());
                        // A launch needs both a context and a non-empty device id. Otherwise it
                        // only logs why it stopped.
                        if (feature.context == null) {
                            Logger.info("FeatureAi", "Not init");
                        } else if (StringUtils.isEmpty(feature.deviceId)) {
                            Logger.info("FeatureAi", "deviceId is null");
                        } else {
                            Intent intent = new Intent(feature.context, AIHomeActivity.class);
                            // The flag value is Intent.FLAG_ACTIVITY_NEW_TASK, which Android
                            // requires when starting an activity from a context that is not an
                            // activity.
                            intent.setFlags(268435456);
                            feature.context.startActivity(intent);
                        }
                    }
                }
                selected = false;
            } else {
                // Any other item id is accepted unchanged.
                selected = true;
            }
            if (!selected) {
                rejected = true;
            }
        }
        return rejected;
    }

    @Override
    public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // Kind 19 ignores errors, so the work-mode listener hears nothing when the read fails.
        // Kind 20 and the default only log.
        switch (this.kind) {
            case 19:
                break;
            case 20:
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onError");
                break;
            default:
                com.bumptech.glide.e_2.W("KeySettingModelImpl", "setUI onError " + baseError);
                return;
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            // Only kind 25 acts, returning the find screen to NORMAL after onAction set it to
            // RINGING.
            case 25:
                ((DeviceFindActivity) this.target).viewModel.setState(CallState.NORMAL);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            // Kind 22 runs the user API call asynchronously. Its result arrives through a
            // UserActionCallback that wraps a TaskDispatcher of kind 20 built on this router.
            case 22: {
                UserViewModel userViewModel = ((AccountManageActivity) this.target).viewModel;
                TaskDispatcher dispatcher = new TaskDispatcher(20, this);
                userViewModel.api.call().enqueue(new UserActionCallback(dispatcher, 1));
                return;
            }
            case 23:
                ((EditPasswordActivity) ((com.bumptech.glide.c_2) this.target).b).finish();
                return;
            case 25:
                ((DeviceFindActivity) this.target).viewModel.setState(CallState.RINGING);
                return;
            default:
                ((ProductInfoListActivity) this.target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
        }
    }

    @Override
    public void onError2() {
        EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
        // Shows a failure dialog with a generic message and no follow-up action.
        editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.modification_failed), null);
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse response = (CommonResponse) obj;
        // An error code of 0 means success. That dialog carries a TaskDispatcher of kind 22 as its
        // action, while any other code is turned into its own message by ResponseCode.
        if (response.getErrorCode() == 0) {
            EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
            editPhoneActivity.showResultDialog(true, editPhoneActivity.getString(R.string.modification_successful), new TaskDispatcher(22, this));
        } else {
            EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
            editPhoneActivity.showResultDialog(false, ResponseCode.getCodeString(editPhoneActivity, response.getErrorCode()), null);
        }
    }

    @Override
    public void showUpgrade(File file) {
        byte[] bArr;
        try {
            // Reads the whole firmware file into memory. On IOException, failure code 3 goes to
            // the upgrade callback and no OTA data is set.
            bArr = FileUtils.readFile(file.getAbsolutePath());
        } catch (IOException e) {
            ((FirmwareUpgradeManager) ((TaskCallback) this.target).manager).upgradeCallback.onFail(3);
            return;
        }
        com.bumptech.glide.e_2.W("BtUpgradeModelImpl", "upgradeData len = " + bArr.length);
        TaskCallback taskCallback = (TaskCallback) this.target;
        ((FirmwareUpgradeManager) taskCallback.manager).otaManager.setOtaData(bArr);
        FirmwareUpgradeManager firmwareUpgradeManager = (FirmwareUpgradeManager) taskCallback.manager;
        firmwareUpgradeManager.otaManager.setPacketSize(firmwareUpgradeManager.commManager.getMaxPayloadSize());
        ((FirmwareUpgradeManager) taskCallback.manager).otaManager.prepareToUpdate();
    }

    @Override
    public void onProgress(int i) {
        // Kind 18 ignores progress. Other kinds show it on the indicator and as text, so 42 sets
        // the bar to 42 and the label to "42%".
        switch (this.kind) {
            case 18:
                return;
            default: {
                BaseActivity activity = (FirmwareUpgradeActivity) this.target;
                ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setProgress(i);
                ((FirmwareUpgradeBinding) activity.binding).tvUpgrade.setText(i + "%");
                return;
            }
        }
    }
}
