/*
 * The user picks an area code, types an eleven-digit number, asks for a code, types it and
 * confirms. Any edit to either field re-checks whether the bind button is usable, and both the
 * code request and the bind check the number's format again before calling the server. The bind
 * calls the account API's changeAccount directly, and each outcome opens the one shared tip
 * dialog, which finishes the screen only after a success. The countdown timer belongs to the
 * activity and is cancelled when the activity is destroyed.
 */
package com.selviro.ai.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.belnovel.audio.R;
import com.blankj.utilcode.util.BarUtils;
import com.selviro.ai.ui.base.BaseActivity;

import aichat.AccountViewModel;
import aichat.EditUserCallback;
import aichat.UserCallback;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import app.account.listener.VerifyCodeCountDownTimer;
import app.analytics.AnalyticsManager;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.CountryCodePickerDialog;
import app.util.NavigationUtils;
import app.util.StringUtils;
import databinding.ActivityBindPhoneBinding;

/**
 * Binds a phone number to the AI account (the twin of the earphone part's bind-phone screen):
 * the number gets a verification code, and the code confirms the number. The code request's
 * answer comes to app.device.MultiCallback 8.
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    public static final int INITIAL_VALUE = 0;
    public static final int FLAGS = 0;
    /** The accounts server's code type for changing the account's phone or email. */
    private static final String CODE_TYPE_CHANGE_ACCOUNT = "3";

    public final VerifyCodeCountDownTimer verifyCodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 6);
    public final CountryCodePickerDialog codePickerDialog = new CountryCodePickerDialog();
    public AccountViewModel viewModel;
    public CommonDialog tipDialog;

    @Override
    public final ActivityBindPhoneBinding inflateBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        // The area code starts as +86, and areaCode() strips the plus so that 86 is sent.
        binding.areaCodeView.setText("+86");
        // Both fields start empty, so the bind button starts disabled and half transparent.
        updateButtonState(this);
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.areaCodeView.setOnClickListener(view -> {
            // Showing a dialog fragment that is already added throws, so a second tap while the
            // picker is open does nothing.
            if (!codePickerDialog.isAdded()) {
                // The picked code is shown with a leading plus, so 44 becomes +44, which
                // areaCode() turns back into 44.
                codePickerDialog.listener = code -> binding.areaCodeView.setText("+" + code);
                codePickerDialog.show(getSupportFragmentManager(), tag);
            }
        });
        binding.tvGetCode.setOnClickListener(view -> sendCode());
        binding.tvBind.setOnClickListener(view -> bind());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButtonColor(BindPhoneActivity.this);
            }
        };
        // One watcher serves both fields, so an edit to either re-checks the bind button.
        binding.etPhone.addTextChangedListener(watcher);
        binding.etCode.addTextChangedListener(watcher);
    }

    private String areaCode() {
        // Removes every plus sign from the shown code: +86 gives 86.
        return String.valueOf(binding.areaCodeView.getText()).replace("+", "");
    }

    private void sendCode() {
        String phone = String.valueOf(binding.etPhone.getText()).trim();
        // Exactly eleven digits and nothing else pass, so ten or twelve digits, or a space or plus
        // inside the number, are refused; trim has already removed outer spaces.
        if (!StringUtils.matches(phone, "^\\d{11}$")) {
            showTipDialog(getString(R.string.phone_format_error), null);
            return;
        }
        // The button is disabled before the request goes out, so repeated taps cannot ask for
        // several codes.
        binding.tvGetCode.setEnabled(false);
        // The language is sent as the type number derived from the app's current language, turned
        // into text.
        String lang = String.valueOf(NavigationUtils.languageType(AnalyticsManager.currentLanguage(this)));
        viewModel.sendVerifyCode(areaCode(), phone, CODE_TYPE_CHANGE_ACCOUNT, lang, new app.device.MultiCallback(8, this));
    }

    private void bind() {
        String phone = String.valueOf(binding.etPhone.getText()).trim();
        String code = String.valueOf(binding.etCode.getText()).trim();
        // The code is checked before the number, so when both are wrong the user sees the
        // missing-code tip first.
        if (StringUtils.isEmpty(code)) {
            showTipDialog(getString(R.string.please_input_vcode), null);
            return;
        }
        if (!StringUtils.matches(phone, "^\\d{11}$")) {
            showTipDialog(getString(R.string.phone_format_error), null);
            return;
        }
        // The bind goes straight to the API's changeAccount with the stripped area code, the
        // number and the code, and EditUserCallback receives the listener below along with the
        // number.
        viewModel.remoteApi.changeAccount(areaCode(), phone, code)
                .enqueue(new EditUserCallback(new UserCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Error code 0 means success, and ResponseCode turns any other code into a
                        // message.
                        int errorCode = ((CommonResponse) result).getErrorCode();
                        if (errorCode == 0) {
                            showResult(getString(R.string.modification_successful), new ConfirmCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    // Only a successful bind ends the screen, and it does so when
                                    // the user confirms the dialog.
                                    finish();
                                }
                            });
                        } else {
                            showResult(ResponseCode.getCodeString(BindPhoneActivity.this, errorCode), null);
                        }
                    }

                    @Override
                    public void onError2() {
                        // A failed call shows the generic failure text and passes no callback.
                        showResult(getString(R.string.modification_failed), null);
                    }
                }, phone, 0));
    }

    /** The bind button is usable once a number and a code are typed. */
    public static void updateButtonState(BindPhoneActivity activity) {
        ActivityBindPhoneBinding binding = activity.binding;
        boolean ready = binding.etPhone.getText().length() > 0 && binding.etCode.getText().length() > 0;
        binding.tvBind.setEnabled(ready);
        // With a number typed but no code, the button is disabled and drawn at alpha 0.5, and it
        // returns to alpha 1.0 once both fields have text.
        binding.tvBind.setAlpha(ready ? 1.0f : 0.5f);
    }

    /**
     * The text watcher calls this, and it only re-applies updateButtonState.
     */
    public static void updateConfirmButtonColor(BindPhoneActivity activity) {
        updateButtonState(activity);
    }

    /**
     * While the dialog is showing, later messages are dropped. A null callback keeps the previous
     * one.
     */
    public final void showTipDialog(String message, ConfirmCallback callback) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        if (tipDialog.isAdded()) {
            return;
        }
        // The single dialog object is reused for every message, so the title and the hidden cancel
        // button are set again on each show.
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        if (callback != null) {
            tipDialog.callback = callback;
        }
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    /** The outcome of binding, with what to do when it is confirmed. */
    public final void showResult(String message, ConfirmCallback callback) {
        // Goes through showTipDialog, so a result that arrives while an earlier tip is still open
        // is dropped.
        showTipDialog(message, callback);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that it does not keep running after the activity is destroyed.
        verifyCodeTimer.cancel();
        super.onDestroy();
    }
}
