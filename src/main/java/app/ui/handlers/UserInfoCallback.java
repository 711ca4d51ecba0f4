/*
 * Confirms account actions on the user info screen. Kind 0 requests account deletion, and any
 * other kind logs out and returns to the login screen. Cancelling does nothing.
 */
package app.ui.handlers;

import aichat.AccountViewModel;
import analytics.AnalyticsManager;
import anim.AnimationType;
import app.callback2.MultiTypeDispatcher;
import app.device.TaskCallback;
import app.dialog2.ConfirmCallback;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.UserInfoActivity;

public final class UserInfoCallback implements ConfirmCallback {
    public final int kind;
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity userInfoActivity, int kind) {
        this.kind = kind;
        this.activity = userInfoActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        int kind = this.kind;
        UserInfoActivity userInfoActivity = this.activity;
        switch (kind) {
            case 0:
                AccountViewModel accountViewModel = userInfoActivity.viewModel;
                // The deletion outcome goes to a MultiCallback of kind 4; its onSuccess and
                // onError2 show the success or failure tip.
                accountViewModel.remoteApi.logOff().enqueue(new TaskCallback(accountViewModel, 2, new MultiCallback(4, this)));
                return;
            default:
                AccountViewModel accountViewModel2 = userInfoActivity.viewModel;
                // The server logout is only enqueued. The session fields and stored token are
                // cleared, and login opens at once, without waiting for a response.
                accountViewModel2.remoteApi.logout().enqueue(new app.device.MultiCallback(12, accountViewModel2));
                com.bumptech.glide.manager.r_2 session = AnimationType.session;
                session.b = false;
                session.c = "";
                MultiTypeDispatcher.getInstance().putStringPref("user_token", "");
                AnalyticsManager.navigate(userInfoActivity, LoginActivity.class);
                userInfoActivity.finish();
                return;
        }
    }
}
