/*
 * Collects a new phone number and a code in two text fields, and wires a change button and a
 * get-code button to a shared click listener class. createBinding checks the required views and
 * builds an EditPhoneBinding, and initData creates the UserViewModel. showResultDialog reports
 * outcomes through one reused ToastDialog. A countdown timer is built with the activity and
 * cancelled in onDestroy.
 */
package com.belnovel.audio.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;

import app.account.listener.EditPhoneClickListener;
import app.account.listener.VerifyCodeCountDownTimer;
import app.ui.binding.EditPhoneBinding;
import app.dialog.OnActionListener;
import app.dialog.ToastDialog;
import fg.b_2;
import androidx.viewbinding.ViewBinding;
import app.user.UserViewModel;

public class EditPhoneActivity extends BaseActivity<EditPhoneBinding> {
    public static final int INITIAL_VALUE = 0;
    public ToastDialog resultDialog;
    public UserViewModel viewModel;

    /**
     * The timer is constructed with this activity and a last argument of 2, where the registration
     * and retrieval screens pass 3 and 4. onDestroy cancels it.
     */
    public final VerifyCodeCountDownTimer countDownTimer =
            new VerifyCodeCountDownTimer(this, 60000L, 1000L, 2);

    @Override
    public final ViewBinding createBinding() {
        // With no parent and attachToRoot false, the inflated root comes back detached. The
        // ConstraintLayout cast below throws ClassCastException if the layout's root type changes.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_phone, null, false);
        // Remembers the view being looked up so a missing one can be reported by name.
        int id = R.id.cl_code;
        // Lookups run in a fixed order and stop at the first null. cl_code, ll_input_box,
        // title_bar and tv_phone_number_title are only checked for presence and are not kept in
        // the binding.
        if (f_2.q(view, R.id.cl_code) != null) {
            id = R.id.ll_input_box;
            if (f_2.q(view, R.id.ll_input_box) != null) {
                id = R.id.title_bar;
                if (f_2.q(view, R.id.title_bar) != null) {
                    id = R.id.tv_change_phone;
                    TextView tvChangePhone = f_2.q(view, R.id.tv_change_phone);
                    if (tvChangePhone != null) {
                        id = R.id.tv_get_vcode;
                        TextView tvGetVcode = f_2.q(view, R.id.tv_get_vcode);
                        if (tvGetVcode != null) {
                            id = R.id.tv_phone_number_title;
                            if (f_2.q(view, R.id.tv_phone_number_title) != null) {
                                id = R.id.tv_user_phone_number;
                                EditText tvUserPhoneNumber = f_2.q(view, R.id.tv_user_phone_number);
                                if (tvUserPhoneNumber != null) {
                                    id = R.id.tv_vcode;
                                    EditText tvVcode = f_2.q(view, R.id.tv_vcode);
                                    if (tvVcode != null) {
                                        return new EditPhoneBinding((ConstraintLayout) view, tvChangePhone,
                                                tvGetVcode, tvUserPhoneNumber, tvVcode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, so a missing tv_vcode is
        // reported as "com.belnovel.audio:id/tv_vcode".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new b_2(this).m(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        // Both buttons use the same listener class, and the integer passed with the activity (0 or
        // 1) is the only thing that tells the two instances apart.
        binding.tvChangePhone.setOnClickListener(new EditPhoneClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new EditPhoneClickListener(this, 1));
    }

    @Override
    public final void initView() {
    }

    /**
     * One ToastDialog is created lazily and reused. While it is still added, a new call returns
     * without changing or reshowing it, so results do not stack.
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
        // A null listener keeps whatever listener an earlier call set, so passing null does not
        // clear it.
        if (null != listener) {
            resultDialog.listener = listener;
        }
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    protected void onDestroy() {
        // The timer was handed this activity, so it is cancelled before super.onDestroy as the
        // activity goes away.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
