/*
 * Handles the two buttons of the phone binding screen. Action 0 reads the phone and code and
 * validates them. It then calls m on the activity's verifyHelper unless that is already added, and
 * enqueues a code login through the view model's api, with BindPhoneCallback action 0 wrapped in
 * UserAuthCallback. Any other action validates the phone alone and asks the view model for a code,
 * answered by BindPhoneCallback action 1.
 */
package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.BandlePhoneActivity;

import app.user.UserAuthCallback;
import app.user.UserViewModel;
import app.adapters.ApiCallback;
import databinding.BandlePhoneBinding;
import app.dialog.CaptchaHelper;
import app.config.AppConfig;
import app.analytics.AnalyticsManager;

public final class BindPhoneClickListener implements View.OnClickListener {

    // 0: log in with phone and code, otherwise request a verification code
    public final int action;
    public final BandlePhoneActivity activity;

    public BindPhoneClickListener(BandlePhoneActivity bandlePhoneActivity, int i) {
        this.action = i;
        this.activity = bandlePhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final BandlePhoneActivity activity = this.activity;
        switch (action) {
            case 0:
                String phone = String.valueOf(((BandlePhoneBinding) activity.binding).etPhone.getText());
                String code = String.valueOf(((BandlePhoneBinding) activity.binding).etCode.getText());
                // The code is checked first, so with both fields empty the user sees the code
                // error rather than the phone format error.
                if (AnalyticsManager.isEmpty(code)) {
                    activity.showTipDialog(activity.getString(R.string.vcode_error), false);
                    return;
                } else if (!AnalyticsManager.isEmpty(phone) && AnalyticsManager.matches(phone, "^\\d{11}$")) {
                    CaptchaHelper verifyHelper = activity.verifyHelper;
                    // The isAdded check keeps a repeated tap from calling m again while the helper
                    // is already added.
                    if (!verifyHelper.isAdded()) {
                        verifyHelper.m(activity.getSupportFragmentManager(), activity.tag);
                    }
                    UserViewModel viewModel = activity.viewModel;
                    ApiCallback response = new BindPhoneCallback(activity, 0);
                    viewModel.api.loginWithCode("2", phone, code).enqueue(new UserAuthCallback(response, 2));
                    return;
                } else {
                    activity.showTipDialog(activity.getString(R.string.phone_format_error), false);
                    return;
                }
            default:
                String number = String.valueOf(((BandlePhoneBinding) activity.binding).etPhone.getText());
                if (!AnalyticsManager.isEmpty(number) && AnalyticsManager.matches(number, "^\\d{11}$")) {
                    activity.viewModel.loginWithPhone("86", number, String.valueOf(3), String.valueOf(AppConfig.getCode(com.bumptech.glide.e_2.D(activity).getLanguage())), new BindPhoneCallback(activity, 1));
                    return;
                }
                activity.showTipDialog(activity.getString(R.string.phone_format_error), false);
                return;
        }
    }
}
