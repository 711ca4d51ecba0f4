/*
 * Handles results on the user info screen. Picked media starts an avatar upload, and an uploaded
 * URL is sent on to update the profile icon. Errors either log the user out (kind 0) or show a
 * modification failure tip.
 */
package app.ui.handlers;

import com.belnovel.audio.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.UserInfoActivity;

import java.util.ArrayList;

import aichat.AccountViewModel;
import aichat.EditUserCallback;
import aichat.UserCallback;
import analytics.AnalyticsManager;
import anim.AnimationType;
import app.callback2.MultiTypeDispatcher;
import app.device.MultiCallback;
import logging.Logger;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import app.util.StringUtils;

public final class UserInfoMediaCallback implements UserCallback, OnResultCallbackListener<LocalMedia> {
    public final int kind;
    public final UserInfoActivity activity;

    public UserInfoMediaCallback(UserInfoActivity userInfoActivity, int kind) {
        this.kind = kind;
        this.activity = userInfoActivity;
    }

    @Override
    public final void onError2() {
        switch (this.kind) {
            case 0:
                AccountViewModel accountViewModel = this.activity.viewModel;
                // Kind 0 runs the same local logout as UserInfoCallback: it enqueues the server
                // logout, resets the session fields and clears the stored token. It then opens
                // login and finishes.
                accountViewModel.remoteApi.logout().enqueue(new MultiCallback(12, accountViewModel));
                com.bumptech.glide.manager.r_2 session = AnimationType.session;
                session.b = false; // 登出
                session.c = "";
                MultiTypeDispatcher.getInstance().putStringPref("user_token", "");
                AnalyticsManager.navigate(this.activity, LoginActivity.class);
                this.activity.finish();
                return;
            default:
                UserInfoActivity userInfoActivity = this.activity;
                userInfoActivity.showTip(userInfoActivity.getString(R.string.modification_failed), null);
                return;
        }
    }

    @Override
    public final void onCancel() {
        UserInfoActivity userInfoActivity = this.activity;
        // Every kind shows the same modification failure tip here.
        userInfoActivity.showTip(userInfoActivity.getString(R.string.modification_failed), null);
    }

    @Override
    public final void onResult(ArrayList arrayList) {
        String str;
        // Only the first picked item is used, and a null item ends the call.
        LocalMedia localMedia = (LocalMedia) arrayList.get(0);
        if (localMedia == null) {
            return;
        }
        // The compressed file is preferred over the original, and nothing is uploaded when neither
        // path is set. Example: an empty compress path with a real path set uploads the real path.
        if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
            str = localMedia.getCompressPath();
        } else if (!StringUtils.isEmpty(localMedia.getRealPath())) {
            str = localMedia.getRealPath();
        } else {
            str = "";
        }
        if (StringUtils.isEmpty(str)) {
            return;
        }
        Logger.w(this.activity.tag, "choose path = " + str);
        UserInfoActivity.uploadAvatar(this.activity, str);
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        UserInfoActivity userInfoActivity = this.activity;
        switch (kind) {
            // Kind 0 ignores success. Other kinds treat obj as the uploaded image URL.
            case 0:
                return;
            default:
                String str = (String) obj;
                Logger.w(userInfoActivity.tag, "url = " + str);
                AccountViewModel accountViewModel = userInfoActivity.viewModel;
                // The URL is sent through updateIcon, and the outcome is reported to an
                // ActionCallback of kind 4 wrapping this instance.
                accountViewModel.remoteApi.updateIcon(str).enqueue(new EditUserCallback(new ActionCallback(4, this), str, 3));
                return;
        }
    }
}
