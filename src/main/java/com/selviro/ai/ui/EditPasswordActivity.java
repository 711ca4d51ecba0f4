/*
 * Drives a form that collects a user id (email or 11-digit phone number), a verification code and
 * a new password entered twice. inflateBinding builds the binding and throws if any required view
 * is missing. initViews sets the user-id hint and the starting button states. initListeners
 * attaches click, checkbox and text listeners, each constructed with this activity.
 * updateButtonColor and updateSubmitEnabled recompute button state from the current field text,
 * showTipDialog reuses one dialog for messages, and the countdown timer is cancelled in onDestroy.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.CountryCodePickerDialog;
import app.account.listener.VerifyCodeCountDownTimer;
import app.ui.handlers.EditPasswordClickListener;
import app.ui.handlers.EditPasswordVisibilityListener;
import aichat.AccountViewModel;
import com.bumptech.glide.f_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityEditPasswordBinding;

import app.analytics.AnalyticsManager;


import com.blankj.utilcode.util.BarUtils;

import text.StringUtils;

public class EditPasswordActivity extends BaseActivity<ActivityEditPasswordBinding> {

    /**
     * Assigned in initData and null before that, so nothing that runs earlier may use it.
     */
    public AccountViewModel viewModel;
    /**
     * Read in initViews, where it only chooses the user-id hint; updateButtonColor accepts both id
     * formats whatever its value.
     */
    public boolean isPhoneMode;
    /**
     * Created with the activity, so one timer instance serves every code request on this screen
     * until onDestroy cancels it.
     */
    public final VerifyCodeCountDownTimer verifyCodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 8);
    public CountryCodePickerDialog captchaHelper = new CountryCodePickerDialog();


    @Override
    public final void initData() {
        // ViewModelProvider scoped to this activity returns the same AccountViewModel across
        // configuration changes instead of building a new one.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown runs, while the activity's fields are still
        // intact.
        verifyCodeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // Each clickable view gets its own instance of the same listener class, told apart by the
        // integer passed with this activity.
        binding.llPhoneCode.setOnClickListener(new EditPasswordClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new EditPasswordClickListener(this, 1));
        binding.tvRetrievePassword.setOnClickListener(new EditPasswordClickListener(this, 2));

        // Both checkboxes use one listener class: index 0 for the password field's checkbox and 1
        // for the confirmation field's.
        binding.cbPasswordPreview.setOnCheckedChangeListener(new EditPasswordVisibilityListener(this, 0));
        binding.cbPasswordPreviewAgain.setOnCheckedChangeListener(new EditPasswordVisibilityListener(this, 1));

        // A single watcher instance is attached to all four input fields, so an edit in any of
        // them reaches the same object.
        l2_2 watcher = new l2_2(this, 6);
        binding.tvUserId.addTextChangedListener(watcher);
        binding.tvVcode.addTextChangedListener(watcher);
        binding.tvPassword.addTextChangedListener(watcher);
        binding.tvPasswordAgain.addTextChangedListener(watcher);
    }

    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        // Both button states are computed once from whatever the fields hold after inflation; with
        // empty fields the submit button starts disabled and the get-code text starts in the hint
        // color.
        updateSubmitEnabled();
        updateButtonColor();
        isPhoneMode = AnalyticsManager.isPhoneLoginEnabled(this);
        // The prefix text is set even though its row is hidden on the next line.
        binding.tvPhoneCode.setText("+86");
        binding.llPhoneCode.setVisibility(View.GONE);
        if (isPhoneMode) {
            binding.tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            binding.tvUserId.setHint(getString(R.string.please_input_email));
        }
    }

    public final void updateButtonColor() {
        String input = binding.tvUserId.getText().toString();
        boolean isEmail = StringUtils.matchesPattern(input, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        // Exactly 11 digits with no sign or spaces: "13800138000" passes, while "+8613800138000"
        // and "138 0013 8000" fail.
        boolean isPhone = StringUtils.matchesPattern(input, "^\\d{11}$");

        boolean isEnable = isEmail || isPhone;

        if (isEnable && binding.tvGetVcode.isEnabled()) {
            binding.tvGetVcode.setTextColor(getColor(R.color.ai_primary_color));
        } else {
            binding.tvGetVcode.setTextColor(getColor(R.color.ai_hint_text_color));
        }
    }

    /**
     * Only lengths are checked, so any single character in each of the four fields enables
     * submission; the two password fields are not compared here.
     */
    public final void updateSubmitEnabled() {
        binding.tvRetrievePassword.setEnabled(binding.tvUserId.getText().length() > 0 &&
                binding.tvPassword.getText().length() > 0 &&
                binding.tvPasswordAgain.getText().length() > 0 &&
                binding.tvVcode.getText().length() > 0);
    }

    /**
     * Created lazily by showTipDialog and then reused for every later message.
     */
    public CommonDialog tipDialog;

    /** showTipDialog under the name the request callbacks use. */
    public final void showTip(String message, ConfirmCallback callback) {
        showTipDialog(message, callback);
    }

    /**
     * Receives the inherited tag's value when the instance is built; later reassignments of tag do
     * not change this field.
     */
    public final String pageTag = tag;

    public final void showTipDialog(String message, ConfirmCallback callback) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        // While the dialog is already added, the new message and callback are dropped rather than
        // queued, so only the first of overlapping calls takes effect.
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = message;
        // A null callback leaves the previous one in place, so a reused dialog keeps holding an
        // older callback.
        if (callback != null) {
            tipDialog.callback = callback;
        }
        tipDialog.m(getSupportFragmentManager(), tag);
    }

    @Override
    public final ActivityEditPasswordBinding inflateBinding() {
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root.
        View root = getLayoutInflater().inflate(R.layout.ai_activity_edit_password, null, false);
        // id of the first required view that is not found
        int missingId;
        // Each step stores the id in missingId before its lookup, so a break leaves missingId
        // naming the first view whose lookup returned null. Views such as cl_password or tv_title
        // are checked for presence even though the binding does not keep them.
        findViews:
        {
            missingId = R.id.cb_password_preview;
            CheckBox cbPasswordPreview = (CheckBox) f_2.q(root, missingId);
            if (cbPasswordPreview == null) break findViews;
            missingId = R.id.cb_password_preview_again;
            CheckBox cbPasswordPreviewAgain = (CheckBox) f_2.q(root, missingId);
            if (cbPasswordPreviewAgain == null) break findViews;
            missingId = R.id.cl_password;
            if ((ShapeConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.cl_password_again;
            if ((ShapeConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.cl_user_id;
            if ((ShapeConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.cl_vcode;
            if ((ShapeConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.iv_arrow;
            if ((ImageView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.ll_id_email;
            if ((LinearLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.ll_id_phone;
            if ((LinearLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.ll_id_type;
            if ((LinearLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.ll_phone_code;
            LinearLayout llPhoneCode = (LinearLayout) f_2.q(root, missingId);
            if (llPhoneCode == null) break findViews;
            missingId = R.id.tab_id_type_email;
            if ((ShapeView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tab_id_type_phone;
            if ((ShapeView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tv_get_vcode;
            TextView tvGetVcode = (TextView) f_2.q(root, missingId);
            if (tvGetVcode == null) break findViews;
            missingId = R.id.tv_id_type_email;
            if ((TextView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tv_id_type_phone;
            if ((TextView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tv_password;
            EditText tvPassword = (EditText) f_2.q(root, missingId);
            if (tvPassword == null) break findViews;
            missingId = R.id.tv_password_again;
            EditText tvPasswordAgain = (EditText) f_2.q(root, missingId);
            if (tvPasswordAgain == null) break findViews;
            missingId = R.id.tv_password_tip;
            if ((TextView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tv_phone_code;
            TextView tvPhoneCode = (TextView) f_2.q(root, missingId);
            if (tvPhoneCode == null) break findViews;
            missingId = R.id.tv_retrieve_password;
            TextView tvRetrievePassword = (TextView) f_2.q(root, missingId);
            if (tvRetrievePassword == null) break findViews;
            missingId = R.id.tv_title;
            if ((TextView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tv_user_id;
            EditText tvUserId = (EditText) f_2.q(root, missingId);
            if (tvUserId == null) break findViews;
            missingId = R.id.tv_vcode;
            EditText tvVcode = (EditText) f_2.q(root, missingId);
            if (tvVcode == null) break findViews;
            // The root itself is cast to ConstraintLayout, so the layout's top-level element must
            // be one or this throws ClassCastException.
            return new ActivityEditPasswordBinding((ConstraintLayout) root, cbPasswordPreview,
                    cbPasswordPreviewAgain, llPhoneCode, tvGetVcode, tvPassword, tvPasswordAgain, tvPhoneCode,
                    tvRetrievePassword, tvUserId, tvVcode);
        }
        // getResourceName gives the full resource name, so a missing tv_vcode yields a message
        // ending in the package name followed by ":id/tv_vcode".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
