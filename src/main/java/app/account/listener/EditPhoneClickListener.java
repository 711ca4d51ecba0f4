/*
 * Handles the submit and get-code buttons of the phone editing screen, following the same steps as
 * the email listener but with the eleven-digit phone pattern and showResultDialog for errors.
 * Action 0 enqueues changeAccount with the phone and code, and UserEditCallback passes the result
 * to an EventRouter bound to the activity. Any other action requests a code through loginWithPhone
 * with MultiCallback action 3.
 */
package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.EditPhoneActivity;

import app.callback.EventRouter;
import app.device.MultiCallback;
import app.user.UserEditCallback;
import app.user.UserViewModel;
import app.config.AppConfig;
import app.analytics.AnalyticsManager;

import app.ui.binding.EditPhoneBinding;

public final class EditPhoneClickListener implements View.OnClickListener {

    // 0: submit new phone with code, otherwise request a verification code
    public final int action;
    public final EditPhoneActivity activity;

    public EditPhoneClickListener(EditPhoneActivity editPhoneActivity, int i) {
        this.action = i;
        this.activity = editPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final EditPhoneActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = EditPhoneActivity.INITIAL_VALUE;
                EditPhoneBinding binding = (EditPhoneBinding) activity.binding;
                String phone = String.valueOf(binding.etPhone.getText());
                String code = String.valueOf(binding.etCode.getText());
                // An empty code is reported before the phone is looked at, so a valid eleven-digit
                // phone with no code still gets the code error.
                if (AnalyticsManager.isEmpty(code)) {
                    activity.showResultDialog(false, activity.getString(R.string.vcode_error), null);
                    return;
                }
                // Only strings of exactly eleven digits pass; for example 1234567890, with ten
                // digits, shows the phone format error.
                if (!AnalyticsManager.isEmpty(phone) && AnalyticsManager.matches(phone, "^\\d{11}$")) {
                    UserViewModel viewModel = activity.viewModel;
                    final int i2 = 24;
                    EventRouter router = new EventRouter(i2, activity);
                    viewModel.getClass();
                    String countryCode = "86".replace("+", "");
                    viewModel.api.changeAccount(countryCode, phone, code).enqueue(new UserEditCallback(router, phone, 0));
                    return;
                }
                activity.showResultDialog(false, activity.getString(R.string.phone_format_error), null);
                return;
            default:
                int i3 = EditPhoneActivity.INITIAL_VALUE;
                String number = String.valueOf(((EditPhoneBinding) activity.binding).etPhone.getText());
                if (!AnalyticsManager.isEmpty(number) && AnalyticsManager.matches(number, "^\\d{11}$")) {
                    // The result goes to MultiCallback built with 3 and this activity, so what
                    // happens after the code request is decided there, not in this listener.
                    activity.viewModel.loginWithPhone("86", number, String.valueOf(3), String.valueOf(AppConfig.getCode(com.bumptech.glide.e_2.D(activity).getLanguage())), new MultiCallback(3, activity));
                    return;
                }
                activity.showResultDialog(false, activity.getString(R.string.phone_format_error), null);
                return;
        }
    }
}
