package helper;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

import drm.ToastUtils;

/**
 * The app's shared helpers under the name the AI screens use, with the popup and gallery helpers
 * of {@link ToastUtils}.
 */
public class AppUtils extends common.AppUtils {

    /** A focusable popup showing content, closed by a touch outside. */
    public static PopupWindow createPopupWindow(Context context, View content) {
        return ToastUtils.createPopupWindow(context, content);
    }

    /** Copies the image file into the phone's gallery. */
    public static void saveImageToGallery(Context context, File file) {
        ToastUtils.saveImage(context, file);
    }
}
