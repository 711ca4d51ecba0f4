package com.galvozo.fota;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;

import androidx.appcompat.app.a0_2;
import androidx.lifecycle.d0_2;

import app.device.ui.EqSettingsActionHandler;

import callback.EqSaveTask;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.j_2;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.king.logx.LogX;
import com.belnovel.audio.database.AppDatabase;
import com.belnovel.audio.database.manager.EqInfoEntityManager;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.PolicyAgreeActivity;
import com.belnovel.audio.ui.SplashActivity;
import com.belnovel.audio.ui.device.DeviceMoreSettingActivity;

import app.dialog.OnActionListener;
import app.dialog.ToastDialog;

import compat.CompatTask;

import java.util.List;
import java.util.concurrent.Executors;

import drm.ManagedDrmSession;
import drm.SessionReference;
import drm.ToastUtils;

import app.camera2.TaggedHolder;

import drag.DragHelper;

import usecase.AnalysisUseCase;
import usecase.LensSelector;
import usecase.PreviewUseCase;
import usecase.StreamInfo;
import usecase.UseCaseBuilder;

import app.ui.binding.MultiActionHandler;

import options.AnalysisConfig;
import options.ImmutableOptions;
import options.MutableOptions;
import options.OptionKey;
import options.OutputConfig;

import app.manager.LocationManager2;
import app.manager.BluetoothManager;

import app.support.ObjectWrapper;

import storage.PermissionConstants;

import app.device.FirmwareUpgradeManager;
import app.device.DeviceModelImpl;
import device.DatabaseProvider;

import device.spp.SppDevice;

import camera.CameraController;
import camera.FrameAnalyzer;

import config.CameraConfig;
import config.SizeFilter;

import selector.AspectRatioRule;
import selector.ResolutionRule;
import selector.ResolutionSelection;

import navigation.NavigationUtils;

/**
 * Runs one of several posted tasks on its target, chosen by the task type.
 */
public final class TaskDispatcher implements Runnable {
    public final int taskType;
    public final Object taskTarget;

    public TaskDispatcher(int i, Object obj) {
        this.taskType = i;
        this.taskTarget = obj;
    }

