/*
 * Implements many single-method callback interfaces in one object, holding one untyped target that
 * each callback casts to the type it needs. Most callbacks ignore kind and simply forward to, or
 * read from, the target, so an instance only works through the interface its target matches. The
 * releaseOutputBuffer and attachCompleter methods instead switch on kind to pick both the target's
 * type and the behavior. Callers must build it with the kind and target pair that fits the
 * interface it will be called through, or the casts throw ClassCastException.
 */
package app.camera2;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;
import android.view.View;

import accessibility.ViewCommand;
import accessibility.ViewCommandArguments;
import androidx.appcompat.app.k0;
import androidx.camera.lifecycle.c_2;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.d0_2;
import async.PendingResult;
import callbacks.TransformInfoConsumer;
import camera.CameraRuntime;
import camera.PreviewSurfaceHandler;
import camera.PreviewSurfaceRequest;
import camera.SizeFilter;
import camera.TransformInfo;
import captions.CaptionDecoderBase;
import captions.CaptionOutput;
import capture.CaptureRequestBuilder;
import chains.FutureChains;
import codec.CodecInfo;
import codec.CodecQueryException;
import codec.CodecScorer;
import com.google.android.exoplayer2.Format;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import decoder.OutputBuffer;
import decoder.OutputBufferOwner;
import decoding.DecoderOutput;
import decoding.SimpleDecoderBase;
import executor.ExecutorHolder;
import extractor.StreamMetadata;
import extractor.TimestampConverter;
import futures.FutureCompleter;
import futures.FutureResolver;
import mapping.ValueMapper;
import mediautil.EventFlags;
import mediautil.ListenerBatchCall;
import mediautil.ListenerCall;
import mediautil.MediaUtil;
import options.OptionsBuilder;
import processing.OutputConfig;
import processing.SettableResult;
import processing.SurfaceEdge;
import processing.SurfaceOutputHandle;
import session.RequestStartTracker;
import signals.CancelListener;
import support.Checks;
import support.DrmEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class CameraCallbackDispatcher implements FutureResolver, d0_2, ValueMapper, CancelListener, PreviewSurfaceHandler,
        SizeFilter, TransformInfoConsumer, ListenerCall, ListenerBatchCall, TimestampConverter, CodecScorer,
        OutputBufferOwner, ViewCommand {
    /**
     * Selector read only by releaseOutputBuffer and attachCompleter; every other callback ignores
     * it.
     */
    public final int kind;
    /**
     * Shared object that each callback casts to its own expected type; a mismatch fails with
     * ClassCastException only when that callback runs.
     */
    public final Object target;

    public CameraCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSurfaceRequested(PreviewSurfaceRequest request) {
        ((PreviewSurfaceHandler) this.target).onSurfaceRequested(request);
    }

    @Override
    public final Object apply(Object value) {
        Context context = (Context) this.target;
        CameraRuntime runtime = (CameraRuntime) value;
        c_2 provider = c_2.f;
        provider.e = runtime;
        Checks.checkNotNull(context);
        return provider;
    }

    @Override
    public final void onCancel() {
        ((k1_2) this.target).a();
    }

    @Override
    public final void invoke(Object listener) {
        Exception exception = (Exception) this.target;
        ((DrmEventListener) listener).onDrmError(exception);
    }

    @Override
    public final void accept(TransformInfo info) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            int rotation = info.rotationDegrees - ((OutputConfig) entry.getKey()).rotationDegrees;
            if (((OutputConfig) entry.getKey()).mirroring) {
                rotation = -rotation;
            }
            // Normalize into the range [0, 360).
            int normalized = (rotation % 360 + 360) % 360;
            ((SurfaceEdge) entry.getValue()).updateTransformation(normalized, -1);
        }
    }

    @Override
    public final ArrayList filter(ArrayList sizes) {
        Size preferred = (Size) this.target;
        ArrayList result = new ArrayList<>(sizes);
        // Move the preferred size to the front when it is available.
        if (result.contains(preferred)) {
            result.remove(preferred);
            result.add(0, preferred);
        }
        return result;
    }

    @Override
    public final long toTarget(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.target;
        return MediaUtil.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public final int score(Object obj) {
        Format format = (Format) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        try {
            return codecInfo.supportsFormat(format) ? 1 : 0;
        } catch (CodecQueryException unused) {
            return -1;
        }
    }

    @Override
    public final void invoke(Object listener, EventFlags flags) {
        // Nothing to do for this event.
    }

    @Override
    public final void releaseOutputBuffer(OutputBuffer buffer) {
        switch (this.kind) {
            case 24: {
                SimpleDecoderBase decoder = (SimpleDecoderBase) this.target;
                DecoderOutput output = (DecoderOutput) buffer;
                // The decoder's lock guards the free-buffer array, its count and the input queue
                // together, so the pool update and the wake-up check see one consistent state.
                synchronized (decoder.lock) {
                    output.flags = 0;
                    output.data = null;
                    // Post-increment stores the buffer at the current count and then grows the
                    // count by one.
                    decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = output;
                    // Wake the decoding thread when there is work it can now do.
                    if (!decoder.queuedInputBuffers.isEmpty() && decoder.availableOutputBufferCount > 0) {
                        // notify wakes a single thread waiting on the lock, not all of them.
                        decoder.lock.notify();
                    }
                    return;
                }
            }
            default: {
                CaptionDecoderBase decoder = (CaptionDecoderBase) this.target;
                CaptionOutput output = (CaptionOutput) buffer;
                output.flags = 0;
                output.data = null;
                // This path takes no lock and notifies no waiting thread.
                decoder.availableOutputBuffers.add(output);
                return;
            }
        }
    }

    @Override
    public final void l(Object value) {
        ((ValueTarget) this.target).setValue(value);
    }

    @Override
    public final boolean perform(View view, ViewCommandArguments arguments) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
        if (!handleView.f) {
            return false;
        }
        BottomSheetBehavior behavior = handleView.d;
        boolean halfExpandable = !behavior.b;
        int state = behavior.L;
        int nextState;
        // 3 = expanded, 4 = collapsed, 6 = half-expanded
        if (state == 4) {
            // From collapsed, moves to half-expanded when allowed, otherwise straight to expanded;
            // from expanded, the same choice goes to half-expanded or collapsed.
            nextState = halfExpandable ? 6 : 3;
        } else if (state == 3) {
            nextState = halfExpandable ? 6 : 4;
        } else {
            // Any other state, such as half-expanded, goes to expanded or collapsed depending on
            // the handle's flag g.
            nextState = handleView.g ? 3 : 4;
        }
        behavior.E(nextState);
        return true;
    }

    @Override
    public final String attachCompleter(FutureCompleter completer) {
        switch (this.kind) {
            case 0: {
                CameraSession session = (CameraSession) this.target;
                k0 task = new k0(session, 1, completer);
                // Runs the update as a task on the session's executor rather than on the calling
                // thread.
                session.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 2: {
                AePrecaptureStep step = (AePrecaptureStep) this.target;
                FocusMeteringControl control = step.camera.focusMetering;
                if (!control.active) {
                    // When the camera is inactive, the completer goes to a helper with an error
                    // message and no request is sent.
                    com.jieli.bluetooth.impl.a_2.t("Camera is not active.", completer);
                } else {
                    CaptureRequestBuilder builder = new CaptureRequestBuilder();
                    builder.templateType = control.template;
                    builder.useRepeatingSurface = true;
                    OptionsBuilder options = new OptionsBuilder(7);
                    // In Camera2, value 1 for this key is the AE precapture trigger start.
                    options.put(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addOptions(options.build());
                    builder.addCallback(new CompleterCaptureCallback(completer, 1));
                    control.controlCallback.onCaptureRequests(Collections.singletonList(builder.build()));
                }
                // Set on both branches, even when the camera was inactive and no request went out.
                step.result.triggered = true;
                return "AePreCapture";
            }
            case 3:
                ((ThreeAResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 4:
                ((TorchOnTask) this.target).control.torchControl.setTorch(completer, true);
                return "TorchOn";
            case 5: {
                FocusMeteringControl control = (FocusMeteringControl) this.target;
                k0 task = new k0(control, 10, completer);
                control.executor.execute(task);
                return "cancelFocusAndMetering";
            }
            case 7: {
                RequestStartTracker tracker = (RequestStartTracker) this.target;
                tracker.completer = completer;
                return "WaitForRepeatingRequestStart[" + tracker + "]";
            }
            case 10: {
                PendingResult input = (PendingResult) this.target;
                // Ties the input's outcome to the completer through FutureChains, using the
                // executor from ExecutorHolder.direct().
                FutureChains.propagate(false, input, completer, ExecutorHolder.direct());
                return "nonCancellationPropagating[" + input + "]";
            }
            case 11: {
                SettableResult result = (SettableResult) this.target;
                result.completer = completer;
                // The label includes the result's hash code so that separate instances can be told
                // apart.
                return "SettableFuture hashCode: " + result.hashCode();
            }
            default:
                ((SurfaceOutputHandle) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }
}
