/*
 * Uploads a new avatar in two steps and reports the result on the user-info screen.
 * onMediaSelected takes the first picked image's cropped path and asks the view model to upload
 * it, passing a fresh instance of this class as the upload callback. When that upload succeeds
 * with a URL, onSuccess logs it and sends an avatar-update request. The outcome of that request
 * reaches a kind-1 CallbackAdapter whose target is this instance, so the final dialog appears on
 * this instance's activity. A failed upload shows the modification-failed dialog.
 */
package app.feedback;

import android.text.TextUtils;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.picker.MediaCallback;
import app.user.UserCallback;
import app.user.UserEditCallback;
import app.user.UserViewModel;

import java.util.ArrayList;

public final class AvatarUploadCallback implements MediaCallback, UserCallback {
    public final UserInfoActivity activity;

    public AvatarUploadCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onError() {
        UserInfoActivity userInfoActivity = this.activity;
        String modification = userInfoActivity.getString(R.string.modification_failed);
        int i = UserInfoActivity.NO_VALUE;
        userInfoActivity.showResultDialog(true, modification, null);
    }

    @Override
    public final void onMediaSelected(ArrayList arrayList) {
        // A null or empty list, or a first item with no cropped path, does nothing. Only the first
        // item is used: a list of three images uploads just the first.
        if (arrayList != null && arrayList.size() > 0 && !TextUtils.isEmpty(((LocalMedia) arrayList.get(0)).getCutPath())) {
            String path = ((LocalMedia) arrayList.get(0)).getCutPath();
            UserInfoActivity userInfoActivity = this.activity;
            userInfoActivity.viewModel.uploadAvatar(path, new AvatarUploadCallback(userInfoActivity));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String url = (String) obj;
        int i = UserInfoActivity.NO_VALUE;
        UserInfoActivity userInfoActivity = this.activity;
        com.bumptech.glide.e_2.W(userInfoActivity.tag, "url = " + url);
        UserViewModel userViewModel = userInfoActivity.viewModel;
        // Kind 1 makes CallbackAdapter read this instance's activity. Its onSuccess shows the
        // success dialog and refreshes user info, and its onError shows the failure dialog.
        CallbackAdapter callbackAdapter = new CallbackAdapter(1, this);
        userViewModel.api.updateAvatar(url).enqueue(new UserEditCallback(callbackAdapter, url, 5));
    }
}
