package app.ui.handlers;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.belnovel.audio.R;
import com.selviro.ai.ui.ImageBrowseActivity;

import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.PermissionDialog;
import app.task.BaseTask;
import permission.PermissionFragment;

/**
 * The image viewer's buttons: 0 closes it, 1 saves the image to the gallery. Up to Android 11 the
 * save needs the storage permission: without it a tip explains why, and its confirm asks for the
 * permission (with a hint shown meanwhile) and saves once it is granted.
 */
public final class ImageBrowseClickListener extends BaseTask implements ConfirmCallback {
    private static final String WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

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
        boolean granted = ContextCompat.checkSelfPermission(activity, WRITE_STORAGE) == 0;
        if (granted || Build.VERSION.SDK_INT > 30) {
            activity.saveImageToGallery(activity.imageUri);
            return;
        }
        CommonDialog dialog = activity.zoomState;
        if (!dialog.isAdded()) {
            dialog.title = activity.getString(R.string.tip);
            dialog.message = activity.getString(R.string.storage_permission_write_prompt);
            dialog.callback = this;
            dialog.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }

    @Override
    public void onCancel() {
    }

    /** The tip was confirmed: asks for the permission and saves once it is granted. */
    @Override
    public void onConfirm() {
        PermissionDialog hint = activity.permissionDialog;
        if (!hint.isAdded()) {
            hint.title = activity.getString(R.string.permission_hint);
            hint.content = activity.getString(R.string.storage_permission_write_prompt);
            hint.show(activity.getSupportFragmentManager(), activity.tag);
        }
        PermissionFragment.request(activity, new String[]{WRITE_STORAGE}, granted -> {
            if (hint.isAdded()) {
                hint.dismissAllowingStateLoss();
            }
            if (granted) {
                activity.saveImageToGallery(activity.imageUri);
            }
        });
    }
}
