package app.ui.handlers;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.belnovel.audio.R;
import com.selviro.ai.ui.ImageBrowseActivity;

import app.dialog2.CommonDialog;
import app.task.BaseTask;

/**
 * The image viewer's buttons: 0 closes it, 1 saves the image to the gallery. Up to Android 11 the
 * save needs the storage permission: without it a tip explains why, and its confirm asks for the
 * permission and saves once it is granted.
 */
public final class ImageBrowseClickListener extends BaseTask {
    /** The confirm role of app.device.ui.MultiCallback that asks for the permission and saves. */
    private static final int REQUEST_AND_SAVE = 27;

    public final ImageBrowseActivity activity;
    public final int action;

    public ImageBrowseClickListener(ImageBrowseActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void execute() {
        if (action == 0) {
            activity.finish();
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (granted || Build.VERSION.SDK_INT > 30) {
            activity.saveImageToGallery(activity.imageUri);
            return;
        }
        CommonDialog dialog = activity.zoomState;
        if (!dialog.isAdded()) {
            dialog.title = activity.getString(R.string.tip);
            dialog.message = activity.getString(R.string.storage_permission_write_prompt);
            dialog.callback = new app.device.ui.MultiCallback(REQUEST_AND_SAVE, activity);
            dialog.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }
}
