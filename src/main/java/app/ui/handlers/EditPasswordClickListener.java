/*
 * Handles clicks on the change-password screen, with the action fixed at construction. Action 0
 * opens the country-code picker. Action 1 validates the account and requests a verification code.
 * Any other value validates the whole form and resets the password. Both requests go through the
 * activity's view model, each with an EditPasswordCallback built with 0 for the code request or 1
 * for the reset. Fields are read from the binding as strings on every click, and validation stops
 * at the first failing rule, showing a single tip dialog.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.EditPasswordActivity;

import app.analytics.AnalyticsManager;
import databinding.ActivityEditPasswordBinding;
import app.dialog2.CountryCodePickerDialog;
import app.feedback.MediaCallback;
import app.util.NavigationUtils;
import app.util.StringUtils;

public final class EditPasswordClickListener implements View.OnClickListener {

    public final int action;
    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The picker is created on first use and kept on the activity, so later taps reuse
                // one dialog. The isAdded check keeps a second tap from showing it while it is
                // already attached.
                if (activity.captchaHelper == null) {
                    activity.captchaHelper = new CountryCodePickerDialog();
                }
                if (!activity.captchaHelper.isAdded()) {
                    CountryCodePickerDialog pickerDialog = activity.captchaHelper;
                    // A new MediaCallback with code 27 replaces the listener each time the dialog
                    // is shown.
                    pickerDialog.listener = new MediaCallback(27, activity);
                    pickerDialog.show(activity.fragmentManager(), activity.pageTag);
                }
                break;
            case 1: {
                EditPasswordActivity act = activity;
                String phone = String.valueOf(((ActivityEditPasswordBinding) act.binding).accountInput.getText());
                // This screen sends code type "2" (registration sends "1"). The language type
                // comes from the current app language through NavigationUtils.languageType.
                String codeTypeStr = String.valueOf(2);
                String languageType = String.valueOf(NavigationUtils.languageType(AnalyticsManager.currentLanguage(act)));
                String regionCode = String.valueOf(((ActivityEditPasswordBinding) act.binding).countryCodeText.getText());

                if (StringUtils.isEmpty(phone)) {
                    if (act.isPhoneMode) {
                        act.showTipDialog(act.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        act.showTipDialog(act.getString(R.string.please_input_email), null);
                    }
                } else if (!StringUtils.matches(phone, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                        && !StringUtils.matches(phone, "^\\d{11}$")) {
                    if (act.isPhoneMode) {
                        act.showTipDialog(act.getString(R.string.phone_or_email_format_error), null);
                    } else {
                        act.showTipDialog(act.getString(R.string.email_format_error), null);
                    }
                } else {
                    ((ActivityEditPasswordBinding) act.binding).sendCodeButton.setEnabled(false);
                    // The send button is disabled and recolored before the request, so further
                    // taps cannot ask for more codes while this one runs.
                    act.updateButtonColor();
                    act.viewModel.sendVerifyCode(regionCode, phone, codeTypeStr, languageType, new EditPasswordCallback(act, 0));
                }
                break;
            }
            default: {
                EditPasswordActivity act = activity;
                String regionCode = String.valueOf(((ActivityEditPasswordBinding) act.binding).countryCodeText.getText());
                String phone = String.valueOf(((ActivityEditPasswordBinding) act.binding).accountInput.getText());
                String verifyCode = String.valueOf(((ActivityEditPasswordBinding) act.binding).codeInput.getText());
                String newPwd = String.valueOf(((ActivityEditPasswordBinding) act.binding).passwordInput.getText());
                String confirmPwd = String.valueOf(((ActivityEditPasswordBinding) act.binding).confirmPasswordInput.getText());

                if (StringUtils.isEmpty(phone)) {
                    if (act.isPhoneMode) {
                        act.showTipDialog(act.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        act.showTipDialog(act.getString(R.string.please_input_email), null);
                    }
                } else if (!StringUtils.matches(phone, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                        && !StringUtils.matches(phone, "^\\d{11}$")) {
                    if (act.isPhoneMode) {
                        act.showTipDialog(act.getString(R.string.phone_or_email_format_error), null);
                    } else {
                        act.showTipDialog(act.getString(R.string.email_format_error), null);
                    }
                } else if (!StringUtils.matches(newPwd, "^[^\\s]{6,16}$")) {
                    // Both passwords must be 6 to 16 non-whitespace characters: "abc123" passes,
                    // but "abc12" and "abc 123" fail. Both are format-checked before they are
                    // compared, so the format tip takes priority over the mismatch tip.
                    act.showTipDialog(act.getString(R.string.password_format_error), null);
                } else if (!StringUtils.matches(confirmPwd, "^[^\\s]{6,16}$")) {
                    act.showTipDialog(act.getString(R.string.password_format_error), null);
                } else if (!newPwd.equals(confirmPwd)) {
                    act.showTipDialog(act.getString(R.string.password_inconsistency), null);
                } else if (StringUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
                    // The code must be at least 4 characters; its content is not otherwise
                    // checked, so "1234" and "abcd" both reach the reset call.
                    act.showTipDialog(act.getString(R.string.vcode_format_error), null);
                } else {
                    // The country-code text, including any plus sign, and the new password are
                    // passed exactly as read from the fields.
                    act.viewModel.resetPassword(regionCode, phone, verifyCode, newPwd, new EditPasswordCallback(act, 1));
                }
                break;
            }
        }
    }
}
