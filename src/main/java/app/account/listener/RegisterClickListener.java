/*
 * Each instance plays one role, chosen by action. The screen uses instances as click handlers, and
 * onClick builds a fresh instance with the matching action as the reply callback, so the click and
 * the reply of one request share the same action number. Every rejected check shows a failure
 * dialog and sends nothing.
 */
package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.account.RegisterActivity;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import app.analytics.AnalyticsManager;
import app.config.AppConfig;
import app.dialog.OnActionListener;

/**
 * The registration screen's buttons and the replies to their requests. Action 0 asks for a
 * verification code (type 1), 1 registers, and any other value goes back to login. As a callback,
 * action 0 handles the code reply and 1 the registration reply; once registered, confirming the
 * result closes the screen.
 */
public final class RegisterClickListener implements View.OnClickListener, ApiCallback, OnActionListener {

    public final RegisterActivity activity;
    /**
     * Fixed at construction, and every callback branches on it: in onFailure and onResponse, any
     * value other than 0 is handled as a registration reply.
     */
    public final int action;

    public RegisterClickListener(RegisterActivity registerActivity, int i) {
        this.activity = registerActivity;
        this.action = i;
    }

    /** The account as typed in the input of the login type, or null after showing why it is wrong. */
    static String account(RegisterActivity activity) {
        boolean phone = "PHONE".equals(activity.loginType);
        String account = String.valueOf(phone ? activity.binding.tvUserPhoneNumber.getText()
                : activity.binding.tvUserId.getText()).trim();
        if (phone ? !AnalyticsManager.matches(account, "^\\d{11}$")
                : !AnalyticsManager.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
            activity.showResultDialog(false, activity.getString(phone ? R.string.phone_format_error
                    : R.string.email_format_error), null);
            return null;
        }
        return account;
    }

    @Override
    public final void onClick(View view) {
        final RegisterActivity activity = this.activity;
        switch (action) {
            case 0: {
                String account = account(activity);
                if (account == null) {
                    return;
                }
                // The button stays disabled until the reply; the countdown then keeps it so.
                activity.binding.tvGetVcode.setEnabled(false);
                // A fresh action-0 instance handles the reply and turns the button back on after a
                // failure or a nonzero error code.
                activity.viewModel.loginWithPhone("86", account, String.valueOf(1),
                        String.valueOf(AppConfig.getCode(com.bumptech.glide.e_2.D(activity).getLanguage())),
                        new RegisterClickListener(activity, 0));
                return;
            }
            case 1: {
                // The checks run in this order and stop at the first failure: policy box, account
                // format, non-empty code, then password.
                if (!activity.binding.cbUserAgreeCheck.ivCheck.isSelected()) {
                    activity.showResultDialog(false, activity.getString(R.string.agree_policy_tip), null);
                    return;
                }
                String account = account(activity);
                if (account == null) {
                    return;
                }
                String code = String.valueOf(activity.binding.tvVcode.getText()).trim();
                if (AnalyticsManager.isEmpty(code)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_vcode), null);
                    return;
                }
                String password = activity.binding.pclPswd.getText();
                // The password must be six to sixteen characters with no whitespace, so "abc12"
                // (five characters) and "abc 123" (a space) both fail.
                if (!AnalyticsManager.matches(password, "^[^\\s]{6,16}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
                    return;
                }
                activity.viewModel.api.register("86", account, code, password)
                        .enqueue(new RegisterClickListener(activity, 1));
                return;
            }
            default:
                activity.finish();
                return;
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (action == 0) {
            activity.binding.tvGetVcode.setEnabled(true);
            activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
        } else {
            activity.showResultDialog(false, activity.getString(R.string.register_fail), null);
        }
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        // A non-2xx status or an empty body gives null and is reported as a plain failure;
        // onFailure never reads the throwable, so null is passed.
        CommonResponse response = holder.isSuccessful() ? (CommonResponse) holder.secondary : null;
        if (response == null) {
            onFailure(call, null);
            return;
        }
        // A nonzero error code is a server rejection, and its message comes from ResponseCode.
        // Only the code request needs its button restored.
        if (response.getErrorCode() != 0) {
            if (action == 0) {
                activity.binding.tvGetVcode.setEnabled(true);
            }
            activity.showResultDialog(false, ResponseCode.getCodeString(activity, response.getErrorCode()), null);
            return;
        }
        if (action == 0) {
            // The countdown starts only after a successful code request, so a failed request
            // leaves the button usable at once.
            activity.countDownTimer.start();
            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
        } else {
            // Passing this as the dialog's listener means confirming success calls onAction and
            // closes the screen. The failure dialogs pass null and leave it open.
            activity.showResultDialog(true, activity.getString(R.string.register_success), this);
        }
    }

    /** The registration result was confirmed: back to login. */
    @Override
    public final void onAction() {
        activity.finish();
    }
}
