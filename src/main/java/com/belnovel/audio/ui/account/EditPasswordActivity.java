/*
 * Password change screen with old and new password fields and a confirm button. The binding
 * requires five views but keeps only the two PasswordCustomLayout fields and the confirm text. The
 * confirm click goes to an s_2 listener that is given this activity. showTipDialog reports results
 * through a ToastDialog that is created once and reused.
 */
package com.belnovel.audio.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.PasswordCustomLayout;

import databinding.EditPasswordBinding;

import app.dialog.OnActionListener;
import app.dialog.ToastDialog;

import fg.b_2;

import androidx.viewbinding.ViewBinding;

import app.user.UserViewModel;

public class EditPasswordActivity extends BaseActivity<EditPasswordBinding> {

    public UserViewModel viewModel;
    public ToastDialog tipDialog;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_password, null, false);
        int missingId = R.id.ll_input_box;
        // ll_input_box and title_bar only have to exist. missingId follows each check, so the
        // exception names the first view found null.
        if (f_2.q(view, R.id.ll_input_box) != null) {
            missingId = R.id.pcl_new_pswd;
            PasswordCustomLayout pclNewPswd = (PasswordCustomLayout) f_2.q(view, R.id.pcl_new_pswd);
            if (pclNewPswd != null) {
                missingId = R.id.pcl_old_pswd;
                PasswordCustomLayout pclOldPswd = (PasswordCustomLayout) f_2.q(view, R.id.pcl_old_pswd);
                if (pclOldPswd != null) {
                    missingId = R.id.title_bar;
                    if (f_2.q(view, R.id.title_bar) != null) {
                        missingId = R.id.tv_change_password;
                        TextView tvChangePassword = (TextView) f_2.q(view, R.id.tv_change_password);
                        if (tvChangePassword != null) {
                            // The new-password layout comes before the old one in the binding's
                            // arguments, matching the order the checks above run in.
                            return new EditPasswordBinding((ConstraintLayout) view, pclNewPswd, pclOldPswd, tvChangePassword);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_ICON_FLAG = 0;

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        viewModel = (UserViewModel) new b_2(this).m(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        binding.tvChangePassword.setOnClickListener(new s_2(6, this));
    }

     public final void showTipDialog(boolean success, String message, OnActionListener listener) {
        if (null == this.tipDialog){
            this.tipDialog = new ToastDialog();
        }
        // A dialog already on screen is left alone, so a result that arrives meanwhile is not
        // shown.
        if (this.tipDialog.isAdded()) return;
        // success selects ic_ok, otherwise ic_error. cancelable is not set here, unlike in
        // AccountManageActivity.
        this.tipDialog.iconRes = success ? R.mipmap.ic_ok : R.mipmap.ic_error;
        this.tipDialog.message = message;
        // Passing null keeps the listener from an earlier call.
        if (null != listener) {
            this.tipDialog.listener = listener;
        }
        this.tipDialog.m(getSupportFragmentManager(), this.tag);
    }
}
