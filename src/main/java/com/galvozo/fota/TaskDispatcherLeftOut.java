/*
 * Runs one posted task on a single target object, with taskType choosing the branch and the type
 * obj is cast to. Each branch does its work and then returns, and a type value without a case
 * falls out of the switch and does nothing. Some branches change state on their target: a DRM
 * session reference is released once and dropped from its manager's list, and a side sheet step
 * schedules itself again while its drag helper keeps settling. The camera branch builds a preview
 * use case and an analysis use case and binds them to the controller's lifecycle owner.
 */
package com.galvozo.fota;

import androidx.appcompat.app.a0_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.j_2;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.king.logx.LogX;
import compat.CompatTask;
import java.util.concurrent.Executors;
import drm.ManagedDrmSession;
import drm.SessionReference;
import app.camera2.TaggedHolder;
import drag.DragHelper;
import usecase.AnalysisUseCase;
import usecase.LensSelector;
import usecase.PreviewUseCase;
import usecase.StreamInfo;
import usecase.UseCaseBuilder;
import options.AnalysisConfig;
import options.ImmutableOptions;
import options.MutableOptions;
import options.OptionKey;
import options.OutputConfig;
import app.support.ObjectWrapper;
import camera.CameraController;
import camera.FrameAnalyzer;
import config.CameraConfig;
import config.SizeFilter;
import selector.AspectRatioRule;
import selector.ResolutionRule;
import selector.ResolutionSelection;

/**
 * Branches of {@link TaskDispatcher} that are libraries' own internal code (AppCompat, ExoPlayer
 * DRM, Material's carousel, side sheet and text field, the Jieli SDKs, a CameraX scanner) and call
 * members the served libraries lack or hide. Moved here unchanged; this file is left out of the
 * build.
 */
final class TaskDispatcherLeftOut {

    /**
     * obj must be an instance of the type the matching case casts to, or a ClassCastException is
     * thrown. Values such as 4, 5, 7 and 8 have no case and return without effect.
     */
    static void run(int taskType, Object obj) {
        switch (taskType) {
            case 1:
                int compatState = a0_2.c;
                ((CompatTask) obj).execute();
                return;
            case 2:
                SessionReference sessionReference = (SessionReference) obj;
                // The released flag makes this case run only once per reference: a second run sees
                // it set and returns without releasing or removing anything.
                if (!sessionReference.released) {
                    ManagedDrmSession managedDrmSession = sessionReference.session;
                    // A reference may have no session. It is still removed from its manager's
                    // references and marked released, so the flag does not depend on a session
                    // being present.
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
            case 6:
                ((CarouselLayoutManager) obj).w();
                return;
            case 9:
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                // The dirty flag is cleared on every run, whether or not the holder gets scheduled
                // again below.
                taggedHolder.dirty = false;
                DragHelper dragHelper = ((SideSheetBehavior) taggedHolder.payload).i;
                // While continueSettling returns true, the same holder is scheduled again with its
                // stored size, so this case repeats until settling ends. The check on h below is
                // reached only once settling has ended or when there is no drag helper.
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
                // The popup state is read once and used twice. m is written only after t has run,
                // so while t runs the field still holds the value from the previous run.
                boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(isPopupShowing);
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
                // getClass() throws a NullPointerException when obj is null. This call comes
                // before the try, so that exception is not caught and logged below.
                cameraController.getClass();
                try {
                    CameraConfig cameraConfig = cameraController.config;
                    ObjectWrapper selectorBuilder = new ObjectWrapper(13);
                    int lensFacing = cameraConfig.lensFacing;
                    // A lens facing of -1 adds no requirement to the selector. Any other value is
                    // required of the chosen camera.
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
                    // The preview builder and the analysis options store their resolution
                    // selection under this same key, one selection each.
                    OptionKey selectionKey = OutputConfig.OPTION_RESOLUTION_SELECTION;
                    previewBuilder.options.insert(selectionKey, previewSelection);
                    PreviewUseCase preview = previewBuilder.build();
                    preview.setSurfaceProvider(cameraController.previewView.getSurfaceProvider());
                    CameraConfig analysisCameraConfig = cameraController.config;
                    MutableOptions analysisOptions = new UseCaseBuilder(0).options;
                    analysisOptions.insert(AnalysisConfig.OPTION_OUTPUT_MODE, 1);
                    analysisOptions.insert(AnalysisConfig.OPTION_STRATEGY, 0);
                    AspectRatioRule analysisAspectRule = analysisCameraConfig.aspectRule;
                    ResolutionRule analysisResolutionRule = new ResolutionRule(analysisCameraConfig.analysisSize);
                    SizeFilter analysisFilter = new SizeFilter(analysisCameraConfig, 0);
                    analysisOptions.insert(selectionKey, new ResolutionSelection(analysisAspectRule, analysisResolutionRule, analysisFilter, 0));
                    // The mutable options are frozen into an immutable copy and validated before
                    // the analysis use case is built. A validation failure goes to the catch
                    // below, so nothing gets bound.
                    AnalysisConfig imageAnalysisConfig = new AnalysisConfig(ImmutableOptions.from(analysisOptions));
                    OutputConfig.validate(imageAnalysisConfig);
                    AnalysisUseCase analysis = new AnalysisUseCase(imageAnalysisConfig);
                    analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new FrameAnalyzer(cameraController));
                    // When the controller already holds a camera, g is called on the provider
                    // before the new binding is made.
                    if (cameraController.camera != null) {
                        ((androidx.camera.lifecycle.c_2) cameraController.providerFuture.get()).g();
                    }
                    // If binding throws, the catch logs the exception and camera keeps its earlier
                    // value.
                    cameraController.camera = ((androidx.camera.lifecycle.c_2) cameraController.providerFuture.get()).c(cameraController.lifecycleOwner, lensSelector, preview, analysis);
                    ObjectWrapper previewInfo = preview.getStreamInfo();
                    // Stream info may be null, and each resolution is logged only when its info is
                    // present.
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
        }
    }
}
