/*
 * Picks among fixed behaviours by the instance's kind value. compareCodec scores a codec by its
 * name, openPicker starts a picker whose callback depends on kind, normalizeSource unwraps a
 * wrapped source one level, and releaseHolder releases the resource a holder carries. The methods
 * share no state apart from kind.
 */
package drm;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.iflytek.aikit.core.CoreListener;
import com.iflytek.aikit.core.ErrType;
import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.interfaces.JieLiLibLoader;
import com.jieli.bluetooth.interfaces.bluetooth.OnWriteDataCallback;
import com.selviro.ai.database.entity.RecordInfoEntity;
import api.ChatGptServices;
import api.IflyAiSolClient;
import api.IflySummaryApi;
import api.LicenseApi;
import api.LicenseApiHolder;
import api.OriginalSoundClient;
import api.UserApi;
import api2.ApiClient;
import api2.ApiService;
import app.core.DatabaseRepository;
import app.core.EntityQueryTask;
import app.core.RecordRepository;
import app.core.ResultCallback;
import app.feedback.CallbackAdapter;
import app.feedback.MediaCallback;
import app.thread.SharedManager;
import codec.CodecInfo;
import codec.CodecPatterns;
import codec.CodecScorer;
import errors.ErrorListener;
import event.ReleaseCallback;
import holder.ReleasableHolder;
import log.Logger;
import picker.PickerBuilder;
import share.ShareCallback;
import source.PassthroughSource;
import source.SourceHandle;
import source.SourceNormalizer;
import source.WrappedSource;
import text.StringUtils;
import transfer.TransferCallback;
import util.BuildInfo;
import util.Releasable;
import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

/**
 * Members of MultiCallback that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class MultiCallbackLeftOut {

    /**
     * Returns 1, 0 or -1 for a CodecInfo, so callers can rank codecs by name. Any other argument
     * type throws ClassCastException.
     */
    @Override
    public int compareCodec(Object obj) {
        boolean z;
        switch (this.kind) {
            case 2: {
                CodecInfo codecInfo = (CodecInfo) obj;
                // Touches CodecPatterns so its static state is initialised.
                Pattern pattern = CodecPatterns.pattern;
                String str = codecInfo.name;
                // In kind 2, names starting with either prefix always score 1, ahead of the SDK
                // check below.
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    return 1;
                }
                // Example: in kind 2, "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when sdkInt is 25 and
                // 0 when it is 26.
                if (BuildInfo.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return -1;
                }
                return 0;
            }
            // Every kind other than 2 checks only the first prefix, so a "c2.android" name scores
            // 0 here but 1 in kind 2.
            default: {
                CodecInfo codecInfo = (CodecInfo) obj;
                // Touches CodecPatterns so its static state is initialised.
                Pattern pattern = CodecPatterns.pattern;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * Adds the items to a new PickerBuilder and starts it. Kind 16 answers through a MediaCallback
     * and every other kind through a CallbackAdapter, both tied to the same SharedManager.
     */
    @Override
    public void openPicker(Context context, ArrayList arrayList, SharedManager sharedManager) {
        switch (this.kind) {
            case 16:
                PickerBuilder pickerBuilder = new PickerBuilder(context);
                pickerBuilder.addItems(arrayList);
                // Both branches use request code 100, so only the callback tells the two pickers
                // apart.
                pickerBuilder.requestCode = 100;
                pickerBuilder.callback = new MediaCallback(3, sharedManager);
                pickerBuilder.start();
                return;
            default:
                PickerBuilder pickerBuilder2 = new PickerBuilder(context);
                pickerBuilder2.addItems(arrayList);
                pickerBuilder2.requestCode = 100;
                pickerBuilder2.callback = new CallbackAdapter(2, sharedManager);
                pickerBuilder2.start();
                return;
        }
    }

    /**
     * Any handle that is not a WrappedSource is returned as is. A wrapped one becomes a new
     * PassthroughSource around its inner handle, and the inner handle is not unwrapped further.
     */
    @Override
    public SourceHandle normalizeSource(SourceHandle sourceHandle) {
        // Touches MaskableFrameLayout so its static state is initialised.
        int ignored = MaskableFrameLayout.c;
        if (!(sourceHandle instanceof WrappedSource)) {
            return sourceHandle;
        }
        return new PassthroughSource(((WrappedSource) sourceHandle).inner);
    }

    /**
     * The argument must be a ReleasableHolder with a non-null resource, or the call throws.
     */
    @Override
    public void releaseHolder(Object obj) {
        ((ReleasableHolder) obj).resource.release();
    }
}
