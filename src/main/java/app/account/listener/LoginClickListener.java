package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.LoginActivity;
import com.belnovel.audio.ui.account.RegisterActivity;
import com.belnovel.audio.ui.account.RetrievePasswordActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.analytics.AnalyticsManager;
import app.device.MultiCallback;
import app.navigation.NavigationUtils;
import app.user.UserAuthCallback;

/**
 * Click handler for the login screen's controls. Action 0 opens password recovery, 1 and 3
 * registration, 2 logs in with the account and password, 4 starts a WeChat login, and any other
 * value enters as a tourist.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.activity = loginActivity;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        final LoginActivity activity = this.activity;
        switch (action) {
            case 0:
                NavigationUtils.startActivity(activity, RetrievePasswordActivity.class);
                return;
            case 1:
            case 3:
                NavigationUtils.startActivity(activity, RegisterActivity.class);
                return;
            case 2:
                login(activity);
                return;
            case 4:
                // The WeChat app authorises; its reply reaches WXEntryActivity and the third-party
                // login manager.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                if (!api.isWXAppInstalled()) {
                    activity.showErrorDialog(activity.getString(R.string.wechat_not_install), false);
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                api.sendReq(req);
                return;
            default:
                NavigationUtils.startActivity(activity, HomeActivity.class);
                activity.finish();
                return;
        }
    }

    /**
     * The policy box must be ticked, then the account must match the login type (an email, or an
     * 11-digit phone number) and the password be 6 to 16 characters without spaces. The reply goes
     * to UserAuthCallback, which keeps the session, then to MultiCallback kind 4.
     */
    private static void login(LoginActivity activity) {
        if (!activity.binding.cbUserAgreeCheck.ivCheck.isSelected()) {
            activity.showErrorDialog(activity.getString(R.string.agree_policy_tip), false);
            return;
        }
        boolean phone = "PHONE".equals(activity.loginType);
        String account = String.valueOf(phone ? activity.binding.tvUserPhoneNumber.getText()
                : activity.binding.tvUserId.getText()).trim();
        String password = activity.binding.pclPswd.getText();
        if (AnalyticsManager.isEmpty(account)) {
            activity.showErrorDialog(activity.getString(phone ? R.string.phone_format_error
                    : R.string.please_input_email), false);
            return;
        }
        if (phone ? !AnalyticsManager.matches(account, "^\\d{11}$")
                : !AnalyticsManager.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
            activity.showErrorDialog(activity.getString(phone ? R.string.phone_format_error
                    : R.string.email_format_error), false);
            return;
        }
        if (!AnalyticsManager.matches(password, "^[^\\s]{6,16}$")) {
            activity.showErrorDialog(activity.getString(R.string.password_format_error), false);
            return;
        }
        if (!activity.captchaHelper.isAdded()) {
            activity.captchaHelper.m(activity.getSupportFragmentManager(), activity.tag);
        }
        activity.viewModel.api.login(activity.loginType, "86", account, password)
                .enqueue(new UserAuthCallback(new MultiCallback(4, activity), 1));
    }
}
