/*
 * Sends each action code to one step of the login screen. Account login runs its checks in a fixed
 * order, and each failed check shows a tip dialog and stops. When all checks pass, the loading
 * dialog appears and the login request is queued, with the screen's login-state listener taking
 * the answer. WeChat login adds that same listener to the sign-in manager, shows the loading
 * dialog and sends an authorisation request. Both logins need the agreement check to pass first.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import aichat.LoginCallback;
import androidx.emoji2.text.s_2;
import app.analytics.AnalyticsManager;
import app.dialog2.CountryCodePickerDialog;
import app.dialog2.LoadingDialog;
import app.task.BaseTask;
import app.util.StringUtils;
import core.WeChatManager;

/**
 * The AI login screen's buttons: 0 forgotten password, 1 register, 2 log in with account and
 * password, 3 pick the phone area code, 4 log in with WeChat. Logging in needs the user agreement
 * ticked.
 */
public final class LoginClickListener extends BaseTask {
    private static final String EMAIL_PATTERN = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(LoginActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void execute() {
        // Any action other than 0 to 3 starts WeChat login, not only 4.
        switch (action) {
            case 0:
                AnalyticsManager.startActivity(activity, RetrievePasswordActivity.class);
                break;
            case 1:
                AnalyticsManager.startActivity(activity, RegisterActivity.class);
                break;
            case 2:
                login();
                break;
            case 3: {
                CountryCodePickerDialog picker = activity.loginHelper;
                if (!picker.isAdded()) {
                    picker.listener = activity.loginStateListener;
                    picker.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
            default:
                loginWithWeChat();
                break;
        }
    }

    /**
     * Returns true only when the box is ticked; otherwise it flags the checkbox and shows the
     * agree-policy tip before returning false.
     */
    private boolean agreed() {
        if (activity.binding.cbUserAgreeCheck.isChecked()) {
            return true;
        }
        AnalyticsManager.shake(activity.binding.cbUserAgreeCheck);
        com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.agree_policy_tip));
        return false;
    }

    private void login() {
        // The account is trimmed but the password is not, so a space around the password fails the
        // format check below.
        String account = String.valueOf(activity.binding.tvUserId.getText()).trim();
        String password = String.valueOf(activity.binding.tvPassword.getText());
        if (StringUtils.isEmpty(account)) {
            activity.showTipDialog(activity.getString(activity.isPhoneMode
                    ? R.string.please_input_phone_or_email : R.string.please_input_email), false);
            return;
        }
        // An email address passes in both modes; an 11-digit number passes only in phone mode. For
        // example, 13800000000 entered in email mode gets email_format_error.
        boolean email = StringUtils.matches(account, EMAIL_PATTERN);
        if (!email && !(activity.isPhoneMode && StringUtils.matches(account, "^\\d{11}$"))) {
            activity.showTipDialog(activity.getString(activity.isPhoneMode
                    ? R.string.phone_or_email_format_error : R.string.email_format_error), false);
            return;
        }
        // Six to sixteen characters with no whitespace: abc12 fails, abc123 passes.
        if (!StringUtils.matches(password, "^[^\\s]{6,16}$")) {
            activity.showTipDialog(activity.getString(R.string.password_format_error), false);
            return;
        }
        // The agreement is checked last, so a format error is reported before the policy tip.
        if (!agreed()) {
            return;
        }
        showLoading();
        // The picked code is shown with a leading plus, so +86 is sent as 86.
        String areaCode = String.valueOf(activity.binding.tvPhoneCode.getText()).replace("+", "");
        // Only the result of e_2.B is sent, never the raw password, as when registering.
        String encoded = com.bumptech.glide.e_2.B(password, "YOUR_PASSWORD_SALT");
        // The type follows the email match only, so an email address typed in phone mode is still
        // sent as EMAIL.
        activity.viewModel.remoteApi.login(email ? "EMAIL" : "PHONE", areaCode, account, encoded)
                .enqueue(new LoginCallback(activity.loginStateListener, 2));
    }

    private void loginWithWeChat() {
        if (!agreed()) {
            return;
        }
        s_2 manager = WeChatManager.holder;
        // The WeChat API is registered only when the app has a WeChat app id.
        if (!manager.a || manager.b == null || !manager.b.isWXAppInstalled()) {
            activity.showTipDialog(activity.getString(R.string.login_fail), false);
            return;
        }
        ((java.util.Set<LoginRef>) manager.e).add(activity.loginStateListener);
        showLoading();
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "selviro_ai_login";
        manager.b.sendReq(request);
    }

    /**
     * It can't be cancelled, so the user can't close it while a request runs. The isAdded check
     * stops a second tap from showing the same fragment again.
     */
    private void showLoading() {
        LoadingDialog loading = activity.agreementHelper;
        if (!loading.isAdded()) {
            loading.setCancelable(false);
            loading.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }
}
