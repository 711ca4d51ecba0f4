/*
 * Drives the sign-up screen: inflateBinding inflates the layout, requires each listed view to be
 * present and packs the root plus twelve views into a RegisterBinding. initListeners and initView
 * then wire handlers and set the starting state; both read binding, so they depend on
 * inflateBinding having produced it first. Click and checked-change handlers each receive this
 * activity and an index, while one shared text watcher is attached to all four input fields.
 * updateRegisterButton and updateUserIdColor recompute button state from the current field text,
 * showTip reuses a single CommonDialog, and onDestroy cancels vcodeTimer.
 */
package com.selviro.ai.ui;

import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.selviro.ai.ui.customview.AgreementCheckBox;

import androidx.lifecycle.ViewModelProvider;

import databinding.RegisterBinding;

import app.ui.handlers.RegisterClickListener;
import app.ui.handlers.RegisterPasswordVisibilityListener;

import app.dialog2.CountryCodePickerDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.CommonDialog;

import aichat.AccountViewModel;


import com.blankj.utilcode.util.BarUtils;

import app.account.listener.VerifyCodeCountDownTimer;

import analytics.AnalyticsManager;
import strings.StringUtils;

/**
 * The type argument ties the inherited binding to RegisterBinding, yet every method here still
 * casts binding explicitly before reading a view from it.
 */
public class RegisterActivity extends BaseActivity<RegisterBinding> {
    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned in initViewModel; a ViewModelProvider scoped to this activity returns the same
     * AccountViewModel for as long as the activity's ViewModelStore lives, including across
     * configuration changes.
     */
    public AccountViewModel viewModel;

    public static final int DEFAULT_MODE = 0;

    /**
     * Created lazily by showTip on first use and reused for every later tip, so at most one
     * instance exists per activity.
     */
    public CommonDialog tipDialog;

    // 手机号注册已启用开关
    public boolean isPhoneEnabled = false;

    public CountryCodePickerDialog requestHelper = new CountryCodePickerDialog();

