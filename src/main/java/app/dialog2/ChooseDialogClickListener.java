/*
 * Click handler shared by the three text rows of ChoosePhotoDialog, which are told apart by the
 * action code given at construction. Each action first calls the dialog's i(false, false). Action
 * 1 then goes to the camera path and every other non-zero code to the gallery path. When d_2.d
 * returns 0 for the needed permission, openCamera or openGallery is called directly; otherwise
 * showPermissionPrompt is shown with a follow-up handler that carries the callback. With no
 * callback set on the dialog, both paths stop after the first step.
 */
package app.dialog2;

import android.os.Build;
import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.UserInfoActivity;

import app.ui.binding.MultiActionHandler;
import app.ui.handlers.MultiCallback;
import app.ui.handlers.UserInfoCallback;

public final class ChooseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ChoosePhotoDialog dialog;

    public ChooseDialogClickListener(ChoosePhotoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChoosePhotoDialog dialog = this.dialog;
        // ChoosePhotoDialog passes 0 for the cancel row, 1 for the photo row and 2 for the
        // choose-photo row, and any value other than 0 or 1 lands in the default branch.
        switch (action) {
            case 0: {
                dialog.i(false, false);
                return;
            }
            case 1: {
                dialog.i(false, false);
                UserInfoCallback callback = dialog.callback;
                if (callback != null) {
                    UserInfoActivity activity = callback.activity;
                    if (com.bumptech.glide.d_2.d(activity, "android.permission.CAMERA") != 0) {
                        UserInfoActivity.showPermissionPrompt(activity,
                                activity.getString(R.string.camera_permission_prompt2), new MultiCallback(5, callback));
                    } else {
                        UserInfoActivity.openCamera(activity);
                    }
                }
                return;
            }
            default: {
                dialog.i(false, false);
                UserInfoCallback callback = dialog.callback;
                if (callback != null) {
                    String permission;
                    // API level 33 and above check READ_MEDIA_IMAGES instead of
                    // READ_EXTERNAL_STORAGE, and the chosen name is also handed to
                    // MultiActionHandler for use after the prompt.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permission = "android.permission.READ_MEDIA_IMAGES";
                    } else {
                        permission = "android.permission.READ_EXTERNAL_STORAGE";
                    }
                    UserInfoActivity activity = callback.activity;
                    if (com.bumptech.glide.d_2.d(activity, permission) != 0) {
                        UserInfoActivity.showPermissionPrompt(activity,
                                activity.getString(R.string.storage_permission_prompt),
                                new MultiActionHandler(callback, 15, permission));
                    } else {
                        UserInfoActivity.openGallery(activity);
                    }
                }
                return;
            }
        }
    }
}
