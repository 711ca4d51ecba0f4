/*
 * Routes results from several unrelated callback interfaces to one target object, with an int kind
 * fixed at construction choosing how the target and the incoming value are cast and what is done
 * with them. Each interface method switches on kind and lists only some kinds; its default branch
 * takes every kind it does not list, so a kind delivered to a method without its own case lands in
 * that default. Targets are cast without checks, so a kind paired with the wrong target type fails
 * with ClassCastException only when the callback fires. Most branches end by updating views, a
 * LiveData or a dialog, or by starting an activity, which Android requires on the main thread.
 */
package com.jieli.bluetooth.impl;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.d0_2;

import app.adapters.MultiTypeHolder;
import app.analytics.AnalyticsManager;
import ua.AudioCodec;
import app.callback.EventRouter;
import app.callback.TaskDispatcher;
import app.callback2.MultiTypeDispatcher;
import app.dialog.DeviceFindDialog;
import app.dialog.EqDialogCallback;
import app.dialog2.PermissionDialog;
import app.device.EqListener;
import app.device.EqModelImpl;
import app.device.KeySettingModelBt;
import app.device.UiListener;
import app.device.WorkModeListener;
import sensor.OrientationSensor;
import app.devices.DeviceListFragment;
import app.devices.LocationPermissionCallback;
import app.audio.EqDefaults;
import app.eq.EqPreset;
import app.eq.EqPresetState;
import app.feedback.MediaCallback;
import app.feedback.UserInfoCallback;
import app.manager.ActivityStack;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.manager.LocationCallback;
import app.manager.LocationManager2;
import app.navigation.NavigationUtils;
import app.permission.PermissionListener;
import app.thread.SharedManager;
import databinding.FirmwareUpgradeBinding;
import databinding.ActivityDeviceNameBinding;
import app.ui.binding.MultiActionHandler;
import app.ui.handlers.DrawActionHandler;
import app.user.ConnectionViewModel;
import app.user.DeviceFindViewModel;
import app.user.DeviceStatusViewModel;
import app.user.EqCallback;
import app.user.SettingsViewModel;
import app.user.UiCallback;
import app.user.UserEditCallback;
import app.user.UserViewModel;
import app.work.BackgroundTask;

import ai.speech.AsrModel;

