/*
 * Handles clicks on the phone-change screen, with the action code choosing the behaviour. Code 0
 * closes the screen and 1 shows the country code picker. Code 2 submits the new number with its
 * verification code, and any other value requests a verification code for the typed number. Both
 * the submit and the request check the input first. A failing check shows a tip dialog and returns
 * before any server call.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.EditPhoneActivity;

import aichat.AccountViewModel;
import aichat.EditUserCallback;
import databinding.ActivityEditPhoneBinding;
import app.device.MultiCallback;
import app.dialog2.CountryCodePickerDialog;
import app.feedback.CallbackAdapter;
import app.feedback.MediaCallback;
import app.util.NavigationUtils;
import app.util.StringUtils;
import app.analytics.AnalyticsManager;

public final class EditPhoneClickListener implements View.OnClickListener {

    private final EditPhoneActivity activity;
    private final int action;

    public EditPhoneClickListener(EditPhoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The picker is created lazily and kept on the activity, so later clicks reuse the
                // same fragment. isAdded keeps it from being shown twice.
                if (activity.captchaHelper == null) {
                    activity.captchaHelper = new CountryCodePickerDialog();
                }
                if (!activity.captchaHelper.isAdded()) {
                    CountryCodePickerDialog dialog = activity.captchaHelper;
                    // A new CallbackAdapter with code 28 is attached before each show.
                    dialog.listener = new CallbackAdapter(28, activity);
                    dialog.show(activity.getSupportFragmentManager(), activity.TAG);
                }
                break;
            case 2:
                String countryCode = String.valueOf(((ActivityEditPhoneBinding) activity.binding).f.getText());
                String newPhone = String.valueOf(((ActivityEditPhoneBinding) activity.binding).g.getText());
                String vcode = String.valueOf(((ActivityEditPhoneBinding) activity.binding).h.getText());
                // Checks run in order: first an empty code, then the number, which must be exactly
                // 11 digits. For example, 12345678901 passes, while 1234567890 or +12345678901
                // fails.
                if (StringUtils.isEmpty(vcode)) {
                    activity.showTipDialog(activity.getString(R.string.please_input_vcode), null);
                    return;
                }
                if (!StringUtils.matches(newPhone, "^\\d{11}$")) {
                    activity.showTipDialog(activity.getString(R.string.phone_format_error), null);
                    return;
                }
                AccountViewModel accountViewModel = activity.viewModel;
                // EditUserCallback receives this MediaCallback 21, the new number and 0.
                MediaCallback callback = new MediaCallback(21, activity);
                // The server expects the country code without the leading '+'
                accountViewModel.apiService.changeAccount(countryCode.replace("+", ""), newPhone, vcode)
                        .enqueue(new EditUserCallback(callback, newPhone, 0));
                break;
            default:
                // Only the number's format is checked here, and no country code is sent because
                // register's first argument is empty. Its third argument is "3", while the
                // password recovery screen sends "2".
                String phone = String.valueOf(((ActivityEditPhoneBinding) activity.binding).g.getText());
                if (!StringUtils.matches(phone, "^\\d{11}$")) {
                    activity.showTipDialog(activity.getString(R.string.phone_format_error), null);
                    return;
                }
                activity.viewModel.register("", phone, String.valueOf(3), String.valueOf(NavigationUtils.getVersionCode(AnalyticsManager.getChannel(activity))),
                        new MultiCallback(10, activity));
                break;
        }
    }
}
