/*
 * Runs a login screen that shows either an email field or a phone-number row, wires its buttons to
 * LoginClickListener instances, and reports errors through one reused ToastDialog. initView turns
 * the result of LoginModeUtils.resolveMode into "PHONE" or "EMAIL" and stores it on the shared
 * user manager and in the "login_type" preference. It then reads the mode back through
 * userManager.i() into loginType and sets view visibility from it. createBinding must succeed
 * before any of the binding's views are used.
 */
package com.belnovel.audio.ui.account;

import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.m_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.AgreementCheckLayout;
import com.belnovel.audio.view.PasswordCustomLayout;

import app.account.listener.LoginClickListener;
import app.ui.binding.LoginBinding;
import app.dialog.CaptchaHelper;
import app.dialog.ToastDialog;
import fg.b_2;
import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;
import androidx.viewbinding.ViewBinding;
import app.user.UserViewModel;
import util.LoginModeUtils;

public class LoginActivity extends BaseActivity<LoginBinding> {
    public UserViewModel viewModel;
    public ToastDialog errorDialog;
    public final CaptchaHelper captchaHelper =
            new CaptchaHelper();
    /**
     * Starts as "EMAIL" and is overwritten in initView before the visibility switch there reads
     * it.
     */
    public String loginType = "EMAIL";

    @Override
    public final ViewBinding createBinding() {
        // The root is inflated detached and cast to LinearLayout below. A different root type in
        // activity_login throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Remembers the view being looked up so a missing one can be reported by name.
        int id = R.id.cb_user_agree_check;
        AgreementCheckLayout cbUserAgreeCheck = f_2.q(view, R.id.cb_user_agree_check);
        if (cbUserAgreeCheck != null) {
            id = R.id.iv_logo;
            // iv_logo is only checked for presence, and its view is not passed to the binding.
            if (f_2.q(view, R.id.iv_logo) != null) {
                id = R.id.iv_wechat_login;
                ImageView ivWechatLogin = f_2.q(view, R.id.iv_wechat_login);
                if (ivWechatLogin != null) {
                    id = R.id.ll_phone_number;
                    LinearLayout llPhoneNumber = f_2.q(view, R.id.ll_phone_number);
                    if (llPhoneNumber != null) {
                        id = R.id.pcl_pswd;
                        PasswordCustomLayout pclPswd = f_2.q(view, R.id.pcl_pswd);
                        if (pclPswd != null) {
                            id = R.id.tv_email_title;
                            TextView tvEmailTitle = f_2.q(view, R.id.tv_email_title);
                            if (tvEmailTitle != null) {
                                id = R.id.tv_forget_password;
                                TextView tvForgetPassword = f_2.q(view, R.id.tv_forget_password);
                                if (tvForgetPassword != null) {
                                    id = R.id.tv_login;
                                    TextView tvLogin = f_2.q(view, R.id.tv_login);
                                    if (tvLogin != null) {
                                        id = R.id.tv_phone_number_title;
                                        TextView tvPhoneNumberTitle = f_2.q(view, R.id.tv_phone_number_title);
                                        if (tvPhoneNumberTitle != null) {
                                            id = R.id.tv_register;
                                            TextView tvRegister = f_2.q(view, R.id.tv_register);
                                            if (tvRegister != null) {
                                                id = R.id.tv_tourist;
                                                TextView tvTourist = f_2.q(view, R.id.tv_tourist);
                                                if (tvTourist != null) {
                                                    id = R.id.tv_user_id;
                                                    EditText tvUserId = f_2.q(view, R.id.tv_user_id);
                                                    if (tvUserId != null) {
                                                        id = R.id.tv_user_phone_number;
                                                        EditText tvUserPhoneNumber = f_2.q(view,
                                                                R.id.tv_user_phone_number);
                                                        if (tvUserPhoneNumber != null) {
                                                            return new LoginBinding((LinearLayout) view,
                                                                    cbUserAgreeCheck, ivWechatLogin, llPhoneNumber,
                                                                    pclPswd, tvEmailTitle, tvForgetPassword, tvLogin,
                                                                    tvPhoneNumberTitle, tvRegister, tvTourist,
                                                                    tvUserId, tvUserPhoneNumber);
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
        // getResourceName gives the "package:type/entry" form, so a missing phone field is
        // reported as "com.belnovel.audio:id/tv_user_phone_number".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new b_2(this).m(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        // Each LoginClickListener receives this activity plus an integer, and the integer is what
        // distinguishes the instances attached to the different views.
        binding.tvForgetPassword.setOnClickListener(new LoginClickListener
                (this, 0));
        binding.tvRegister.setOnClickListener(new LoginClickListener
                (this, 1));
        binding.tvLogin.setOnClickListener(new LoginClickListener
                (this, 2));
        binding.tvRegister.setOnClickListener(new LoginClickListener
                (this, 3));

        // This watcher is attached only to tvUserId, so edits in the phone-number field never
        // reach it.
        TextWatcher textChangeListener = new l2_2(this, 2);
        binding.tvUserId.addTextChangedListener(textChangeListener);

        binding.ivWechatLogin.setOnClickListener(new LoginClickListener
                (this, 4));
        binding.tvTourist.setOnClickListener(new LoginClickListener
                (this, 5));
    }

    @Override
    public final void initView() {
        m_2 userManager = UserManagerHolder.userManager;
        // A resolved mode of 1 selects "PHONE", and every other value, including 0, selects
        // "EMAIL".
        userManager.d = LoginModeUtils.resolveMode(e_2.D(this)) == 1 ? "PHONE" : "EMAIL";
        // The mode string is persisted under the "login_type" key. The String cast holds because
        // the line above stored a String in d.
        MultiActionHandler.getInstance().putStringPref("login_type", (String) userManager.d);
        // loginType comes from userManager.i() rather than from the value just computed, so the
        // switch follows whatever i() returns.
        loginType = userManager.i();
        // Matching is exact and case-sensitive. "EMAIL" shows the email title and user-id field
        // and removes the phone row, "PHONE" does the reverse, and any other value keeps the
        // layout's own visibility. A null string here throws NullPointerException.
        switch (loginType) {
            case "EMAIL":
                binding.tvEmailTitle.setVisibility(View.VISIBLE);
                binding.tvUserId.setVisibility(View.VISIBLE);
                binding.tvPhoneNumberTitle.setVisibility(View.GONE);
                // GONE rather than INVISIBLE, so the hidden row takes no space and the visible
                // fields close up.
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

    /**
     * Reuses one lazily created ToastDialog and sets the error icon and message. The call is
     * dropped when the dialog is already added or when resumed is false, so errors arriving off
     * screen are neither queued nor shown later.
     */
    public final void showErrorDialog(String msg, boolean success) {
        if (errorDialog == null) {
            errorDialog = new ToastDialog();
        }
        if (errorDialog.isAdded() || !resumed) {
            return;
        }
        errorDialog.iconRes = R.mipmap.ic_error;
        errorDialog.message = msg;
        errorDialog.show(getSupportFragmentManager(), tag);
    }

    // The back key is consumed so the login screen cannot be left with it.
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the initial press, with repeat count 0, is swallowed. Auto-repeat events and every
        // other key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
