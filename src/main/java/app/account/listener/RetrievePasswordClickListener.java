/*
 * Validates the recovery form, sends either a code request or a password reset, and reports the
 * reply in a dialog. Each click builds a fresh instance with the matching action as the request's
 * callback, so an action-0 click hands its reply to another action-0 instance. Both actions need a
 * valid account first, and unlike registration there is no policy box to tick.
 */
package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.account.RetrievePasswordActivity;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import app.analytics.AnalyticsManager;
import app.config.AppConfig;
import app.dialog.OnActionListener;

/**
 * The password recovery screen's buttons and the replies to their requests. Action 0 asks for a
 * verification code (type 2), any other value sets the new password. As a callback, action 0
 * handles the code reply and any other the reset reply; once reset, confirming the result closes
 * the screen.
 */
public final class RetrievePasswordClickListener implements View.OnClickListener, ApiCallback, OnActionListener {

    public final RetrievePasswordActivity activity;
    public final int action;

    public RetrievePasswordClickListener(RetrievePasswordActivity retrievePasswordActivity, int i) {
        this.activity = retrievePasswordActivity;
        this.action = i;
    }

    /**
     * Reads whichever input matches loginType and returns null after showing a format error, so
     * callers stop on null.
     */
    private String account() {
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
        String account = account();
        if (account == null) {
            return;
        }
        if (action == 0) {
            activity.binding.tvGetVcode.setEnabled(false);
            // The button stays disabled until the reply arrives. onFailure or a nonzero error code
            // turns it back on, while success hands it to the countdown.
            activity.viewModel.loginWithPhone("86", account, String.valueOf(2),
                    String.valueOf(AppConfig.getCode(com.bumptech.glide.e_2.D(activity).getLanguage())),
                    new RetrievePasswordClickListener(activity, 0));
            return;
        }
        // Only the reset path checks the code and the password, and checking stops at the first
        // problem found.
        String code = String.valueOf(activity.binding.tvVcode.getText()).trim();
        if (AnalyticsManager.isEmpty(code)) {
            activity.showResultDialog(false, activity.getString(R.string.please_input_vcode), null);
            return;
        }
        String password = activity.binding.pclPswd.getText();
        if (!AnalyticsManager.matches(password, "^[^\\s]{6,16}$")) {
            activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
            return;
        }
        // The one password entry fills both password arguments, and an action-1 instance receives
        // the reply.
        activity.viewModel.api.resetPassword("86", account, code, password, password)
                .enqueue(new RetrievePasswordClickListener(activity, 1));
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        if (action == 0) {
            activity.binding.tvGetVcode.setEnabled(true);
            activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
        } else {
            activity.showResultDialog(false, activity.getString(R.string.retrieve_password_fail), null);
        }
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        // Null, from a non-2xx status or a missing body, goes through onFailure, which shows the
        // general failure message for this action.
        CommonResponse response = holder.isSuccessful() ? (CommonResponse) holder.secondary : null;
        if (response == null) {
            onFailure(call, null);
            return;
        }
        if (response.getErrorCode() != 0) {
            if (action == 0) {
                activity.binding.tvGetVcode.setEnabled(true);
            }
            activity.showResultDialog(false, ResponseCode.getCodeString(activity, response.getErrorCode()), null);
            return;
        }
        if (action == 0) {
            // On success the countdown takes over keeping the button disabled; failed requests
            // never start it.
            activity.countDownTimer.start();
            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
        } else {
            // With this as the dialog's listener, confirming success runs onAction and leaves the
            // screen. The error dialogs above pass null and stay on it.
            activity.showResultDialog(true, activity.getString(R.string.retrieve_password_success), this);
        }
    }

    /** The new password was confirmed: back to login. */
    @Override
    public final void onAction() {
        activity.finish();
    }
}
