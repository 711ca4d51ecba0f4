/*
 * Drives a form with a phone-number field, a verification-code field and four clickable views,
 * each handed to one click listener class together with this activity. The static helpers take the
 * activity as an argument and recolor the get-code button from the current number and the button's
 * enabled state. inflateBinding checks every required view up front and throws naming the first
 * one missing. The countdown timer lives as long as the activity and is cancelled in onDestroy.
 */
package com.selviro.ai.ui;

import android.view.View;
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
import app.ui.handlers.EditPhoneClickListener;
import aichat.AccountViewModel;
import com.bumptech.glide.f_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityEditPhoneBinding;


import com.blankj.utilcode.util.BarUtils;

import text.StringUtils;

public class EditPhoneActivity extends BaseActivity<ActivityEditPhoneBinding> {
    public static final int INITIAL_VALUE = 0;

    public AccountViewModel viewModel;
    /**
     * One timer per activity, created with it and cancelled in onDestroy.
     */
    public final VerifyCodeCountDownTimer verifyCodeTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L, 9);
    public CountryCodePickerDialog captchaHelper = new CountryCodePickerDialog();

    /** updateGetCodeColor under the name the code timer and the code-sent handler use. */
    public static void updateConfirmButtonColor(EditPhoneActivity activity) {
        updateGetCodeColor(activity);
    }

    public static void updateGetCodeColor(EditPhoneActivity activity) {
        // Unlike the email-or-phone check on the password screen, only the 11-digit pattern counts
        // here: "13800138000" passes, and an email address never does.
        boolean isPhone = StringUtils.matchesPattern(activity.binding.tvUserId.getText().toString(), "^\\d{11}$");
        TextView tvGetVcode = activity.binding.tvGetVcode;
        // A disabled button stays in the hint color even when the number is valid.
        tvGetVcode.setTextColor(activity.getColor(isPhone && tvGetVcode.isEnabled() ? R.color.ai_primary_color
                : R.color.ai_hint_text_color));
    }

    @Override
    public final void initData() {
        // The activity-scoped provider returns the same AccountViewModel after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public final void initListeners() {
        // Four views share EditPhoneClickListener, each with its own index from 0 to 3.
        binding.ivArrow.setOnClickListener(new EditPhoneClickListener(this, 0));
        binding.llPhoneCode.setOnClickListener(new EditPhoneClickListener(this, 1));
        binding.tvChange.setOnClickListener(new EditPhoneClickListener(this, 2));
        binding.tvGetVcode.setOnClickListener(new EditPhoneClickListener(this, 3));

        // Only the number field is watched; the code field has no text watcher on this screen.
        binding.tvUserId.addTextChangedListener(new l2_2(this, 7));
    }

    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        // No hint or starting button color is set here, so the get-code color stays as the layout
        // defines it until a color helper runs.
        binding.llPhoneCode.setVisibility(View.GONE);
        binding.tvPhoneCode.setText("+86");
    }

    public CommonDialog tipDialog;

    /**
     * Follows the same rules as the password screen's tip dialog: one lazily created dialog, calls
     * dropped while it is added, and a null callback keeps the previous one.
     */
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

    @Override
    public final ActivityEditPhoneBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.ai_activity_edit_phone, null, false);
        // id of the first required view that is not found
        int missingId;
        // missingId is set before each lookup so a break names the failing view; cl_user_id,
        // cl_vcode and tv_title must exist although the binding does not keep them.
        findViews:
        {
            missingId = R.id.cl_user_id;
            if ((ShapeConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.cl_vcode;
            if ((ShapeConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) f_2.q(root, missingId);
            if (ivArrow == null) break findViews;
            missingId = R.id.ll_phone_code;
            LinearLayout llPhoneCode = (LinearLayout) f_2.q(root, missingId);
            if (llPhoneCode == null) break findViews;
            missingId = R.id.tv_change;
            TextView tvChange = (TextView) f_2.q(root, missingId);
            if (tvChange == null) break findViews;
            missingId = R.id.tv_get_vcode;
            TextView tvGetVcode = (TextView) f_2.q(root, missingId);
            if (tvGetVcode == null) break findViews;
            missingId = R.id.tv_phone_code;
            TextView tvPhoneCode = (TextView) f_2.q(root, missingId);
            if (tvPhoneCode == null) break findViews;
            missingId = R.id.tv_title;
            if ((TextView) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.tv_user_id;
            EditText tvUserId = (EditText) f_2.q(root, missingId);
            if (tvUserId == null) break findViews;
            missingId = R.id.tv_vcode;
            EditText tvVcode = (EditText) f_2.q(root, missingId);
            if (tvVcode == null) break findViews;
            // The top-level element of the layout must be a ConstraintLayout, or this cast throws.
            return new ActivityEditPhoneBinding((ConstraintLayout) root, ivArrow, llPhoneCode, tvChange, tvGetVcode,
                    tvPhoneCode, tvUserId, tvVcode);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void onDestroy() {
        // Stopped before the superclass teardown, while the activity's state is still intact.
        verifyCodeTimer.cancel();
        super.onDestroy();
    }
}
