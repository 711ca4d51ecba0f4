/*
 * Each method casts the shared target field to the one type its job expects and passes the event
 * on. Scroll gestures go to a UCropActivity, a list of URIs to a SelectorFragment, and permission
 * results to a CaptureHolder's button. A save result goes to the presenter and media held in a
 * MultiTypeDispatcher, file results go to an ImageResultListener, and finish and close go to
 * callbacks held on a CustomCameraView or a PreviewHolder. kind sits beside target, but no method
 * here reads it, so the caller must set target to the type the invoked method casts to, or the
 * cast throws ClassCastException.
 */
package app.feedback;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import androidx.appcompat.widget.v2_2;
import app.ui.binding.TaskDispatcher;
import app.work.PermissionTask2;
import app.ai.ActivityHolder;
import app.ai.DialogHelper;
import app.ai.LogoutHandler;
import app.ai.LogoutPresenter;
import app.audio.AudioCallback;
import app.audio.RecordListener;
import app.base.MediaScanner;
import app.camera.FinishCallback;
import app.capture.CaptureHolder;
import app.chat.ChatEventListener;
import aichat.ChatListObserver;
import aichat.FreeTalkViewModel;
import app.collection.ListUtils;
import app.common.Errors;
import app.core.ChatSession;
import app.core.SpeechCallback;
import app.core.TranslationManager;
import app.crop.ImageResultListener;
import app.crop.SaveCallback;
import databinding.ActivityBindPhoneBinding;
import databinding.ActivityLoginBinding;
import app.databinding.RegisterBinding;
import app.dialog.DialogListener;
import app.dispatch.AuthCallback;
import app.dispatch.HandlerHolder;
import app.gesture.ScrollListener;
import app.handler.ActionCallback;
import app.analytics.AnalyticsManager;
import app.callback2.MultiTypeDispatcher;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.log.Logger;
import app.media.MediaSaveCallback;
import drm.ToastUtils;
import app.compat.PermissionCallback;
import app.player.DispatchTask;
import app.preview.PreviewHolder;
import app.dialog2.ConfirmCallback;
import app.dialog2.TextCallback;
import app.selector.CloseListener;
import app.selector.MediaPresenter;
import app.selector.SelectorFragment;
import ai.speech.AsrModel;
import ai.speech.ChatModel;
import app.speech.HistoryListener;
import app.text.StringBuilders;
import app.user.UserCallback;
import app.util.NavigationUtils;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.lib.camerax.CustomCameraView;
import com.luck.lib.camerax.widget.CaptureButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.base.BaseActivity;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Left out of the build: the methods of {@link CallbackAdapter} that are a library's own internal
 * code (uCrop's crop-view scroll gestures, the picture selector's content result, camera
 * permission, save, compress and preview-close steps, the CameraX view's finish). They reach
 * members that the served libraries hide or lack (or a library, uCrop, that is not served), and
 * no job of the app uses them. The code is CallbackAdapter's, unchanged.
 */
final class CallbackAdapterLeftOut {
    public int kind;
    /**
     * The single receiver shared by every method and cast anew on each call. A null target passes
     * the cast but throws NullPointerException on the next member access, except in onFileSaved
     * and onSaveFailed, which check for null first.
     */
    public Object target;

    @Override
    public final void onScrollStart() {
        ((UCropActivity) this.target).Q.l();
    }

    /**
     * Takes a List of Uri. For each one it builds a LocalMedia through the fragment, adjusts its
     * path and adds it to the config's selectedResult, then dispatches once after the loop. A null
     * or empty list skips all of this and goes to handleEmptyResult instead; any element that is
     * not a Uri makes the cast throw.
     */
    @Override
    public final void a(final Object obj) {
        final List list = (List) obj;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                SelectorFragment fragment = (SelectorFragment) this.target;
                Uri uri = (Uri) list.get(i);
                LocalMedia media = fragment.buildMedia(uri.toString());
                // When content URIs are in use, the path is kept; otherwise it is replaced by the
                // real path.
                media.setPath(NavigationUtils.useContentUri() ? media.getPath() : media.getRealPath());
                // Media are added to whatever selectedResult already holds, so entries from
                // earlier calls stay in it.
                fragment.config.selectedResult.add(media);
            }
            SelectorFragment fragment = (SelectorFragment) this.target;
            // Called once, after every URI has been added, so the dispatch sees the whole batch.
            fragment.dispatchResult();
        } else {
            ((SelectorFragment) this.target).handleEmptyResult();
        }
    }

    @Override
    public final void onGranted() {
        CaptureHolder holder = (CaptureHolder) this.target;
        ((CaptureButton) holder.button).postDelayed(((CaptureButton) holder.button).t, 500L);
        // Runs straight after the delayed post is queued, so the posted runnable fires no sooner
        // than 500 ms after this call.
        CaptureButton.a((CaptureButton) holder.button);
    }

    @Override
    public final void onDenied() {
        NavigationUtils.notifyError(((CaptureButton) ((CaptureHolder) this.target).button).x, 1103);
    }

    /**
     * Takes the saved file's path. The presenter's loading state is dismissed first in both
     * outcomes; after that, a null or empty path counts as failure and any other path as success.
     */
    @Override
    public final void onSaveResult(Object obj) {
        String path = (String) obj;
        MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) this.target;
        ((MediaPresenter) multiTypeDispatcher.second).dismissLoading();
        if (TextUtils.isEmpty(path)) {
            // The error text follows the media's MIME type, with audio checked before video, and
            // anything else, images included, gets the image error. For example, a video MIME type
            // fails isAudio, passes isVideo and picks ps_save_video_error.
            int i = ToastUtils.isAudio(((LocalMedia) multiTypeDispatcher.first).getMimeType()) ? R.string.ps_save_audio_error : ToastUtils.isVideo(((LocalMedia) multiTypeDispatcher.first).getMimeType()) ? R.string.ps_save_video_error : R.string.ps_save_image_error;
            Context context = ((MediaPresenter) multiTypeDispatcher.second).getContext();
            String string = ((MediaPresenter) multiTypeDispatcher.second).getString(i);
            com.bumptech.glide.e_2.v0(context, string);
        } else {
            // A MediaScanner is created for the saved path before the success text is built, and
            // the object is not kept.
            new MediaScanner(((MediaPresenter) multiTypeDispatcher.second).getActivity(), path);
            Context context2 = ((MediaPresenter) multiTypeDispatcher.second).getContext();
            // The success text puts the saved path on its own line below the message.
            String string2 = ((MediaPresenter) multiTypeDispatcher.second).getString(R.string.ps_save_success) + "\n" + path;
            com.bumptech.glide.e_2.v0(context2, string2);
        }
    }

    /**
     * Scales the scroll delta down by 42 before passing it on, so a delta of 84 becomes 2.0 and a
     * negative delta stays negative.
     */
    @Override
    public final void onScroll(final float f) {
        ((UCropActivity) this.target).Q.o(f / 42.0f);
    }

    /**
     * Forwards the file's absolute path with the key str; a null listener drops the event.
     */
    @Override
    public final void onFileSaved(File file, String str) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        if (imageResultListener != null) {
            imageResultListener.onImageResult(str, file.getAbsolutePath());
        }
    }

    @Override
    public final void onScrollEnd() {
        ((UCropActivity) this.target).Q.setImageToWrapCropBounds(true);
    }

    /**
     * Does nothing when the camera view holds no finish callback.
     */
    @Override
    public final void onFinish() {
        FinishCallback finishCallback = ((CustomCameraView) this.target).y;
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    /**
     * A failed save goes through the same onImageResult as a success but with a null path, so the
     * listener tells the two apart by that null.
     */
    @Override
    public final void onSaveFailed(String str, Throwable throwable) {
        ImageResultListener imageResultListener = (ImageResultListener) this.target;
        if (imageResultListener != null) {
            imageResultListener.onImageResult(str, null);
        }
    }

    @Override
    public final void onClose() {
        // The listener is read at call time, so one set or cleared after this object was built is
        // honoured.
        CloseListener closeListener = ((PreviewHolder) this.target).listener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