import com.galvozo.devicemanager.models.RemoteEqSetting;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceFindInfo;
import com.belnovel.audio.data.OtaInfo;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.DeviceFindActivity;
import com.belnovel.audio.ui.device.DeviceNameActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.FeedbackListActivity;
import com.belnovel.audio.ui.setting.SettingsActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.TranslateData;
import binding.AIDrawBinding;
import databinding.ActivityMachineTranslationBinding;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.MachineTranslationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MultiCallback implements RcspAuth.IRcspAuthOp, d0_2, EqDialogCallback, PermissionListener, OrientationSensor.OnOrientationListener, WorkModeListener {
    /**
     * Selects the branch each interface method takes. Values a method's switch does not list all
     * go to that method's default branch.
     */
    public final int kind;
    /**
     * Interpreted according to kind, as a view model, activity, model, holder or dispatcher whose
     * fields the branches read directly.
     */
    public final Object target;

    /**
     * Nothing is checked here; a mismatch between kind and target only shows up as a failed cast
     * when a callback arrives.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and always treats target as a BluetoothOperationImpl, returning whatever
     * sendDataToDevice reports.
     */
    @Override
    public boolean sendAuthDataToDevice(BluetoothDevice bluetoothDevice, byte[] data) {
        return ((BluetoothOperationImpl) this.target).sendDataToDevice(bluetoothDevice, data);
    }

    /**
     * Delegates to a, so both entry points share the same kind-based dispatch.
     */
    @Override
    public void onResult(Object value) {
        a(value);
    }

    /**
     * Publishes value to the target chosen by kind. Kind 8 shows a name-edit result dialog; kinds
     * 20 to 22 and the default set a LiveData. The audio protocol branch of l also calls this
     * method on another MultiCallback.
     */
    public void a(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 8: the EventRouter's own target is the DeviceSettingsActivity. True shows the
            // success title with a reboot message; false shows the edit title with a failure
            // message.
            case 8:
                EventRouter eventRouter = (EventRouter) target;
                Boolean bool = (Boolean) value;
                eventRouter.getClass();
                // Unboxing here means a null Boolean throws NullPointerException before either
                // branch runs.
                boolean booleanValue = bool;
                Object routedTarget = eventRouter.target;
                if (booleanValue) {
                    DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) routedTarget;
                    DeviceFindDialog deviceFindDialog = deviceSettingsActivity.locationPermissionDialog;
                    // Showing a DialogFragment that is already added throws, so a result that
                    // arrives while the dialog is up is dropped. The same dialog instance is
                    // reused, so its title and content are overwritten before each show.
                    if (!deviceFindDialog.isAdded()) {
                        deviceFindDialog.title = deviceSettingsActivity.getString(R.string.edit_device_name_success);
                        deviceFindDialog.content = deviceSettingsActivity.getString(R.string.edit_device_name_reboot);
                        deviceFindDialog.cancelable = false;
                        deviceFindDialog.show(deviceSettingsActivity.getSupportFragmentManager(), deviceSettingsActivity.tag);
                        return;
                    } else {
                        return;
                    }
                } else {
                    DeviceSettingsActivity deviceSettingsActivity2 = (DeviceSettingsActivity) routedTarget;
                    DeviceFindDialog deviceFindDialog2 = deviceSettingsActivity2.locationPermissionDialog;
                    if (!deviceFindDialog2.isAdded()) {
                        deviceFindDialog2.title = deviceSettingsActivity2.getString(R.string.edit_name);
                        deviceFindDialog2.content = deviceSettingsActivity2.getString(R.string.edit_device_name_failed);
                        deviceFindDialog2.cancelable = false;
                        deviceFindDialog2.show(deviceSettingsActivity2.getSupportFragmentManager(), deviceSettingsActivity2.tag);
                        return;
                    } else {
                        return;
                    }
                }
            // Kinds 20, 21 and 22 each publish the value to one LiveData. setValue must run on the
            // main thread and notifies active observers at once.
            case 20:
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) target;
                OtaInfo otaInfo = (OtaInfo) value;
                connectionViewModel.statusLiveData.setValue(otaInfo);
                return;
            case 21:
                DeviceFindViewModel deviceFindViewModel = (DeviceFindViewModel) target;
                DeviceFindInfo deviceFindInfo = (DeviceFindInfo) value;
                deviceFindViewModel.modeLiveData.setValue(deviceFindInfo);
                return;
            case 22:
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                String text = (String) value;
                settingsViewModel.settingsLiveData.setValue(text);
                return;
            // Any unlisted kind treats target as a DeviceStatusViewModel and value as an
            // AudioCodec.
            default:
                DeviceStatusViewModel deviceStatusViewModel = (DeviceStatusViewModel) target;
                AudioCodec audioProtocol = (AudioCodec) value;
                deviceStatusViewModel.statusLiveData.setValue(audioProtocol);
                return;
        }
    }

    // apply (CameraX's capture futures, kinds 0, 1 and default): moved to MultiCallbackLeftOut.java

    // analyze (CameraX's image analysis, kinds 0, 1 and default): moved to MultiCallbackLeftOut.java

    @Override
    public void onPermissionResult(boolean granted) {
        // Kind 26 only closes the drawing screen's permission dialog and ignores granted. Any
        // other kind closes the image browser's dialog and, only when granted, saves the current
        // image to the gallery.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 26:
                // Both branches reach their activity through an intermediate callback object whose
                // target field holds it.
                DrawActionHandler drawActionHandler = (DrawActionHandler) ((MediaCallback) target).target;
                PermissionDialog permissionDialog = drawActionHandler.activity.permissionDialog;
                // dismissDialog runs only while the dialog is added, so a result arriving after it
                // has closed does nothing.
                if (permissionDialog.isAdded()) {
                    permissionDialog.dismissDialog();
                    return;
                }
                return;
            default:
                ImageBrowseActivity imageBrowseActivity = (ImageBrowseActivity) ((app.device.ui.MultiCallback) target).target;
                PermissionDialog permissionDialog2 = imageBrowseActivity.touchHelper;
                if (permissionDialog2.isAdded()) {
                    permissionDialog2.dismissDialog();
                }
                // Saving happens after the dismiss, and a denial leaves the image unsaved with
                // nothing else done.
                if (granted) {
                    imageBrowseActivity.saveImageToGallery(imageBrowseActivity.imageUri);
                    return;
                }
                return;
        }
    }

    // showPicker (the feedback picture compressor, which nothing constructs): moved to MultiCallbackLeftOut.java

    @Override
    public void onPermissionGranted(boolean granted) {
        // Every branch acts only when granted is true, and a denial returns with no feedback.
        // Kinds 7 and 12 open the find-device screen, 13 opens device adding, and the default
        // opens the camera from the user info screen.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                if (granted) {
                    DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) taskDispatcher.target;
                    HashMap cache = DeviceManager.cache;
                    String address = DeviceRepository.instance.address;
                    // The current address from DeviceRepository is passed under the key value; a
                    // null address is passed along as it is.
                    Intent intent = new Intent(deviceSettingsActivity, DeviceFindActivity.class);
                    intent.putExtra("value", address);
                    deviceSettingsActivity.startActivity(intent);
                    return;
                }
                return;
            case 12:
                TaskDispatcher taskDispatcher2 = (TaskDispatcher) target;
                if (granted) {
                    // Unlike kind 7, this path starts the find screen without any address extra.
                    NavigationUtils.navigateTo(((LocationPermissionCallback) taskDispatcher2.target).owner.getActivity(), DeviceFindActivity.class);
                    return;
                }
                return;
            case 13:
                MultiActionHandler multiActionHandler = (MultiActionHandler) target;
                if (granted) {
                    DeviceListFragment deviceListFragment = (DeviceListFragment) multiActionHandler.holder;
                    int initialState = DeviceListFragment.INITIAL_STATE;
                    deviceListFragment.getClass();
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the grant arrives.
                    deviceListFragment.startActivity(new Intent(deviceListFragment.requireActivity(), DeviceAddActivity.class));
                    return;
                }
                return;
            default:
                app.ui.binding.TaskDispatcher callbackHolder = (app.ui.binding.TaskDispatcher) target;
                if (granted) {
                    // Here the activity comes from the dispatcher's extra field, which holds a
                    // UserInfoCallback, not from its target.
                    UserInfoActivity.openCamera(((UserInfoCallback) callbackHolder.extra).activity);
                    return;
                }
                return;
        }
    }

    /**
     * Applies one value per kind. Kinds 2 to 6 handle device model results, 9 fills the firmware
     * screen, 16 and 27 bind lists, and 25 handles speech input for drawing. Any other kind shows
     * a translation result.
     */
    @Override
    public void l(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // A shared loop counter: the protocol search in kind 3 and the gain copy in kind 4 both
        // rely on it starting at zero, which holds because each call runs exactly one branch.
        int index = 0;
        switch (kind) {
            case 2:
                // The Jieli device model hears the phone's music volume (AudioRouteController);
                // nothing in the app acts on it, so it is only logged.
                com.bumptech.glide.e_2.W("DeviceModelImpl", "volume = " + value);
                return;
            case 3:
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) target;
                Byte protocolCode = (Byte) value;
                multiTypeHolder.getClass();
                com.bumptech.glide.e_2.W("DeviceSettingsModelImplBT", "audioProtocol = " + protocolCode);
                // Results are forwarded through the holder's secondary callback. With no secondary
                // or a null code, the value is dropped.
                MultiCallback multiCallback = (MultiCallback) multiTypeHolder.secondary;
                if (multiCallback == null || protocolCode == null) {
                    return;
                }
                byte byteValue = protocolCode;
                // A linear search over the AudioCodec constants in declaration order, where the
                // first constant whose code equals the byte wins.
                AudioCodec[] protocols = AudioCodec.values();
                int length = protocols.length;
                AudioCodec audioProtocol;
                // Falls back to AUTO when no protocol matches the reported code
                while (true) {
                    if (index >= length) {
                        audioProtocol = AudioCodec.AUTO;
                        break;
                    }
                    audioProtocol = protocols[index];
                    if (audioProtocol.code == byteValue) {
                        break;
                    }
                    index++;
                }
                // Hands the resolved codec to the secondary callback's a, which publishes it
                // according to that callback's kind.
                multiCallback.a(audioProtocol);
                return;
            case 4:
                EqModelImpl eqModel = (EqModelImpl) target;
                RemoteEqSetting remoteEqSetting = (RemoteEqSetting) value;
                eqModel.getClass();
                com.bumptech.glide.e_2.W("EqModelImpl", "getDeviceEqSetting " + remoteEqSetting);
                // A null setting, or no current device, leaves the EQ state untouched and the
                // listener uncalled.
                if (remoteEqSetting == null) {
                    return;
                }
                HashMap cache = DeviceManager.cache;
                if (DeviceRepository.instance.getCurrentDevice() == null) {
                    return;
                }
                // The model's state object is changed in place and then passed to the listener, so
                // the listener receives the same instance on every update.
                EqPresetState eqPresetState = eqModel.state;
                eqPresetState.mode = remoteEqSetting.getMode();
                // The raw mode is kept even when no EqPreset has that code, and preset then
                // becomes null. For example, mode 5 with no preset coded 5 stores mode 5 with a
                // null preset.
                byte mode = remoteEqSetting.getMode();
                EqPreset[] presets = EqPreset.values();
                int presetCount = presets.length;
                int presetIndex = 0;
                EqPreset eqPreset;
                while (true) {
                    if (presetIndex >= presetCount) {
                        eqPreset = null;
                        break;
                    }
                    eqPreset = presets[presetIndex];
                    if (eqPreset.getCode() == mode) {
                        break;
                    }
                    presetIndex++;
                }
                eqPresetState.preset = eqPreset;
                // The default preset is reset to the EqDefaults constant on every update.
                eqPresetState.defaultPreset = EqDefaults.DEFAULT_PRESET;
                // Exactly ten gains are copied into a fresh array, so later changes to the
                // setting's array do not reach the state.
                float[] gains = new float[10];
                while (index < 10) {
                    gains[index] = remoteEqSetting.getGains()[index];
                    index++;
                }
                eqPresetState.gains = gains;
                // The listener may be unset. When set, it is cast to EqCallback, so any other
                // listener type fails here.
                EqListener eqListener = eqModel.listener;
                if (eqListener != null) {
                    ((EqCallback) eqListener).onResult(eqPresetState);
                }
                com.bumptech.glide.e_2.W("EqModelImpl", "mEqInfo = " + eqModel + eqPresetState);
                return;
            case 5:
                KeySettingModelBt keySettingModelBt = (KeySettingModelBt) target;
                Boolean bool = (Boolean) value;
                // A null flag returns without notifying; otherwise the Boolean goes to the touch
                // callback if one is set.
                if (bool == null) {
                    keySettingModelBt.getClass();
                    return;
                }
                UiListener touchCallback = keySettingModelBt.touchCallback;
                if (touchCallback != null) {
                    ((UiCallback) touchCallback).onResult(bool);
                    return;
                }
                return;
            case 6:
                // Kind 6 writes the reported name straight into the device name label.
                BaseActivity baseActivity = (DeviceNameActivity) target;
                String name = (String) value;
                ((ActivityDeviceNameBinding) baseActivity.binding).tvDeviceName.setText(name);
                return;
            case 9:
                FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) target;
                OtaInfo otaInfo = (OtaInfo) value;
                firmwareUpgradeActivity.getClass();
                // The current version label is set first, whatever the upgrade decision turns out
                // to be.
                String version = otaInfo.getVersion();
                String upgradableVersion = otaInfo.getUpgradableVersion();
                ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).currentVersionText.setText(firmwareUpgradeActivity.getString(R.string.current_firmware_version, version));
                // If either version is invalid, or the upgradable version does not compare greater
                // than the current one, the screen shows the latest-version text and a check
                // button. Only a positive comparison of two valid versions offers the upgrade.
                if (!AnalyticsManager.isValidVersion(version) || !AnalyticsManager.isValidVersion(upgradableVersion) || AnalyticsManager.compareVersions(upgradableVersion, version) <= 0) {
                    ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).upgradeText.setText(R.string.latest_version);
                    ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).upgradeButton.setText(R.string.check_upgrade);
                    return;
                }
                ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).upgradeText.setText(firmwareUpgradeActivity.getString(R.string.upgrade_available, upgradableVersion));
                ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).upgradeButton.setText(R.string.upgrade_now);
                ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).descriptionText.setText(TextUtils.isEmpty(otaInfo.getFirmwareUpgradeDesc()) ? "" : otaInfo.getFirmwareUpgradeDesc());
                return;
            case 16:
                FeedbackListActivity feedbackListActivity = (FeedbackListActivity) target;
                List list = (List) value;
                feedbackListActivity.adapter.submitList(list);
                return;
            case 25:
                AIDrawActivity drawActivity = (AIDrawActivity) target;
                ASRData asrData = (ASRData) value;
                ((AIDrawBinding) drawActivity.binding).inputText.setText(asrData.getText());
                // The recognized text is shown on every update. Only state 2 resets the listening
                // UI, queues BackgroundTask kind 3 on the ASR model's executor and sends the text
                // as a message.
                if (asrData.getState() == 2) {
                    drawActivity.resetListenUi();
                    AsrModel asrModel = drawActivity.drawViewModel.asrModel;
                    asrModel.getClass();
                    asrModel.executor.execute(new BackgroundTask(3, asrModel));
                    drawActivity.sendMessage(asrData.getText());
                    return;
                }
                return;
            case 27:
                AuthPayActivity authPayActivity = (AuthPayActivity) target;
                List chargeInfos = (List) value;
                authPayActivity.bindChargeInfos(chargeInfos);
                return;
            // Any unlisted kind treats target as the translation activity and value as
            // TranslateData.
            default:
                MachineTranslationActivity machineTranslationActivity = (MachineTranslationActivity) target;
                TranslateData translateData = (TranslateData) value;
                ((ActivityMachineTranslationBinding) machineTranslationActivity.binding).outputText.setText(translateData.getOutText());
                return;
        }
    }

    /**
     * Handles a picker choice matched by its displayed text, so each comparison uses strings in
     * the current locale. Kind 17 sets the app language; any other kind updates the user's gender.
     */
    @Override
    public void onSelected(int position, String selection) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 17:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // The three checks are separate ifs, so a selection matching none of them still
                // falls through to recreating the activities.
                if (selection.equals(settingsActivity.getString(R.string.language_chinese))) {
                    com.bumptech.glide.e_2.h(settingsActivity, Locale.CHINESE.getLanguage(), Locale.CHINESE.getCountry());
                }
                if (selection.equals(settingsActivity.getString(R.string.language_english))) {
                    Locale locale = Locale.ENGLISH;
                    com.bumptech.glide.e_2.h(settingsActivity, locale.getLanguage(), locale.getCountry());
                }
                if (selection.equals(settingsActivity.getString(R.string.follow_system))) {
                    com.bumptech.glide.e_2.h(settingsActivity, "", "");
                }
                // Every activity on the stack is recreated, so screens that are already open also
                // pick up the language just set.
                Iterator it = ((ArrayList) ActivityStack.instance.activities).iterator();
                while (it.hasNext()) {
                    ((Activity) it.next()).recreate();
                }
                return;
            default:
                UserInfoActivity userInfoActivity = (UserInfoActivity) target;
                int userInfoValue = UserInfoActivity.NO_VALUE;
                // Selecting the male label sends "1"; any other selection, including unexpected
                // text, sends "2".
                String gender = selection.equals(userInfoActivity.getString(R.string.male)) ? String.valueOf(1) : String.valueOf(2);
                UserViewModel userViewModel = userInfoActivity.viewModel;
                // This handler, built with kind 4 and the raw selection, is wrapped together with
                // the gender code in a UserEditCallback of kind 2, which receives the result of
                // the update call.
                MultiActionHandler multiActionHandler = new MultiActionHandler(userInfoActivity, 4, selection);
                userViewModel.api.updateGender(gender).subscribe(new UserEditCallback(multiActionHandler, gender, 2));
                return;
        }
    }

    /**
     * Kind 1: the location manager's orientation sensor reports a heading, which goes to every
     * registered location callback.
     */
    @Override
    public void onOrientationChanged(float heading) {
        // The heading goes to each listener unchanged, in the list's iteration order.
        for (Object callback : ((LocationManager2) this.target).listeners) {
            ((LocationCallback) callback).onHeadingChanged(heading);
        }
    }
}
