package app.ui.handlers;

import android.content.Intent;

import com.belnovel.audio.R;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LoginActivity;

import aichat.LoginCallback;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import app.dialog2.LoadingDialog;
import app.dialog2.TextCallback;
import log.Logger;

/**
 * The AI login screen's ear for the outcome of a login: the accounts server's answer to a
 * password or WeChat login (as the callback LoginCallback hands on), the WeChat profile the
 * sign-in manager fetched, and the area code picked in the code list. A successful login opens
 * the AI home (when the screen was asked to) and closes the screen; a failed one shows why.
 */
public final class LoginRef implements ApiCallback, TextCallback {
    /** The accounts server's "from" value of a WeChat login. */
    private static final String FROM_WECHAT = "wechat";

    public final LoginActivity activity;

    public LoginRef(LoginActivity activity) {
        this.activity = activity;
    }

    /** WeChat signed the user in: logs in to the accounts server with the WeChat profile. */
    public void onWeChatUser(app.login.PermissionBinding user) {
        activity.viewModel.remoteApi.thirdPartyLogin(user.openId, FROM_WECHAT, user.nickName, user.headImgUrl)
                .enqueue(new LoginCallback(this, 0));
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        dismissLoading();
        LoginResponse body = response.isSuccessful() ? (LoginResponse) response.body : null;
        if (body != null && body.getErrorCode() == 0) {
            if (activity.autoJumpAi) {
                activity.startActivity(new Intent(activity, AIHomeActivity.class));
            }
            activity.finish();
            return;
        }
        String message = body != null ? body.getMessage() : String.valueOf(response.getStatusCode());
        activity.showTipDialog(activity.getString(R.string.login_fail) + " " + message, false);
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        Logger.error(activity.tag, "login failed " + t);
        dismissLoading();
        activity.showTipDialog(activity.getString(R.string.login_fail) + " " + t.getMessage(), false);
    }

    /** The area code picked in the code list, shown with a plus sign. */
    @Override
    public void onText(String code) {
        activity.binding.tvPhoneCode.setText("+" + code);
    }

    private void dismissLoading() {
        LoadingDialog loading = activity.agreementHelper;
        if (loading.isAdded()) {
            loading.dismissAllowingStateLoss();
        }
    }
}