    @Override
    public final void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public final RegisterBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout, which throws ClassCastException if the layout's root is any other
        // type.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_register, null, false);
        // Holds the ID most recently checked, so when a break leaves the block it still names the
        // first view found missing.
        int id;
        // 缺少必需的控件时，报出该控件的资源名
        missingId:
        {
            // Checks run in this fixed order and stop at the first null; for example, if
            // cb_password_preview is present but cb_password_preview_again is not, id ends as the
            // second and nothing after it is checked.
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
            id = R.id.cb_user_agree_check;
            AgreementCheckBox cbUserAgreeCheck = (AgreementCheckBox) f_2.q(view, id);
            if (cbUserAgreeCheck == null) {
                break missingId;
            }
            // Views fetched only inside an if, like this one, are merely required to exist; their
            // references are dropped and never reach the binding, unlike those kept in locals.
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
            id = R.id.tv_password_tip;
            if ((TextView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_phone_code;
            TextView tvPhoneCode = (TextView) f_2.q(view, id);
            if (tvPhoneCode == null) {
                break missingId;
            }
            id = R.id.tv_register;
            TextView tvRegister = (TextView) f_2.q(view, id);
            if (tvRegister == null) {
                break missingId;
            }
            id = R.id.tv_register_welcome_tip;
            if ((TextView) f_2.q(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_to_login;
            TextView tvToLogin = (TextView) f_2.q(view, id);
            if (tvToLogin == null) {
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
            // Arguments must follow RegisterBinding's constructor order; reaching this return
            // means all twenty-five presence checks passed.
            return new RegisterBinding((ConstraintLayout) view, cbPasswordPreview, cbPasswordPreviewAgain,
                    cbUserAgreeCheck, llPhoneCode, tvGetVcode, tvPassword, tvPasswordAgain, tvPhoneCode,
                    tvRegister, tvToLogin, tvUserId, tvVcode);
        }
        // Only reached through a break; getResourceName gives the full package:type/entry form,
        // such as a name ending in id/tv_vcode, and the exception stops screen creation.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Click listeners get indexes 0 to 3, one per view, and the two checkboxes get 0 and 1 on a
     * separate listener class; the index is the only thing that differs between listeners of the
     * same class.
     */
    @Override
    public final void initListeners() {
        ((RegisterBinding) binding).tvToLogin.setOnClickListener(new RegisterClickListener(this, 0));
        ((RegisterBinding) binding).llPhoneCode.setOnClickListener(new RegisterClickListener(this, 1));
        ((RegisterBinding) binding).tvGetVcode.setOnClickListener(new RegisterClickListener(this, 2));
        ((RegisterBinding) binding).tvRegister.setOnClickListener(new RegisterClickListener(this, 3));
        ((RegisterBinding) binding).cbPasswordPreview.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this, 0));
        ((RegisterBinding) binding).cbPasswordPreviewAgain.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this, 1));

        // One watcher instance, constructed with this activity and 10, serves all four fields, so
        // an edit in any of them reaches the same handler; 10 is also the last argument given to
        // vcodeTimer.
        l2_2 registerFormTextWatcher = new l2_2(this, 10);
        ((RegisterBinding) binding).tvUserId.addTextChangedListener(registerFormTextWatcher);
        ((RegisterBinding) binding).tvVcode.addTextChangedListener(registerFormTextWatcher);
        ((RegisterBinding) binding).tvPassword.addTextChangedListener(registerFormTextWatcher);
        ((RegisterBinding) binding).tvPasswordAgain.addTextChangedListener(registerFormTextWatcher);
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        String loginText = getString(R.string.to_login);
        String text = getString(R.string.have_account) + loginText;
        // indexOf finds the first occurrence, so if have_account also contained the login text the
        // colour would land on the earlier copy. Example: with "Have an account? " (17 chars) and
        // "Log in" (6 chars), the span covers indexes 17 to 23.
        int loginTextStartIndex = text.indexOf(loginText);
        int endTextStartIndex = loginText.length() + loginTextStartIndex;
        SpannableString tipString = new SpannableString(text);
        ForegroundColorSpan fgCsp = new ForegroundColorSpan(getColor(R.color.ai_primary_color));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted at
        // either edge of the range.
        tipString.setSpan(fgCsp, loginTextStartIndex, endTextStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((RegisterBinding) binding).tvToLogin.setText(tipString); // 已有账号后面的登录按钮

        ((RegisterBinding) binding).tvUserId.setHint(R.string.please_input_email);
        ((RegisterBinding) binding).tvUserId.setInputType(InputType.TYPE_CLASS_TEXT);

        // Computes initial state from whatever the fields hold now; with all four empty, the
        // register button starts disabled and the get-code text starts in the hint colour.
        updateRegisterButton();
        updateUserIdColor();

        // 是否启用手机号注册
        isPhoneEnabled = AnalyticsManager.isPhoneLoginEnabled(this);

        // 更新界面状态
        ((RegisterBinding) binding).tvPhoneCode.setText("+86");
        ((RegisterBinding) binding).llPhoneCode.setVisibility(View.GONE);
        // Only the hint depends on the flag: the phone-code row stays GONE and the input type
        // stays plain text in both branches, and this hint replaces the one set a few lines above.
        if (isPhoneEnabled) {
            ((RegisterBinding) binding).tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            ((RegisterBinding) binding).tvUserId.setHint(getString(R.string.please_input_email));
        }
    }

    // 账号为邮箱或 11 位手机号且按钮可用时，高亮获取验证码按钮
    public final void updateUserIdColor() {
        // Reads the raw text with no trimming, so a leading or trailing space makes both patterns
        // fail.
        String userId = ((RegisterBinding) binding).tvUserId.getText().toString();
        boolean isEmail = StringUtils.matches(userId, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        // Exactly eleven digits and nothing else: 12345678901 passes, while 10 or 12 digits, a
        // leading + or spaces fail; this test runs whether or not isPhoneEnabled is set.
        boolean isPhone = StringUtils.matches(userId, "^\\d{11}$");
        // Both conditions must hold for the primary colour, so valid input while tvGetVcode is
        // disabled still shows the hint colour.
        boolean valid = isEmail || isPhone;
        ((RegisterBinding) binding).tvGetVcode.setTextColor(getColor((valid && ((RegisterBinding) binding).tvGetVcode.isEnabled()) ? R.color.ai_primary_color : R.color.ai_hint_text_color));
    }

    /**
     * Only lengths are tested here, so a single character in each of the four fields is enough to
     * enable the register button.
     */
    public final void updateRegisterButton() {
        ((RegisterBinding) binding).tvRegister.setEnabled(((RegisterBinding) binding).tvUserId.getText().length() > 0 && ((RegisterBinding) binding).tvPassword.getText().length() > 0 && ((RegisterBinding) binding).tvPasswordAgain.getText().length() > 0 && ((RegisterBinding) binding).tvVcode.getText().length() > 0);
    }

    /**
     * Shows message in the shared tip dialog with its cancel button hidden.
     */
    public final void showTip(String message, ConfirmCallback callback) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        // If the dialog is already added, the call returns and this message is dropped rather than
        // queued or replacing the visible one.
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        // A null callback leaves the callback from an earlier call in place.
        if (callback != null) {
            tipDialog.callback = callback;
        }
        // tag is inherited from BaseActivity and doubles as the fragment tag.
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Built with this activity, 60000L, 1000L and 10; as a field initializer it exists from
     * construction, before any lifecycle method runs.
     */
    public final VerifyCodeCountDownTimer vcodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 10);
    /** The timer and the tag under the names the register handlers use. */
    public final VerifyCodeCountDownTimer verifyCodeTimer = vcodeTimer;
    /**
     * Field initializers run after the superclass constructor, so this captures tag's value at
     * that moment; a later reassignment of tag would not change pageTag.
     */
    public final String pageTag = tag;

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so the timer is stopped while this activity's own
        // teardown is still running.
        vcodeTimer.cancel();
        super.onDestroy();
    }
}
