/*
 * Handles the email editing screen's buttons. Action 0 closes the screen, action 1 binds the
 * entered email with a verification code, and any other action requests a code for that email.
 * Both network paths read the email from the binding and check it against the same pattern first.
 * Results come back through MultiCallback instances tied to the activity.
 */
package app.ui.handlers;

import android.view.View;

import aichat.AccountViewModel;
import aichat.EditUserCallback;
import app.device.ui.MultiCallback;
import com.belnovel.audio.R;
import com.selviro.ai.ui.EditEmailActivity;

import common.AppUtils;
import databinding.ActivityEditEmailBinding;
import text.StringUtils;
import util.FormatUtils;

public final class EditEmailClickListener implements View.OnClickListener {
    public final int action;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // Bind the email with the entered verification code
                String email = String.valueOf(((ActivityEditEmailBinding) activity.binding).etEmail.getText());
                String code = String.valueOf(((ActivityEditEmailBinding) activity.binding).etCode.getText());
                // The code is checked before the email, so when both fields are empty the user
                // sees only the code prompt.
                if (StringUtils.isBlank(code)) {
                    activity.showMessage(activity.getString(R.string.please_input_vcode), null);
                } else if (!StringUtils.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.showMessage(activity.getString(R.string.email_format_error), null);
                } else {
                    AccountViewModel viewModel = activity.viewModel;
                    MultiCallback callback = new MultiCallback(24, activity);
                    String areaCode = "".replace("+", "");
                    // The request runs asynchronously through enqueue, and EditUserCallback is
                    // built with the email it was sent for.
                    viewModel.api.changeAccountVerified(areaCode, email, code).enqueue(new EditUserCallback(callback, email, 1));
                }
                break;
            }
            default: {
                // Request a verification code for the email
                String email = String.valueOf(((ActivityEditEmailBinding) activity.binding).etEmail.getText());
                if (!StringUtils.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.showMessage(activity.getString(R.string.email_format_error), null);
                } else {
                    activity.viewModel.sendCode("", email, String.valueOf(3), String.valueOf(FormatUtils.toLanguageType(AppUtils.getLanguage(activity))), new app.device.MultiCallback(9, activity));
                }
                break;
            }
        }
    }
}
