/*
 * Screen for changing the account email. BaseActivity's onCreate inflates the binding, then runs
 * initViews, initData and bindListeners in that order, so the change button is checked once before
 * any text watcher exists. After that, one shared watcher re-checks both fields on every edit. All
 * replies and outcomes go through a single reused tip dialog.
 */
package com.selviro.ai.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.belnovel.audio.R;
import com.blankj.utilcode.util.BarUtils;
import com.selviro.ai.ui.base.BaseActivity;

import aichat.AccountViewModel;
import app.account.listener.VerifyCodeCountDownTimer;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.ui.handlers.EditEmailClickListener;
import databinding.ActivityEditEmailBinding;

/**
 * Changes the email of the AI account (the twin of the earphone part's change-email screen): the
 * new address gets a verification code, and the code confirms it. EditEmailClickListener sends
 * the requests; the answers come to app.device.MultiCallback 9 (code sent) and
 * app.device.ui.MultiCallback 24 (changed).
 */
public class EditEmailActivity extends BaseActivity<ActivityEditEmailBinding> {
    public static final int FLAGS = 0;

    /**
     * Countdown for the get-code button: 60000 ms in 1000 ms ticks, which gives 60 ticks. It is
     * cancelled in onDestroy.
     */
    public final VerifyCodeCountDownTimer verifyCodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 7);
    public AccountViewModel viewModel;
    public CommonDialog tipDialog;

    @Override
    public final ActivityEditEmailBinding inflateBinding() {
        return ActivityEditEmailBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        updateButtonState(this);
    }

    @Override
    public final void initData() {
        // Held in this activity's ViewModelStore. It is set after initViews has run, so view setup
        // must not read viewModel.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new EditEmailClickListener(this, 0));
        binding.tvChange.setOnClickListener(new EditEmailClickListener(this, 1));
        binding.tvGetCode.setOnClickListener(new EditEmailClickListener(this, 2));
        // One watcher serves both fields, since an edit to either can change whether the button
        // may be enabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButtonColor(EditEmailActivity.this);
            }
        };
        binding.etEmail.addTextChangedListener(watcher);
        binding.etCode.addTextChangedListener(watcher);
    }

    /** The change button is usable once an address and a code are typed. */
    public static void updateButtonState(EditEmailActivity activity) {
        ActivityEditEmailBinding binding = activity.binding;
        boolean ready = binding.etEmail.getText().length() > 0 && binding.etCode.getText().length() > 0;
        binding.tvChange.setEnabled(ready);
        binding.tvChange.setAlpha(ready ? 1.0f : 0.5f);
    }

    public static void updateConfirmButtonColor(EditEmailActivity activity) {
        updateButtonState(activity);
    }

    public final void showTipDialog(String message, ConfirmCallback callback) {
        // Created on first use and then reused for every message.
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        // While the dialog is showing, a new message is dropped together with its callback.
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        // A null callback leaves in place whatever callback the previous message set.
        if (callback != null) {
            tipDialog.callback = callback;
        }
        // tag is the class's simple name, taken from BaseActivity.
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    public final void showMessage(String message, ConfirmCallback callback) {
        showTipDialog(message, callback);
    }

    /** The outcome of the change, with what to do when it is confirmed. */
    public final void showResult(String message, ConfirmCallback callback) {
        showTipDialog(message, callback);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown does not outlive the screen.
        verifyCodeTimer.cancel();
        super.onDestroy();
    }
}