    /**
     * The task type selects the branch, and each branch casts the target to its own type. A
     * mismatched target throws ClassCastException when the task runs.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.taskTarget;
        switch (this.taskType) {
            case 0:
                ((OtaManager) obj).getClass();
                return;
            case 1:
                int compatState = a0_2.c;
                ((CompatTask) obj).execute();
                return;
            case 2:
                SessionReference sessionReference = (SessionReference) obj;
                // The released flag makes a second run a no-op. The reference is still removed and
                // marked released when it holds no session.
                if (!sessionReference.released) {
                    ManagedDrmSession managedDrmSession = sessionReference.session;
                    if (managedDrmSession != null) {
                        managedDrmSession.release(sessionReference.eventDispatcher);
                    }
                    sessionReference.manager.references.remove(sessionReference);
                    sessionReference.released = true;
                    return;
                }
                return;
            case 3:
                ((com.google.android.exoplayer2.drm.a_2) obj).f(null);
                return;
            case 4:
                ((MediaCodec) obj).start();
                return;
            case 6:
                ((CarouselLayoutManager) obj).w();
                return;
            case 9:
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                // The dirty flag is cleared first, so a reschedule from inside this run is
                // accepted again.
                taggedHolder.dirty = false;
                DragHelper dragHelper = ((SideSheetBehavior) taggedHolder.payload).i;
                // While dragging is still settling, the update is posted again with the same size.
                // Only after settling does state 2 get the final t call.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    taggedHolder.scheduleUpdate(taggedHolder.size);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) taggedHolder.payload;
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.t(taggedHolder.size);
                    return;
                }
                return;
            case 10:
                ((com.google.android.material.textfield.c_2) obj).t(true);
                return;
            case 11:
                j_2 dropdownDelegate = (j_2) obj;
                boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(isPopupShowing);
                // m is stored after t runs, so it records the popup state that t was given.
                dropdownDelegate.m = isPopupShowing;
                return;
            case 12:
                ((TextInputLayout) obj).d.requestLayout();
                return;
            case 13:
                JL_BluetoothManager.g((JL_BluetoothManager) obj);
                return;
            case 14:
                BluetoothOTAManager.t((BluetoothOTAManager) obj);
                return;
            case 15:
                CameraController cameraController = (CameraController) obj;
                cameraController.getClass();
                try {
                    CameraConfig cameraConfig = cameraController.config;
                    ObjectWrapper selectorBuilder = new ObjectWrapper(13);
                    int lensFacing = cameraConfig.lensFacing;
                    // A lens facing of -1 adds no lens requirement to the selector.
                    if (lensFacing != -1) {
                        selectorBuilder.requireLensFacing(lensFacing);
                    }
                    LensSelector lensSelector = selectorBuilder.buildSelector();
                    CameraConfig previewCameraConfig = cameraController.config;
                    UseCaseBuilder previewBuilder = new UseCaseBuilder(2);
                    AspectRatioRule previewAspectRule = previewCameraConfig.aspectRule;
                    ResolutionRule previewResolutionRule = new ResolutionRule(previewCameraConfig.previewSize);
                    SizeFilter previewFilter = new SizeFilter(previewCameraConfig, 1);
                    ResolutionSelection previewSelection = new ResolutionSelection(previewAspectRule, previewResolutionRule, previewFilter, 0);
                    OptionKey selectionKey = OutputConfig.OPTION_RESOLUTION_SELECTION;
                    previewBuilder.options.insert(selectionKey, previewSelection);
                    PreviewUseCase preview = previewBuilder.build();
                    preview.setSurfaceProvider(cameraController.previewView.getSurfaceProvider());
                    CameraConfig analysisCameraConfig = cameraController.config;
                    MutableOptions analysisOptions = new UseCaseBuilder(0).options;
                    // The analysis options are filled in before being frozen into an immutable
                    // copy and validated. Later changes to analysisOptions do not reach the built
                    // config.
                    analysisOptions.insert(AnalysisConfig.OPTION_OUTPUT_MODE, 1);
                    analysisOptions.insert(AnalysisConfig.OPTION_STRATEGY, 0);
                    AspectRatioRule analysisAspectRule = analysisCameraConfig.aspectRule;
                    ResolutionRule analysisResolutionRule = new ResolutionRule(analysisCameraConfig.analysisSize);
                    SizeFilter analysisFilter = new SizeFilter(analysisCameraConfig, 0);
                    analysisOptions.insert(selectionKey, new ResolutionSelection(analysisAspectRule, analysisResolutionRule, analysisFilter, 0));
                    AnalysisConfig imageAnalysisConfig = new AnalysisConfig(ImmutableOptions.from(analysisOptions));
                    OutputConfig.validate(imageAnalysisConfig);
                    AnalysisUseCase analysis = new AnalysisUseCase(imageAnalysisConfig);
                    // Every run creates a new single-thread executor for the analyzer.
                    analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new FrameAnalyzer(cameraController));
                    // An earlier binding is cleared before preview and analysis are bound again.
                    if (cameraController.camera != null) {
                        ((androidx.camera.lifecycle.c_2) cameraController.providerFuture.get()).g();
                    }
                    cameraController.camera = ((androidx.camera.lifecycle.c_2) cameraController.providerFuture.get()).c(cameraController.lifecycleOwner, lensSelector, preview, analysis);
                    // Stream info can be null before the camera delivers a stream, so each
                    // resolution is logged only when it is present.
                    ObjectWrapper previewInfo = preview.getStreamInfo();
                    if (previewInfo != null) {
                        LogX.d("Preview resolution: " + ((StreamInfo) previewInfo.value).resolution);
                    }
                    ObjectWrapper analysisInfo = analysis.getStreamInfo();
                    if (analysisInfo != null) {
                        LogX.d("ImageAnalysis resolution: " + ((StreamInfo) analysisInfo.value).resolution);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    LogX.e(e);
                    return;
                }
            case 16:
                SppDevice sppDevice = (SppDevice) obj;
                // The retry handle is cleared before sending. Each run sends at most one queued
                // packet, and an empty queue sends nothing.
                sppDevice.sendRetryTask = null;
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
                defaultDeviceCommManager.getDeviceFirmwareVersion().f(firmwareUpgradeManager.firmwareVersionObserver);
                defaultDeviceCommManager.getDevicePower().f(firmwareUpgradeManager.powerObserver);
                return;
            case 22:
                DeviceModelImpl deviceModelImpl = (DeviceModelImpl) obj;
                ((DefaultDeviceCommManager) deviceModelImpl.deviceManager).getDevicePower().f((d0_2) deviceModelImpl.volumeMonitor);
                return;
            case 23:
                DatabaseProvider databaseProvider = (DatabaseProvider) obj;
                databaseProvider.getClass();
                // The database is built again on every run under the name "app_database",
                // replacing the field's previous instance.
                databaseProvider.database = (AppDatabase) PermissionConstants.createDatabaseBuilder(ToastUtils.appContext, AppDatabase.class, "app_database").build();
                return;
            case 24:
                SplashActivity splashActivity = (SplashActivity) obj;
                int i5 = SplashActivity.DELAY_MILLIS_FLAG;
                splashActivity.getClass();
                // A missing flag counts as not agreed, so the first launch goes to the policy
                // screen. Only the home path finishes the splash.
                if (((SharedPreferences) MultiActionHandler.getInstance().payload).getBoolean("is_agree_policy", false)) {
                    NavigationUtils.start(splashActivity, HomeActivity.class);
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
                NavigationUtils.start((DeviceMoreSettingActivity) ((androidx.appcompat.app.g_2) obj).c, HomeActivity.class);
                return;
            case 27:
                ((EqSettingsActionHandler) obj).activity.dialogViewModel.loadingDialog.dismiss();
                return;
            case 28:
                EqSaveTask eqSaveTask = (EqSaveTask) obj;
                eqSaveTask.getClass();
                // This only logs and shows the failure toast. Nothing is retried.
                com.bumptech.glide.e_2.y("EqSettingsActivity", "自定义EQ保存失败");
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
