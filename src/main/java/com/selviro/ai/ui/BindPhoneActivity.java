package com.selviro.ai.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnovel.audio.R;
import com.bumptech.glide.f_2;
import com.selviro.ai.ui.base.BaseActivity;

import aichat.AccountViewModel;
import aichat.EditUserCallback;
import app.account.listener.VerifyCodeCountDownTimer;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.CountryCodePickerDialog;
import app.feedback.CallbackAdapter;
import databinding.ActivityBindPhoneBinding;
import provider.ViewModelLoader;
import s2.a_2;
import text.StringUtils;

/**
 * Binds a phone number to the signed-in AI account: a code is sent to the number (type 3, as for
 * an account change), then the number with its code replaces the account's phone.
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int FLAGS = 0;

    public AccountViewModel viewModel;
    /** 60-second countdown with one-second ticks on the get-code button (timer kind 6). */
    public final VerifyCodeCountDownTimer verifyCodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 6);
    public CountryCodePickerDialog codePickerDialog;
    public CommonDialog tipDialog;

    /** The get-code button is enabled only for an 11-digit number while no countdown runs. */
    public static void updateButtonState(BindPhoneActivity activity) {
        boolean isPhone = StringUtils.matchesPattern(activity.binding.etPhone.getText().toString(), "^\\d{11}$");
        TextView tvGetCode = activity.binding.tvGetCode;
        tvGetCode.setTextColor(activity.getColor(isPhone && tvGetCode.isEnabled() ? R.color.ai_primary_color
                : R.color.ai_hint_text_color));
    }

    /** The bind button is highlighted once a number and a code are entered. */
    public static void updateConfirmButtonColor(BindPhoneActivity activity) {
        updateButtonState(activity);
        boolean filled = activity.binding.etPhone.getText().length() > 0 && activity.binding.etCode.getText().length() > 0;
        activity.binding.tvBind.setEnabled(filled);
    }

    @Override
    public final a_2 inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.ai_activity_bind_phone, null, false);
        int missingId;
        findViews:
        {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(root, missingId);
            if (ivBack == null) break findViews;
            missingId = R.id.area_code_view;
            TextView areaCodeView = (TextView) f_2.q(root, missingId);
            if (areaCodeView == null) break findViews;
            missingId = R.id.et_phone;
            EditText etPhone = (EditText) f_2.q(root, missingId);
            if (etPhone == null) break findViews;
            missingId = R.id.et_code;
            EditText etCode = (EditText) f_2.q(root, missingId);
            if (etCode == null) break findViews;
            missingId = R.id.tv_get_code;
            TextView tvGetCode = (TextView) f_2.q(root, missingId);
            if (tvGetCode == null) break findViews;
            missingId = R.id.tv_bind;
            TextView tvBind = (TextView) f_2.q(root, missingId);
            if (tvBind == null) break findViews;
            return new ActivityBindPhoneBinding((ConstraintLayout) root, ivBack, areaCodeView, etPhone, etCode,
                    tvGetCode, tvBind);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelLoader(this).get(AccountViewModel.class);
    }

    @Override
    public final void initListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.areaCodeView.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvBind.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        binding.areaCodeView.setText("+86");
        updateConfirmButtonColor(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.area_code_view) {
            if (codePickerDialog == null) {
                codePickerDialog = new CountryCodePickerDialog();
            }
            if (!codePickerDialog.isAdded()) {
                codePickerDialog.listener = new CallbackAdapter(18, this);
                codePickerDialog.m(getSupportFragmentManager(), tag);
            }
        } else {
            String areaCode = String.valueOf(binding.areaCodeView.getText()).replace("+", "");
            String phone = String.valueOf(binding.etPhone.getText());
            if (!StringUtils.matchesPattern(phone, "^\\d{11}$")) {
                showTipDialog(getString(R.string.phone_format_error), null);
                return;
            }
            if (id == R.id.tv_get_code) {
                String lang = api.LicenseApiHolder.getLanguage();
                viewModel.remoteApi.sendVerifyCode(areaCode, phone, String.valueOf(3), lang)
                        .enqueue(new app.device.MultiCallback(8, this));
                return;
            }
            String code = String.valueOf(binding.etCode.getText());
            if (StringUtils.isEmpty(code)) {
                showTipDialog(getString(R.string.please_input_vcode), null);
                return;
            }
            viewModel.remoteApi.changeAccount(areaCode, phone, code)
                    .enqueue(new EditUserCallback(new app.device.ui.MultiCallback(22, this), phone, 0));
        }
    }

    /** While a tip is showing, later ones are dropped; a null callback keeps the previous one. */
    public final void showTipDialog(String message, ConfirmCallback callback) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        if (callback != null) {
            tipDialog.callback = callback;
        }
        tipDialog.m(getSupportFragmentManager(), tag);
    }

    /** The result of the bind: its message, and what follows once it is confirmed. */
    public final void showResult(String message, ConfirmCallback callback) {
        showTipDialog(message, callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        verifyCodeTimer.cancel();
    }
}
