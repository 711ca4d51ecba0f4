/*
 * Phone binding screen with a phone field, a verification code field, a get-code button and a
 * change button. Both buttons get a BindPhoneClickListener, with 0 for change and 1 for get code.
 * A VerifyCodeCountDownTimer built against this activity is cancelled in onDestroy. showTipDialog
 * shows a non-cancelable message with either an ok icon or an error icon.
 */
package com.belnovel.audio.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;

import databinding.BandlePhoneBinding;

import app.dialog.CaptchaHelper;
import app.dialog.DeviceFindDialog;

import fg.b_2;

import app.account.listener.BindPhoneClickListener;
import app.account.listener.VerifyCodeCountDownTimer;

import androidx.viewbinding.ViewBinding;

import app.user.UserViewModel;

public class BandlePhoneActivity extends BaseActivity<BandlePhoneBinding> {

    public final CaptchaHelper verifyHelper = new CaptchaHelper();
    /**
     * 60000 ms in total with a 1000 ms step gives 60 one-second ticks. The last argument is 0
     * here, where EditEmailActivity passes 1.
     */
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this,60000L, 1000L, 0);
    public UserViewModel viewModel;

    public DeviceFindDialog tipDialog;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_bandle_phone, null, false);
        int missingId = R.id.cl_code;
        // cl_code, ll_input_box, title_bar and tv_phone_number_title only have to exist. The
        // binding keeps the four views that the other checks return.
        if (f_2.q(view, R.id.cl_code) != null) {
            missingId = R.id.ll_input_box;
            if (f_2.q(view, R.id.ll_input_box) != null) {
                missingId = R.id.title_bar;
                if (f_2.q(view, R.id.title_bar) != null) {
                    missingId = R.id.tv_change_phone;
                    TextView tvChangePhone = (TextView) f_2.q(view, R.id.tv_change_phone);
                    if (tvChangePhone != null) {
                        missingId = R.id.tv_get_vcode;
                        TextView tvGetVcode = (TextView) f_2.q(view, R.id.tv_get_vcode);
                        if (tvGetVcode != null) {
                            missingId = R.id.tv_phone_number_title;
                            if (f_2.q(view, R.id.tv_phone_number_title) != null) {
                                missingId = R.id.tv_user_phone_number;
                                EditText tvUserPhoneNumber = (EditText) f_2.q(view, R.id.tv_user_phone_number);
                                if (tvUserPhoneNumber != null) {
                                    missingId = R.id.tv_vcode;
                                    EditText tvVcode = (EditText) f_2.q(view, R.id.tv_vcode);
                                    if (tvVcode != null) {
                                        return new BandlePhoneBinding((ConstraintLayout) view, tvChangePhone, tvGetVcode, tvUserPhoneNumber, tvVcode);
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

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        viewModel = (UserViewModel) new b_2(this).m(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        binding.tvChangePhone.setOnClickListener(new BindPhoneClickListener(this,0));
        binding.tvGetVcode.setOnClickListener(new BindPhoneClickListener(this,1));
    }

    public final void showTipDialog(String message, boolean iconStyle) {
        if (null == this.tipDialog){
            this.tipDialog = new DeviceFindDialog();
        }
        // The method returns early while the dialog is added, so a message that arrives while one
        // is showing is dropped instead of being shown twice.
        if (this.tipDialog.isAdded()) return;
        // iconStyle true selects ic_ok, otherwise ic_error.
        this.tipDialog.iconRes = iconStyle ? R.mipmap.ic_ok : R.mipmap.ic_error;
        this.tipDialog.cancelable = false;
        this.tipDialog.message = message;
        // No listener is assigned here, so the dialog keeps whatever listener field it already
        // holds.
        this.tipDialog.m(getSupportFragmentManager(), this.tag);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so that no further countdown callback
        // reaches the destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
