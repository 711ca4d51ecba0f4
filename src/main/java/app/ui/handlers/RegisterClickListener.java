/*
 * Handles the four clicks on the registration screen, chosen by action. 0 closes the screen, 1
 * shows the country-code picker, 2 validates the account and requests a verification code, and any
 * other value validates the whole form and submits the registration. The code request goes through
 * the view model's sendVerifyCode. Registration instead calls remoteApi.register directly and
 * enqueues the call with a LoginCallback that wraps a RegisterCallback of kind 1. Checks run in a
 * fixed order; the first failure shows one tip and stops.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.RegisterActivity;

import aichat.AccountViewModel;
import aichat.LoginCallback;
import app.analytics.AnalyticsManager;
import databinding.RegisterBinding;
import app.dialog2.CountryCodePickerDialog;
import app.feedback.CallbackAdapter;
import app.util.NavigationUtils;
import app.util.StringUtils;

public final class RegisterClickListener implements View.OnClickListener {

    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity act;
        switch (action) {
            case 0:
                act = activity;
                act.finish();
                break;
            case 1:
                act = activity;
                // One picker is created on first use and kept on the activity. The isAdded check
                // stops it being shown twice, and a fresh CallbackAdapter with code 25 becomes its
                // listener before each show.
                if (act.requestHelper == null) {
                    act.requestHelper = new CountryCodePickerDialog();
                }
                if (!act.requestHelper.isAdded()) {
                    CountryCodePickerDialog pickerDialog = act.requestHelper;
                    CallbackAdapter callback = new CallbackAdapter(25, act);
                    pickerDialog.listener = callback;
                    pickerDialog.show(act.fragmentManager(), act.pageTag);
                }
                break;
            case 2: {
                act = activity;
                String account = String.valueOf(((RegisterBinding) act.binding).accountInput.getText());
                // Registration code requests send code type "1".
                String codeType = String.valueOf(1);
                String languageType = String.valueOf(NavigationUtils.languageType(AnalyticsManager.currentLanguage(act)));
                String regCode = String.valueOf(((RegisterBinding) act.binding).countryCodeText.getText());
                // The account rule matches the password screen: an email-pattern match or exactly
                // 11 digits. isPhoneEnabled picks whether the tip mentions phone numbers.
                if (StringUtils.isEmpty(account)) {
                    if (act.isPhoneEnabled) {
                        act.showTip(act.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        act.showTip(act.getString(R.string.please_input_email), null);
                    }
                } else if (!StringUtils.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                        && !StringUtils.matches(account, "^\\d{11}$")) {
                    if (act.isPhoneEnabled) {
                        act.showTip(act.getString(R.string.phone_or_email_format_error), null);
                    } else {
                        act.showTip(act.getString(R.string.email_format_error), null);
                    }
                } else {
                    ((RegisterBinding) act.binding).sendCodeButton.setEnabled(false);
                    // Disabling the send button before the request blocks repeat taps while the
                    // code request runs.
                    act.updateRegisterButton();
                    act.viewModel.sendVerifyCode(regCode, account, codeType, languageType, new RegisterCallback(act, 0));
                }
                break;
            }
            default: {
                act = activity;
                // The policy box is checked first. If it is unticked, the box is shaken and a tip
                // shown, and no field is read or validated.
                if (!((RegisterBinding) act.binding).agreeCheckBox.isChecked()) {
                    AnalyticsManager.shake(((RegisterBinding) act.binding).agreeCheckBox);
                    com.bumptech.glide.e_2.w0(act, act.getString(R.string.agree_policy_tip));
                } else {
                    String regCode = String.valueOf(((RegisterBinding) act.binding).countryCodeText.getText());
                    String account = String.valueOf(((RegisterBinding) act.binding).accountInput.getText());
                    String verifyCode = String.valueOf(((RegisterBinding) act.binding).codeInput.getText());
                    String password = String.valueOf(((RegisterBinding) act.binding).passwordInput.getText());
                    String confirmPwd = String.valueOf(((RegisterBinding) act.binding).confirmPasswordInput.getText());
                    if (StringUtils.isEmpty(account)) {
                        if (act.isPhoneEnabled) {
                            act.showTip(act.getString(R.string.please_input_phone_or_email), null);
                        } else {
                            act.showTip(act.getString(R.string.please_input_email), null);
                        }
                    } else if (!StringUtils.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                            && !StringUtils.matches(account, "^\\d{11}$")) {
                        if (act.isPhoneEnabled) {
                            act.showTip(act.getString(R.string.phone_or_email_format_error), null);
                        } else {
                            act.showTip(act.getString(R.string.email_format_error), null);
                        }
                    } else if (!StringUtils.isEmpty(verifyCode) && verifyCode.length() >= 4) {
                        // This branch is reached only with a code of at least 4 characters; an
                        // empty or shorter code falls to the final else and its vcode error tip.
                        // Only the first password is format-checked (6 to 16 non-whitespace
                        // characters), and the confirmation must then equal it.
                        if (!StringUtils.matches(password, "^[^\\s]{6,16}$")) {
                            act.showTip(act.getString(R.string.password_format_error), null);
                        } else if (!password.equals(confirmPwd)) {
                            act.showTip(act.getString(R.string.password_inconsistency), null);
                        } else {
                            AccountViewModel vm = act.viewModel;
                            RegisterCallback callback = new RegisterCallback(act, 1);
                            // The password is passed through e_2.B with a fixed second argument,
                            // and only that result is sent. The plus sign is stripped from the
                            // country code, so "+86" goes out as "86".
                            String enc = com.bumptech.glide.e_2.B(password, "YOUR_PASSWORD_SALT");
                            String cleanCode = regCode.replace("+", "");
                            // The call is enqueued, so the reply reaches RegisterCallback kind 1
                            // through LoginCallback after this click handler has returned.
                            vm.remoteApi.register(cleanCode, account, verifyCode, enc).enqueue(new LoginCallback(callback, 1));
                        }
                    } else {
                        act.showTip(act.getString(R.string.vcode_error), null);
                    }
                }
                break;
            }
        }
    }
}
