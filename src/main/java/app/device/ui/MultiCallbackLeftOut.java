/*
 * Each callback method treats target as its own kind of object and acts on it: the crop screen's
 * scroll gestures scale the image about the centre of the crop rectangle and then fit it back into
 * the crop bounds, and the camera screen's close returns a cancelled result. The photo view's
 * scale step scales and shifts its matrix, and list and dismiss events go to a device list
 * controller or a panel listener. The two fields are the only state, and only target is read here.
 */
package app.device.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.belnovel.audio.R;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.device.EqSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.lib.camerax.PictureCameraActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import common.ActivityCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import app.feedback.MediaCallback;
import aibinding.RecordBinding;
import aiaudio.AudioPlayers;
import aiaudio.AudioPlayer;
import aimodel.ChatListener;
import ai.speech.ChatModel;
import ai.speech.RtasrModel;
import aiui.RecordNameCallback;
import aiui.DelayedAction;
import aidialog.PermissionHintDialog;
import aiviewmodel.ChatViewModelCallback;
import aiviewmodel.ConvTranslationViewModel;
import aichat.RecordViewModel;
import aiviewmodel.OnRecordListener;
import appcore.PermissionRequest;
import log.Logger;
import storage.Preferences;
import app.text.StringBuilders;
import task.SaveRecordTask;
import app.text.TextChecker;

/**
 * Left out of the build: the methods of {@link MultiCallback} that are a library's own internal
 * code (uCrop's crop-view wheel gestures, the PictureSelector camera screen's close, PhotoView's
 * scale step). They reach members that the served libraries hide or lack (or uCrop, which is not
 * served), and no job of the app uses them. onListResult and onDismiss are here too: nothing calls
 * them, and the types they name exist nowhere. The code is MultiCallback's, unchanged.
 */
final class MultiCallbackLeftOut {
    public int kind;
    /**
     * Holds the one object every handler casts to its own type; if it is not the type the called
     * method expects, the cast throws ClassCastException.
     */
    public Object target;

    @Override
    public final void onScrollStart() {
        ((crop.CropScreen) this.target).cropImageView.l();
    }

    @Override
    public final void onScroll(float delta) {
        Object target = this.target;


        if (delta > 0.0f) {
            crop.CropScreen cropScreen = (crop.CropScreen) target;
            GestureCropImageView cropImageView = cropScreen.cropImageView;

            float currentScale = cropImageView.getCurrentScale();
            // The step is a fifteen-thousandth of the scale range, so each unit of delta moves the
            // scale by that much: with a maximum of 10 and a minimum of 1 the step is 0.0006, and
            // a delta of 500 adds 0.3, taking 2.0 to 2.3.
            float scaleStep = (cropScreen.cropImageView.getMaxScale() - cropScreen.cropImageView.getMinScale()) / 15000.0f;
            float scaleDelta = delta * scaleStep;
            float newScale = currentScale + scaleDelta;
            GestureCropImageView cropImageView2 = cropScreen.cropImageView;
            RectF cropRect = cropImageView2.v;


            // A positive delta passes the new absolute scale and the crop centre, with no check
            // against the maximum here.
            cropImageView2.q(newScale, cropRect.centerX(), cropRect.centerY());



            return;
        }
        crop.CropScreen cropScreen2 = (crop.CropScreen) target;
        GestureCropImageView cropImageView3 = cropScreen2.cropImageView;
        float currentScale2 = cropImageView3.getCurrentScale();
        float scaleStep2 = (cropScreen2.cropImageView.getMaxScale() - cropScreen2.cropImageView.getMinScale()) / 15000.0f;
        float scaleDelta2 = delta * scaleStep2;
        float newScale2 = currentScale2 + scaleDelta2;
        GestureCropImageView cropImageView4 = cropScreen2.cropImageView;
        RectF cropRect2 = cropImageView4.v;
        float centerX = cropRect2.centerX();
        float centerY = cropRect2.centerY();
        // A negative delta is applied only when the result stays at or above the minimum scale;
        // otherwise the step is dropped, not clamped, so from 1.1 with a minimum of 1 a delta of
        // -500 (new scale 0.8) does nothing.
        if (newScale2 >= cropImageView4.getMinScale()) {
            // Passes the ratio of new to current scale rather than the scale itself: from 2.0 to
            // 1.7 that ratio is 0.85.
            cropImageView4.p(newScale2 / cropImageView4.getCurrentScale(), centerX, centerY);
        }



    }

    /**
     * Fits the image back to cover the crop bounds once the gesture ends, animated because the
     * flag is true.
     */
    @Override
    public final void onScrollEnd() {
        ((crop.CropScreen) this.target).cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onClose() {
        PictureCameraActivity pictureCameraActivity = (PictureCameraActivity) this.target;
        int flags = PictureCameraActivity.D;
        // A result code of 0 is Activity.RESULT_CANCELED, so the caller learns that no picture was
        // taken.
        pictureCameraActivity.setResult(0);
        pictureCameraActivity.onBackPressed();
    }

    /**
     * Scaling about the focus point comes first and the pan by dx and dy after it, both posted to
     * the same matrix before applyMatrix shows them; at a scale of 3 with a maximum of 3, a factor
     * of 1.2 is ignored while 0.9 still applies.
     */
    public final void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
        Object target = this.target;
        // Zooming in stops at the maximum scale; zooming out is always allowed.
        if (((photo.PhotoAttacher) target).getScale() < ((photo.PhotoAttacher) target).maxScale || scaleFactor < 1.0f) {
            ((photo.PhotoAttacher) target).getClass();
            ((photo.PhotoAttacher) target).matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            ((photo.PhotoAttacher) target).matrix.postTranslate(dx, dy);
            ((photo.PhotoAttacher) target).applyMatrix();
        }
    }

    public final void onListResult(ArrayList arrayList) {
        ((devicelist.DeviceListController) this.target).showList(arrayList);
    }

    public final void onDismiss() {
        panel.PanelListener panelListener = ((popup.DevicePopup) this.target).panelListener;
        // With no panel listener set, the dismiss reaches nobody.
        if (panelListener != null) {
            panelListener.onClosed();
        }
    }
}
