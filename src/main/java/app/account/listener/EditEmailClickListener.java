/*
 * Handles the submit and get-code buttons of the email editing screen. Action 0 checks that a code
 * was entered and that the email matches the pattern. It then enqueues changeAccount on the view
 * model's api with the email and code, and UserEditCallback passes the result to a TaskDispatcher
 * bound to the activity. Any other action validates the email alone and requests a code through
 * loginWithPhone, answered by MultiCallback action 2. Each failed check shows a tip through
 * showTipDialog with false and a null third argument.
 */
package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.EditEmailActivity;

import databinding.EditEmailBinding;
import app.callback.TaskDispatcher;
import app.device.MultiCallback;
import app.user.UserEditCallback;
import app.user.UserViewModel;
import app.config.AppConfig;
import app.analytics.AnalyticsManager;

public final class EditEmailClickListener implements View.OnClickListener {

    // 0: submit new email with code, otherwise request a verification code
    public final int action;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity editEmailActivity, int i) {
        this.action = i;
        this.activity = editEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final EditEmailActivity activity = this.activity;
        switch (action) {
            case 0:
                EditEmailBinding binding = (EditEmailBinding) activity.binding;
                String email = String.valueOf(binding.etEmail.getText());
                String code = String.valueOf(binding.etCode.getText());
                // The code is validated before the email, so an empty code hides any email format
                // error.
                if (AnalyticsManager.isEmpty(code)) {
                    activity.showTipDialog(false, activity.getString(R.string.vcode_error), null);
                    return;
                }
                if (!AnalyticsManager.isEmpty(email) && AnalyticsManager.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    UserViewModel userViewModel = activity.viewModel;
                    final int i2 = 21;
                    TaskDispatcher dispatcherErrorCallback = new TaskDispatcher(i2, activity);
                    userViewModel.getClass();
                    String countryCode = "86".replace("+", "");
                    userViewModel.api.changeAccount(countryCode, email, code).enqueue(new UserEditCallback(dispatcherErrorCallback, email, 0));
                    return;
                }
                activity.showTipDialog(false, activity.getString(R.string.email_format_error), null);
                return;

            default:
                String address = String.valueOf(((EditEmailBinding) activity.binding).etEmail.getText());
                if (!AnalyticsManager.isEmpty(address) && AnalyticsManager.matches(address, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.viewModel.loginWithPhone("86", address, String.valueOf(3), String.valueOf(AppConfig.getCode(com.bumptech.glide.e_2.D(activity).getLanguage())), new MultiCallback(2, activity));
                    return;
                }
                activity.showTipDialog(false, activity.getString(R.string.email_format_error), null);
                return;
        }
    }
}
