/*
 * Drives the reset-password screen in the same shape as the sign-up screen: inflateBinding
 * requires twenty-three views and keeps the root plus ten of them in a RetrievePasswordBinding.
 * initListeners and initView, which both read binding, then wire handlers and set the starting
 * state. Three click listeners and two checked-change listeners each receive this activity with an
 * index, and one text watcher is shared by the four inputs. updateRetrieveButton and
 * updateUserIdColor derive button state from field text, showTip reuses one CommonDialog, and
 * onDestroy cancels vcodeTimer.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import databinding.RetrievePasswordBinding;

import app.ui.handlers.RetrievePasswordClickListener;
import app.ui.handlers.RetrievePasswordPasswordWatcher;

import app.dialog2.CountryCodePickerDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.CommonDialog;

import aichat.AccountViewModel;


import com.blankj.utilcode.util.BarUtils;

import app.account.listener.VerifyCodeCountDownTimer;

import analytics.AnalyticsManager;
import strings.StringUtils;

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordBinding> {
    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned in initViewModel from a ViewModelProvider scoped to this activity, so the same
     * instance survives configuration changes.
     */
    public AccountViewModel viewModel;

    public static final int DEFAULT_MODE = 0;

    /**
     * Created lazily by showTip and reused afterwards, so at most one instance exists per
     * activity.
     */
    public CommonDialog tipDialog;

    // 手机号账号已启用开关
    public boolean isPhoneEnabled = false;

    public CountryCodePickerDialog requestHelper = new CountryCodePickerDialog();

    @Override
    public final void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);

    }

    @Override
    public final RetrievePasswordBinding inflateBinding() {
        // Inflated with no parent; the root is later cast to ConstraintLayout, which throws
        // ClassCastException for any other root type.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_retrieve_password, null, false);
        // Keeps the last ID checked, so the exception after the block names the first missing
        // view.
        int id;
        // 缺少必需的控件时，报出该控件的资源名
        missingId:
        {
            // Checks run in this fixed order and stop at the first null, leaving later views
            // unchecked.
            id = R.id.cb_password_preview;
            CheckBox cbPasswordPreview = (CheckBox) f_2.q(view, id);
            if (cbPasswordPreview == null) {
                break missingId;
            }
            id = R.id.cb_password_preview_again;
            CheckBox cbPasswordPreviewAgain = (CheckBox) f_2.q(view, id);
            if (cbPasswordPreviewAgain == null) {
                break missingId;
            }
            // Views checked only inside an if are required to exist but are not passed to the
            // binding.
            id = R.id.cl_password;
            if ((ShapeConstraintLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_password_again;
            if ((ShapeConstraintLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_user_id;
            if ((ShapeConstraintLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_vcode;
            if ((ShapeConstraintLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_id_email;
            if ((LinearLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_id_phone;
            if ((LinearLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_id_type;
            if ((LinearLayout) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_phone_code;
            LinearLayout llPhoneCode = (LinearLayout) f_2.q(view, id);
            if (llPhoneCode == null) {
                break missingId;
            }
            id = R.id.tab_id_type_email;
            if ((ShapeView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tab_id_type_phone;
            if ((ShapeView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_get_vcode;
            TextView tvGetVcode = (TextView) f_2.q(view, id);
            if (tvGetVcode == null) {
                break missingId;
            }
            id = R.id.tv_id_type_email;
            if ((TextView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_id_type_phone;
            if ((TextView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_password;
            EditText tvPassword = (EditText) f_2.q(view, id);
            if (tvPassword == null) {
                break missingId;
            }
            id = R.id.tv_password_again;
            EditText tvPasswordAgain = (EditText) f_2.q(view, id);
            if (tvPasswordAgain == null) {
                break missingId;
            }
            // This layout's tip view is tv_password_tip2, not tv_password_tip, so renaming it in
            // the layout must be matched here.
            id = R.id.tv_password_tip2;
            if ((TextView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_phone_code;
            TextView tvPhoneCode = (TextView) f_2.q(view, id);
            if (tvPhoneCode == null) {
                break missingId;
            }
            id = R.id.tv_retrieve_password;
            TextView tvRetrievePassword = (TextView) f_2.q(view, id);
            if (tvRetrievePassword == null) {
                break missingId;
            }
            id = R.id.tv_retrieve_password_welcome_tip;
            if ((TextView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_user_id;
            EditText tvUserId = (EditText) f_2.q(view, id);
            if (tvUserId == null) {
                break missingId;
            }
            id = R.id.tv_vcode;
            EditText tvVcode = (EditText) f_2.q(view, id);
            if (tvVcode == null) {
                break missingId;
            }
            // Arguments must follow RetrievePasswordBinding's constructor order; reaching here
            // means all twenty-three checks passed.
            return new RetrievePasswordBinding((ConstraintLayout) view, cbPasswordPreview, cbPasswordPreviewAgain,
                    llPhoneCode, tvGetVcode, tvPassword, tvPasswordAgain, tvPhoneCode, tvRetrievePassword,
                    tvUserId, tvVcode);
        }
        // Only reached through a break; the full resource name identifies which required view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Click listeners get indexes 0 to 2, one per view; despite its name,
     * RetrievePasswordPasswordWatcher is registered as a checked-change listener, with 0 and 1 for
     * the two checkboxes.
     */
    @Override
    public final void initListeners() {
        ((RetrievePasswordBinding) binding).llPhoneCode.setOnClickListener(new RetrievePasswordClickListener(this, 0));
        ((RetrievePasswordBinding) binding).tvGetVcode.setOnClickListener(new RetrievePasswordClickListener(this, 1));
        ((RetrievePasswordBinding) binding).tvRetrievePassword.setOnClickListener(new RetrievePasswordClickListener(this, 2));
        ((RetrievePasswordBinding) binding).cbPasswordPreview.setOnCheckedChangeListener(new RetrievePasswordPasswordWatcher(this, 0));
        ((RetrievePasswordBinding) binding).cbPasswordPreviewAgain.setOnCheckedChangeListener(new RetrievePasswordPasswordWatcher(this, 1));

        // One instance, built with this activity and 11, serves all four fields; 11 is also the
        // last argument given to vcodeTimer.
        l2_2 forgetFormTextWatcher = new l2_2(this, 11);
        ((RetrievePasswordBinding) binding).tvUserId.addTextChangedListener(forgetFormTextWatcher);
        ((RetrievePasswordBinding) binding).tvVcode.addTextChangedListener(forgetFormTextWatcher);
        ((RetrievePasswordBinding) binding).tvPassword.addTextChangedListener(forgetFormTextWatcher);
        ((RetrievePasswordBinding) binding).tvPasswordAgain.addTextChangedListener(forgetFormTextWatcher);
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());

        // Unlike the sign-up screen, no coloured span, initial hint or input type is set before
        // this; state is computed from the fields' current text.
        updateRetrieveButton();
        updateUserIdColor();

        // 是否启用手机号账号
        isPhoneEnabled = AnalyticsManager.isPhoneLoginEnabled(this);

        // 更新界面状态
        ((RetrievePasswordBinding) binding).tvPhoneCode.setText("+86");
        ((RetrievePasswordBinding) binding).llPhoneCode.setVisibility(View.GONE);
        // Only the hint depends on the flag; the phone-code row stays GONE in both branches.
        if (isPhoneEnabled) {
            ((RetrievePasswordBinding) binding).tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            ((RetrievePasswordBinding) binding).tvUserId.setHint(getString(R.string.please_input_email));
        }
    }

    // 账号为邮箱或 11 位手机号且按钮可用时，高亮获取验证码按钮
    public final void updateUserIdColor() {
        // Raw text without trimming, so surrounding spaces make both patterns fail.
        String userId = ((RetrievePasswordBinding) binding).tvUserId.getText().toString();
        boolean isEmail = StringUtils.matches(userId, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        // Exactly eleven digits, for example 12345678901; 10 or 12 digits fail, and this runs
        // regardless of isPhoneEnabled.
        boolean isPhone = StringUtils.matches(userId, "^\\d{11}$");
        // Primary colour needs valid input and an enabled tvGetVcode; otherwise the hint colour is
        // used.
        boolean valid = isEmail || isPhone;
        ((RetrievePasswordBinding) binding).tvGetVcode.setTextColor(getColor((valid && ((RetrievePasswordBinding) binding).tvGetVcode.isEnabled()) ? R.color.ai_primary_color : R.color.ai_hint_text_color));
    }

    /**
     * Enabled once each of the four fields holds at least one character; only lengths are tested.
     */
    public final void updateRetrieveButton() {
        ((RetrievePasswordBinding) binding).tvRetrievePassword.setEnabled(((RetrievePasswordBinding) binding).tvUserId.getText().length() > 0 && ((RetrievePasswordBinding) binding).tvPassword.getText().length() > 0 && ((RetrievePasswordBinding) binding).tvPasswordAgain.getText().length() > 0 && ((RetrievePasswordBinding) binding).tvVcode.getText().length() > 0);
    }

    /**
     * Shows message in the shared tip dialog with the cancel button hidden.
     */
    public final void showTip(String message, ConfirmCallback callback) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        // While the dialog is added, new messages are dropped, not queued.
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        // Passing null keeps any callback set by an earlier call.
        if (callback != null) {
            tipDialog.callback = callback;
        }
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Built with this activity, 60000L, 1000L and 11, existing from construction onward.
     */
    public final VerifyCodeCountDownTimer vcodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 11);

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, during this activity's own teardown.
        vcodeTimer.cancel();
        super.onDestroy();
    }
}
