/*
 * Receives results from the user-info screen's dialogs and requests. A typed nickname is checked
 * and then sent as an update, and a picked image starts an avatar upload whose result goes to
 * AvatarUploadCallback. A success result shows the delete-success dialog with a follow-up
 * listener, and an error shows the delete-failed dialog. Cancel does nothing.
 */
package app.feedback;

import android.text.TextUtils;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.dialog.InputListener;
import app.analytics.AnalyticsManager;
import app.picker.MediaCallback;
import app.ui.binding.TaskDispatcher;
import app.user.UserCallback;
import app.user.UserEditCallback;
import app.user.UserViewModel;

import java.util.ArrayList;

public final class UserInfoCallback implements UserCallback, MediaCallback, InputListener {
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError() {
        UserInfoActivity userInfoActivity = this.activity;
        String failed = userInfoActivity.getString(R.string.delete_failed);
        int i = UserInfoActivity.NO_VALUE;
        userInfoActivity.showResultDialog(false, failed, null);
    }

    @Override
    public final void onInput(String str) {
        UserViewModel userViewModel = this.activity.viewModel;
        // Created before validation, so a rejected name and the update request both report through
        // the same dispatcher.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, str, 5);

        // blank nicknames and ones longer than 20 characters are rejected
        if (AnalyticsManager.isBlank(str) || str.length() > 20) {
            taskDispatcher.onError();
            return;
        }
        userViewModel.api.updateNickname(str).enqueue(new UserEditCallback(taskDispatcher, str, 1));
    }

    @Override
    public final void onMediaSelected(ArrayList arrayList) {
        // Only the first item's cropped path is used. A null or empty list, or a missing cropped
        // path, does nothing.
        if (arrayList != null && arrayList.size() > 0 && !TextUtils.isEmpty(((LocalMedia) arrayList.get(0)).getCutPath())) {
            String path = ((LocalMedia) arrayList.get(0)).getCutPath();
            UserInfoActivity userInfoActivity = this.activity;
            userInfoActivity.viewModel.uploadAvatar(path, new AvatarUploadCallback(userInfoActivity));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean result = (Boolean) obj;
        UserInfoActivity userInfoActivity = this.activity;
        String deleteSuccessfully = userInfoActivity.getString(R.string.delete_successfully);
        app.feedback.MediaCallback clickListener = new app.feedback.MediaCallback(2, this);
        int i = UserInfoActivity.NO_VALUE;
        // Success passes a kind-2 MediaCallback holding this instance as the dialog's follow-up;
        // onError passes none.
        userInfoActivity.showResultDialog(true, deleteSuccessfully, clickListener);
    }
}
