/*
 * Runs a password-retrieval screen that takes an email or phone number, a code and a new password.
 * It shows the email field or the phone-number row according to the shared user manager's mode.
 * Two buttons go to RetrievePasswordClickListener instances, and one shared text watcher is
 * attached to the user-id and code fields. A countdown timer built with this activity is cancelled
 * in onDestroy, and results are shown through one reused ToastDialog.
 */
package com.belnovel.audio.ui.account;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.PasswordCustomLayout;

import app.account.listener.RetrievePasswordClickListener;
import app.account.listener.VerifyCodeCountDownTimer;
import app.ui.binding.RetrievePasswordBinding;
import app.dialog.OnActionListener;
import app.dialog.ToastDialog;
import fg.b_2;
import app.manager.UserManagerHolder;
import androidx.viewbinding.ViewBinding;
import app.user.UserViewModel;

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordBinding> {
    public static final int DEFAULT_MODE = 0;
    public static final int INITIAL_VALUE = 0;
    public UserViewModel viewModel;

    public ToastDialog resultDialog;
    /**
     * The timer is constructed with this activity and a last argument of 4, and it is cancelled in
     * onDestroy.
     */
    public final VerifyCodeCountDownTimer countDownTimer =
            new VerifyCodeCountDownTimer(this, 60000L, 1000L, 4);
    public String loginType = "EMAIL";

    @Override
    public final ViewBinding createBinding() {
        // The root is inflated detached and later cast to LinearLayout, which throws
        // ClassCastException if activity_retrieve_password uses another root type.
        View view = getLayoutInflater().inflate(R.layout.activity_retrieve_password, null, false);
        // Remembers the view being looked up so a missing one can be reported by name.
        int id = R.id.cl_code;
        // cl_code, ll_input_box and title_bar are only checked for presence and are not part of
        // the binding.
        if (f_2.q(view, R.id.cl_code) != null) {
            id = R.id.ll_input_box;
            if (f_2.q(view, R.id.ll_input_box) != null) {
                id = R.id.ll_phone_number;
                LinearLayout llPhoneNumber = f_2.q(view, R.id.ll_phone_number);
                if (llPhoneNumber != null) {
                    id = R.id.pcl_pswd;
                    PasswordCustomLayout pclPswd = f_2.q(view, R.id.pcl_pswd);
                    if (pclPswd != null) {
                        id = R.id.title_bar;
                        if (f_2.q(view, R.id.title_bar) != null) {
                            id = R.id.tv_email_title;
                            TextView tvEmailTitle = f_2.q(view, R.id.tv_email_title);
                            if (tvEmailTitle != null) {
                                id = R.id.tv_get_vcode;
                                TextView tvGetVcode = f_2.q(view, R.id.tv_get_vcode);
                                if (tvGetVcode != null) {
                                    id = R.id.tv_phone_number_title;
                                    TextView tvPhoneNumberTitle = f_2.q(view, R.id.tv_phone_number_title);
                                    if (tvPhoneNumberTitle != null) {
                                        id = R.id.tv_retrieve_password;
                                        TextView tvRetrievePassword = f_2.q(view, R.id.tv_retrieve_password);
                                        if (tvRetrievePassword != null) {
                                            id = R.id.tv_user_id;
                                            EditText tvUserId = f_2.q(view, R.id.tv_user_id);
                                            if (tvUserId != null) {
                                                id = R.id.tv_user_phone_number;
                                                EditText tvUserPhoneNumber = f_2.q(view, R.id.tv_user_phone_number);
                                                if (tvUserPhoneNumber != null) {
                                                    id = R.id.tv_vcode;
                                                    EditText tvVcode = f_2.q(view, R.id.tv_vcode);
                                                    if (tvVcode != null) {
                                                        return new RetrievePasswordBinding((LinearLayout) view,
                                                                llPhoneNumber, pclPswd, tvEmailTitle, tvGetVcode,
                                                                tvPhoneNumberTitle, tvRetrievePassword, tvUserId,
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
        // The exception names the first missing view in lookup order, for example
        // "com.belnovel.audio:id/tv_user_id".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new b_2(this).m(UserViewModel.class);
        // The mode is read in the same method that uses it, so the switch does not depend on
        // initView having run. The field's "EMAIL" default only matters if i() itself returns it.
        loginType = UserManagerHolder.userManager.i();
        // Matching is exact. "EMAIL" shows the email title and user-id field, "PHONE" shows the
        // phone title and row, any other value keeps the layout's own visibility, and a null
        // throws NullPointerException.
        switch (loginType) {
            case "EMAIL":
                binding.tvEmailTitle.setVisibility(View.VISIBLE);
                binding.tvUserId.setVisibility(View.VISIBLE);
                binding.tvPhoneNumberTitle.setVisibility(View.GONE);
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
        // The two listeners share one class, and the integers 0 and 1 are what tell them apart.
        binding.tvGetVcode.setOnClickListener(new RetrievePasswordClickListener
                (this, 0));
        binding.tvRetrievePassword.setOnClickListener(new RetrievePasswordClickListener
                (this, 1));

        // One watcher instance is added to both fields, so its callbacks fire for edits in either
        // the user-id field or the code field. The phone-number field is not watched.
        TextWatcher textChangeListener = new l2_2(this, 3);
        binding.tvUserId.addTextChangedListener(textChangeListener);
        binding.tvVcode.addTextChangedListener(textChangeListener);
    }

    @Override
    public final void initView() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the timer that was built with this activity as
        // the activity is torn down.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Lazily creates and reuses one ToastDialog, and returns early while it is still added, so a
     * second result arriving during display is dropped.
     */
    public final void showResultDialog(boolean success, String msg, OnActionListener listener) {
        if (resultDialog == null) {
            resultDialog = new ToastDialog();
        }
        if (resultDialog.isAdded()) {
            return;
        }
        if (success) {
            resultDialog.iconRes = R.mipmap.ic_ok;
        } else {
            resultDialog.iconRes = R.mipmap.ic_error;
        }
        resultDialog.message = msg;
        // A null listener leaves the previous listener in place rather than clearing it.
        if (null != listener) {
            resultDialog.listener = listener;
        }
        resultDialog.show(getSupportFragmentManager(), tag);
    }
}
