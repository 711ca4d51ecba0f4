/*
 * Runs one deferred action on a target object, with the action chosen by an integer task type
 * fixed at construction. run() casts the target to the class that branch expects, so a mismatched
 * pair fails with ClassCastException. Both fields are final, so calling run() again repeats the
 * same action. The actions send queued device packets, reload or delete EQ entries, stop scans,
 * attach device observers, route from splash or settings screens, and dismiss dialogs or report an
 * EQ save failure.
 */
package com.galvozo.fota;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;

import androidx.lifecycle.Observer;

import app.device.ui.EqSettingsActionHandler;


import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.belnovel.audio.database.AppDatabase;
import com.belnovel.audio.database.manager.DataBaseManager;
import com.belnovel.audio.database.manager.EqInfoEntityManager;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.PolicyAgreeActivity;
import com.belnovel.audio.ui.SplashActivity;
import com.belnovel.audio.ui.device.DeviceMoreSettingActivity;

import app.dialog.OnActionListener;
import app.dialog.ToastDialog;

import java.util.List;

import drm.ToastUtils;

import app.ui.binding.MultiActionHandler;

import app.manager.LocationManager2;
import app.manager.BluetoothManager;

import app.device.FirmwareUpgradeManager;
import app.device.DeviceModelImpl;
import device.DatabaseProvider;

import device.spp.SppDevice;

import navigation.NavigationUtils;

/**
 * Runs one of several posted tasks on its target, chosen by the task type.
 */
public class TaskDispatcher implements Runnable {
    /**
     * Only listed cases have their own branch, so types 5, 7 and 8, negative values and values
     * above 28 all reach the default ToastDialog branch.
     */
    public final int taskType;
    public final Object taskTarget;

    public TaskDispatcher(int i, Object obj) {
        this.taskType = i;
        this.taskTarget = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.taskTarget;
        // For example, new TaskDispatcher(4, codec).run() starts that MediaCodec, while type 7
        // treats its target as a ToastDialog.
        switch (this.taskType) {
            case 0:
                ((OtaManager) obj).getClass();
                return;
            case 1: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 2: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 3: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 4:
                ((MediaCodec) obj).start();
                return;
            case 6: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 9: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 10: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 11: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 12: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 13: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 14: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 15: // library internal, moved to TaskDispatcherLeftOut.java
                return;
            case 16:
                SppDevice sppDevice = (SppDevice) obj;
                // The retry handle is cleared before sending, so a later send can schedule a fresh
                // retry.
                sppDevice.sendRetryTask = null;
                // Only the head packet is sent per run; if pollFirst returns null, nothing is
                // sent.
                byte[] bytes = (byte[]) sppDevice.pendingQueue.pollFirst();
                if (bytes != null) {
                    sppDevice.send(bytes);
                    return;
                }
                return;
            case 17:
                EqInfoEntityManager.reloadFromDatabase((EqInfoEntityManager) obj);
                return;
            case 18:
                EqInfoEntityManager.deleteEntities((List) obj);
                return;
            case 19:
                ((BluetoothManager) obj).stopLeScan();
                return;
            case 20:
                ((LocationManager2) obj).stopLocation();
                return;
            case 21:
                FirmwareUpgradeManager firmwareUpgradeManager = (FirmwareUpgradeManager) obj;
                DefaultDeviceCommManager defaultDeviceCommManager = firmwareUpgradeManager.commManager;
                // observeForever registrations are not bound to any lifecycle, so both observers
                // stay active until they are removed.
                defaultDeviceCommManager.getDeviceFirmwareVersion().observeForever(firmwareUpgradeManager.firmwareVersionObserver);
                defaultDeviceCommManager.getDevicePower().observeForever(firmwareUpgradeManager.powerObserver);
                return;
            case 22:
                DeviceModelImpl deviceModelImpl = (DeviceModelImpl) obj;
                ((DefaultDeviceCommManager) deviceModelImpl.deviceManager).getDevicePower().observeForever((Observer) deviceModelImpl.volumeMonitor);
                return;
            case 23:
                DatabaseProvider databaseProvider = (DatabaseProvider) obj;
                databaseProvider.getClass();
                // The field takes the one "app_database".
                databaseProvider.database = DataBaseManager.getInstance().getDatabase();
                return;
            case 24:
                SplashActivity splashActivity = (SplashActivity) obj;
                int i5 = SplashActivity.DELAY_MILLIS_FLAG;
                splashActivity.getClass();
                // The policy flag defaults to false, so a missing preference counts as not agreed.
                if (((SharedPreferences) MultiActionHandler.getInstance().payload).getBoolean("is_agree_policy", false)) {
                    NavigationUtils.start(splashActivity, HomeActivity.class);
                    // The splash screen is finished only on the home route; on the policy route it
                    // stays on the back stack.
                    splashActivity.finish();
                    return;
                } else {
                    NavigationUtils.start(splashActivity, PolicyAgreeActivity.class);
                    return;
                }
            case 25:
                ((DeviceMoreSettingActivity) obj).dialogViewModel.loadingDialog.dismiss();
                return;
            case 26:
                // The wrapper's target must be a DeviceMoreSettingActivity, which is used as the
                // context to open the home screen.
                NavigationUtils.start((DeviceMoreSettingActivity) ((androidx.appcompat.app.g_2) obj).target, HomeActivity.class);
                return;
            case 27:
                ((EqSettingsActionHandler) obj).activity.dialogViewModel.loadingDialog.dismiss();
                return;
            case 28:
                app.callback.TaskDispatcher eqSaveTask = (app.callback.TaskDispatcher) obj;
                eqSaveTask.getClass();
                // Logs the failure under the EqSettingsActivity tag before telling the user.
                com.bumptech.glide.e_2.y("EqSettingsActivity", "自定义EQ保存失败");
                // The toast uses the handler's activity as its context, reached through the task's
                // target.
                Context context = ((EqSettingsActionHandler) eqSaveTask.target).activity;
                ToastUtils.showToast(context, context.getString(com.belnovel.audio.R.string.add_eq_fail));
                return;
            default:
                ((ToastDialog) obj).i(false, false);
                OnActionListener onActionListener = ((ToastDialog) obj).listener;
                if (onActionListener != null) {
                    onActionListener.onAction();
                    return;
                }
                return;
        }
    }
}
