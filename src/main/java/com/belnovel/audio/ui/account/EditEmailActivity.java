/*
 * Email editing screen with an email field, a verification code field, a get-code button and a
 * change button. bindListeners gives both buttons an EditEmailClickListener, told apart by 0 and
 * 1. A VerifyCodeCountDownTimer created with a last argument of 1 is cancelled in onDestroy.
 * showTipDialog shows results through a ToastDialog that is created once and reused, with an
 * optional listener.
 */
package com.belnovel.audio.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;

import databinding.EditEmailBinding;

import app.dialog.OnActionListener;
import app.dialog.ToastDialog;

import fg.b_2;

import app.account.listener.EditEmailClickListener;
import app.account.listener.VerifyCodeCountDownTimer;

import androidx.viewbinding.ViewBinding;

import app.user.UserViewModel;

public class EditEmailActivity extends BaseActivity<EditEmailBinding> {
    /**
     * 60000 ms in 1000 ms steps means 60 ticks. The last argument is 1 here, where
     * BandlePhoneActivity passes 0.
     */
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this,60000L, 1000L,1);

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_email, null, false);
        // Each id is stored in missingId before its check, so the exception names the first view
        // found null; cl_code, ll_input_box, title_bar and tv_email_title only have to exist.
        int missingId = R.id.cl_code;
        if (f_2.q(view, R.id.cl_code) != null) {
            missingId = R.id.ll_input_box;
            if (f_2.q(view, R.id.ll_input_box) != null) {
                missingId = R.id.title_bar;
                if (f_2.q(view, R.id.title_bar) != null) {
                    missingId = R.id.tv_change_phone;
                    TextView tvChangePhone = (TextView) f_2.q(view, R.id.tv_change_phone);
                    if (tvChangePhone != null) {
                        missingId = R.id.tv_email_title;
                        if (f_2.q(view, R.id.tv_email_title) != null) {
                            missingId = R.id.tv_get_vcode;
                            TextView tvGetVcode = (TextView) f_2.q(view, R.id.tv_get_vcode);
                            if (tvGetVcode != null) {
                                missingId = R.id.tv_user_id;
                                EditText tvUserId = (EditText) f_2.q(view, R.id.tv_user_id);
                                if (tvUserId != null) {
                                    missingId = R.id.tv_vcode;
                                    EditText tvVcode = (EditText) f_2.q(view, R.id.tv_vcode);
                                    if (tvVcode != null) {
                                        // view_vcode_cut is the last id checked, and the binding
                                        // is built only when it and every earlier view are
                                        // present.
                                        missingId = R.id.view_vcode_cut;
                                        View viewVcodeCut = f_2.q(view, R.id.view_vcode_cut);
                                        if (viewVcodeCut != null) {
                                            return new EditEmailBinding((ConstraintLayout) view, tvChangePhone, tvGetVcode, tvUserId, tvVcode, viewVcodeCut);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_ICON_FLAG = 0;
    public UserViewModel viewModel;
    public ToastDialog tipDialog;

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        viewModel = (UserViewModel) new b_2(this).m(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        // 0 marks the change button and 1 the get-code button for the shared listener class.
        binding.tvChangePhone.setOnClickListener(new EditEmailClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new EditEmailClickListener(this, 1));
    }

    public final void showTipDialog(boolean success, String message, OnActionListener listener) {
        if (null == this.tipDialog){
            this.tipDialog = new ToastDialog();
        }
        // Showing is skipped while the dialog is already added, which keeps the fragment from
        // being added twice.
        if (this.tipDialog.isAdded()) return;
        // success selects ic_ok, otherwise ic_error. Unlike the account screens, cancelable is not
        // set here.
        this.tipDialog.iconRes = success ? R.mipmap.ic_ok : R.mipmap.ic_error;
        this.tipDialog.message = message;
        // A null listener leaves the listener from an earlier call in place.
        if (null != listener) {
            this.tipDialog.listener = listener;
        }
        this.tipDialog.m(getSupportFragmentManager(), this.tag);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer before super.onDestroy keeps its ticks from running once the activity
        // is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
