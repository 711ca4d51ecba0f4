/*
 * Runs a registration screen that takes either an email or a phone number, plus a password and a
 * code. It attaches three buttons to RegisterClickListener instances and reports outcomes through
 * one reused ToastDialog. The mode lives in loginType: initView fills it from the shared user
 * manager, and initData uses it to show either the email title and field or the phone-number row.
 * A countdown timer built with this activity is cancelled in onDestroy.
 */
package com.belnovel.audio.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.AgreementCheckLayout;
import com.belnovel.audio.view.PasswordCustomLayout;

import app.account.listener.RegisterClickListener;
import app.account.listener.VerifyCodeCountDownTimer;
import app.ui.binding.RegisterBinding;
import app.dialog.OnActionListener;
import app.dialog.ToastDialog;
import fg.b_2;
import app.manager.UserManagerHolder;
import androidx.viewbinding.ViewBinding;
import app.user.UserViewModel;

public class RegisterActivity extends BaseActivity<RegisterBinding> {
    public static final int INITIAL_VALUE = 0;
    public UserViewModel viewModel;
    public String loginType = "EMAIL";
    public ToastDialog resultDialog;
    /**
     * The timer is constructed with this activity and a last argument of 3, and it is cancelled in
     * onDestroy.
     */
    public final VerifyCodeCountDownTimer countDownTimer =
            new VerifyCodeCountDownTimer(this, 60000L, 1000L, 3);

    @Override
    public final ViewBinding createBinding() {
        // The root is inflated detached and cast to LinearLayout below. Changing the root type of
        // activity_register makes that cast throw ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // Remembers the view being looked up so a missing one can be reported by name.
        int id = R.id.cb_user_agree_check;
        AgreementCheckLayout cbUserAgreeCheck = f_2.q(view, R.id.cb_user_agree_check);
        if (cbUserAgreeCheck != null) {
            id = R.id.cl_code;
            // cl_code and iv_logo are only checked for presence, and neither is stored in the
            // binding.
            if (f_2.q(view, R.id.cl_code) != null) {
                id = R.id.iv_logo;
                if (f_2.q(view, R.id.iv_logo) != null) {
                    id = R.id.ll_phone_number;
                    LinearLayout llPhoneNumber = f_2.q(view, R.id.ll_phone_number);
                    if (llPhoneNumber != null) {
                        id = R.id.pcl_pswd;
                        PasswordCustomLayout pclPswd = f_2.q(view, R.id.pcl_pswd);
                        if (pclPswd != null) {
                            id = R.id.tv_email_title;
                            TextView tvEmailTitle = f_2.q(view, R.id.tv_email_title);
                            if (tvEmailTitle != null) {
                                id = R.id.tv_get_vcode;
                                TextView tvGetVcode = f_2.q(view, R.id.tv_get_vcode);
                                if (tvGetVcode != null) {
                                    id = R.id.tv_login;
                                    TextView tvLogin = f_2.q(view, R.id.tv_login);
                                    if (tvLogin != null) {
                                        id = R.id.tv_phone_number_title;
                                        TextView tvPhoneNumberTitle = f_2.q(view, R.id.tv_phone_number_title);
                                        if (tvPhoneNumberTitle != null) {
                                            id = R.id.tv_register;
                                            TextView tvRegister = f_2.q(view, R.id.tv_register);
                                            if (tvRegister != null) {
                                                id = R.id.tv_user_id;
                                                EditText tvUserId = f_2.q(view, R.id.tv_user_id);
                                                if (tvUserId != null) {
                                                    id = R.id.tv_user_phone_number;
                                                    EditText tvUserPhoneNumber = f_2.q(view, R.id.tv_user_phone_number);
                                                    if (tvUserPhoneNumber != null) {
                                                        id = R.id.tv_vcode;
                                                        EditText tvVcode = f_2.q(view, R.id.tv_vcode);
                                                        if (tvVcode != null) {
                                                            return new RegisterBinding((LinearLayout) view,
                                                                    cbUserAgreeCheck, llPhoneNumber, pclPswd,
                                                                    tvEmailTitle, tvGetVcode, tvLogin,
                                                                    tvPhoneNumberTitle, tvRegister, tvUserId,
                                                                    tvUserPhoneNumber, tvVcode);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first view found missing, for example
        // "com.belnovel.audio:id/tv_vcode" when only the code field is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new b_2(this).m(UserViewModel.class);
        // The field starts as "EMAIL", and only initView replaces it, so the branch taken depends
        // on whether initView has already run. Unmatched values leave the layout's visibility, and
        // null throws NullPointerException.
        switch (loginType) {
            case "EMAIL":
                binding.tvEmailTitle.setVisibility(View.VISIBLE);
                binding.tvUserId.setVisibility(View.VISIBLE);
                binding.tvPhoneNumberTitle.setVisibility(View.GONE);
                // GONE removes the phone row from layout entirely, so it takes no space while
                // email mode is shown.
                binding.llPhoneNumber.setVisibility(View.GONE);
                break;
            case "PHONE":
                binding.tvEmailTitle.setVisibility(View.GONE);
                binding.tvUserId.setVisibility(View.GONE);
                binding.tvPhoneNumberTitle.setVisibility(View.VISIBLE);
                binding.llPhoneNumber.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void bindListeners() {
        // The three listeners share one class, and the integers 0, 1 and 2 are what tell them
        // apart.
        binding.tvGetVcode.setOnClickListener(new RegisterClickListener
                (this, 0));
        binding.tvRegister.setOnClickListener(new RegisterClickListener
                (this, 1));
        binding.tvLogin.setOnClickListener(new RegisterClickListener
                (this, 2));
    }

    @Override
    public final void initView() {
        // Replaces the "EMAIL" default with whatever the shared user manager's i() returns. No
        // other method in this class writes loginType.
        loginType = UserManagerHolder.userManager.i();
    }

    @Override
    protected void onDestroy() {
        // The timer was handed this activity, so it is cancelled here before the base class
        // finishes destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Creates the ToastDialog once and reuses it, returning early while it is still added, so a
     * second result during display is dropped.
     */
    public final void showResultDialog(boolean success, String msg, OnActionListener listener) {
        if (resultDialog == null) {
            resultDialog = new ToastDialog();
        }
        if (resultDialog.isAdded()) {
            return;
        }
        // true selects ic_ok and false selects ic_error.
        if (success) {
            resultDialog.iconRes = R.mipmap.ic_ok;
        } else {
            resultDialog.iconRes = R.mipmap.ic_error;
        }
        resultDialog.message = msg;
        // Passing null keeps the listener from an earlier call rather than clearing it.
        if (null != listener) {
            resultDialog.listener = listener;
        }
        resultDialog.show(getSupportFragmentManager(), tag);
    }
}
