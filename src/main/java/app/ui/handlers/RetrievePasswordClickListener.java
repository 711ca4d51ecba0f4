/*
 * Handles clicks on the password recovery screen. Code 0 shows the country code picker, 1 requests
 * a verification code for the typed account, and any other value submits the reset. Both requests
 * accept an account that is an email address or exactly 11 digits. Every failed check shows a tip
 * and returns before any server call. RetrievePasswordRequestCallback answers both requests with
 * matching action codes 0 and 1.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.RetrievePasswordActivity;

import app.analytics.AnalyticsManager;
import databinding.RetrievePasswordBinding;
import app.dialog2.CountryCodePickerDialog;
import app.util.NavigationUtils;
import app.util.StringUtils;

public final class RetrievePasswordClickListener implements View.OnClickListener {

    private final RetrievePasswordActivity activity;
    private final int action;

    public RetrievePasswordClickListener(RetrievePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The picker is created lazily and reused. ActionCallback 2 is attached before
                // each show, and isAdded keeps it from being shown twice.
                if (activity.requestHelper == null) {
                    activity.requestHelper = new CountryCodePickerDialog();
                }
                if (!activity.requestHelper.isAdded()) {
                    CountryCodePickerDialog dialog = activity.requestHelper;
                    dialog.listener = new ActionCallback(2, activity);
                    dialog.show(activity.getSupportFragmentManager(), activity.TAG);
                }
                break;
            case 1:
                String userId = String.valueOf(((RetrievePasswordBinding) activity.binding).j.getText());
                // register's third argument is "2" here, where the phone-change screen sends "3".
                // The fourth argument is the version code for the app's channel.
                String action = String.valueOf(2);
                String clientChannel = String.valueOf(NavigationUtils.getVersionCode(AnalyticsManager.getChannel(activity)));
                String id = String.valueOf(((RetrievePasswordBinding) activity.binding).h.getText());
                // The empty-account tip follows isPhoneEnabled: with phones enabled it asks for a
                // phone or an email, otherwise for an email only.
                if (StringUtils.isEmpty(userId)) {
                    if (activity.isPhoneEnabled) {
                        activity.showTip(activity.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        activity.showTip(activity.getString(R.string.please_input_email), null);
                    }
                    return;
                }

                if (!StringUtils.matches(userId, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    if (!StringUtils.matches(userId, "^\\d{11}$")) {
                        if (activity.isPhoneEnabled) {
                            activity.showTip(activity.getString(R.string.phone_or_email_format_error), null);
                        } else {
                            activity.showTip(activity.getString(R.string.email_format_error), null);
                        }
                        return;
                    }

                }
                ((RetrievePasswordBinding) activity.binding).e.setEnabled(false);
                // The view is disabled before the request is sent. RetrievePasswordRequestCallback
                // 0 sets its enabled state again when the answer arrives, calling
                // updateUserIdColor after each change.
                activity.updateUserIdColor();
                activity.viewModel.register(id, userId, action, clientChannel, new RetrievePasswordRequestCallback(activity, 0));
                break;
            default:
                // All five inputs are read once, then checked in order: account, first password,
                // second password, equality, code. The first failing check decides which tip
                // shows.
                String countryId = String.valueOf(((RetrievePasswordBinding) activity.binding).h.getText());
                String account = String.valueOf(((RetrievePasswordBinding) activity.binding).j.getText());
                String vcode = String.valueOf(((RetrievePasswordBinding) activity.binding).k.getText());
                String newPassword = String.valueOf(((RetrievePasswordBinding) activity.binding).f.getText());
                String newPassword2 = String.valueOf(((RetrievePasswordBinding) activity.binding).g.getText());
                if (StringUtils.isEmpty(account)) {
                    if (activity.isPhoneEnabled) {
                        activity.showTip(activity.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        activity.showTip(activity.getString(R.string.please_input_email), null);
                    }
                    return;
                }

                if (!StringUtils.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    if (!StringUtils.matches(account, "^\\d{11}$")) {
                        if (activity.isPhoneEnabled) {
                            activity.showTip(activity.getString(R.string.phone_or_email_format_error), null);
                        } else {
                            activity.showTip(activity.getString(R.string.email_format_error), null);
                        }
                        return;
                    }
                }
                // A password must be 6 to 16 characters with no whitespace. For example, abc123
                // passes, while abc12 (too short) and abc 123 (a space) fail.
                if (!StringUtils.matches(newPassword, "^[^\\s]{6,16}$")) {
                    activity.showTip(activity.getString(R.string.password_format_error), null);
                    return;
                }

                if (!StringUtils.matches(newPassword2, "^[^\\s]{6,16}$")) {
                    activity.showTip(activity.getString(R.string.password_format_error), null);
                    return;
                }
                // Equality is checked only after both passwords match the pattern, so a format tip
                // always comes before a mismatch tip.
                if (!newPassword.equals(newPassword2)) {
                    activity.showTip(activity.getString(R.string.password_inconsistency), null);
                    return;
                }
                // The code needs at least 4 characters of any kind, with no upper bound.
                if (StringUtils.isEmpty(vcode) || vcode.length() < 4) {
                    activity.showTip(activity.getString(R.string.vcode_format_error), null);
                    return;
                }
                // The reset itself goes through the view model's login with the country id,
                // account, code and new password. RetrievePasswordRequestCallback 1 answers it.
                activity.viewModel.login(countryId, account, vcode, newPassword, new RetrievePasswordRequestCallback(activity, 1));
                break;


        }
    }
}
