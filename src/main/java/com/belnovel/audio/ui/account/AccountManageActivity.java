/*
 * Account screen with phone number, change password and logout rows. Each row gets an
 * AccountManageClickListener, and a code tells the rows apart. On every resume the phone row is
 * filled from the user manager. showTipDialog is the shared way to show a one-off success or error
 * message, with an optional listener.
 */
package com.belnovel.audio.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.bumptech.glide.m_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.response.UserInfo;
import com.belnovel.audio.ui.base.BaseActivity;

import databinding.AccountManageBinding;

import app.dialog.DeviceFindDialog;
import app.dialog.DialogListener;

import fg.b_2;

import app.account.listener.AccountManageClickListener;

import app.manager.UserManagerHolder;

import androidx.viewbinding.ViewBinding;

import app.user.UserViewModel;

public class AccountManageActivity extends BaseActivity<AccountManageBinding> {
    public DeviceFindDialog tipDialog = new DeviceFindDialog();
    public UserViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_account_manage, null, false);
        int missingId = R.id.ll_change_password;
        LinearLayout llChangePassword = (LinearLayout) f_2.q(view, R.id.ll_change_password);
        if (llChangePassword != null) {
            missingId = R.id.ll_logout;
            LinearLayout llLogout = (LinearLayout) f_2.q(view, R.id.ll_logout);
            if (llLogout != null) {
                missingId = R.id.ll_phone_number;
                LinearLayout llPhoneNumber = (LinearLayout) f_2.q(view, R.id.ll_phone_number);
                if (llPhoneNumber != null) {
                    missingId = R.id.title_bar;
                    // title_bar only has to exist; it is not kept in the binding.
                    if (f_2.q(view, R.id.title_bar) != null) {
                        missingId = R.id.tv_phone_number;
                        TextView tvPhoneNumber = (TextView) f_2.q(view, R.id.tv_phone_number);
                        if (tvPhoneNumber != null) {
                            return new AccountManageBinding((ConstraintLayout) view, llChangePassword, llLogout, llPhoneNumber, tvPhoneNumber);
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
    public final void onResume() {
        super.onResume();
        m_2 userManager = UserManagerHolder.manager;
        // This is read on every resume, so the row shows the user manager's current info whenever
        // the screen comes back to the front. It is written only when a_5 is set and j returns a
        // non-null user.
        if (userManager.a_5){
            UserInfo info  = userManager.j();
            if (null != info){
                // The user name, not a separate phone field, fills the phone number row.
                binding.tvPhoneNumber.setText(info.getUserName());
            }
        }
    }

    @Override
    public final void initData() {
        viewModel = (UserViewModel) new b_2(this).m(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        // The second argument tells the listener which row was tapped: 0 for logout, 1 for the
        // phone number, 2 for change password.
        binding.llLogout.setOnClickListener(new AccountManageClickListener(this,0));
        binding.llPhoneNumber.setOnClickListener(new AccountManageClickListener(this,1));
        binding.llChangePassword.setOnClickListener(new AccountManageClickListener(this,2));
    }

    public final void showTipDialog(boolean success, String message, DialogListener listener) {
        // The dialog is created again only if the field has been set to null.
        if (null == this.tipDialog){
            this.tipDialog = new DeviceFindDialog();
        }
        // A dialog that is already added is left as it is, so a second call while one is showing
        // neither changes its message nor adds the fragment twice.
        if (this.tipDialog.isAdded()) return;
        this.tipDialog.iconRes = success ? R.mipmap.ic_ok : R.mipmap.ic_error;
        this.tipDialog.cancelable = false;
        this.tipDialog.message = message;
        // A null listener keeps whatever listener the dialog got from an earlier call.
        if (null != listener) {
            this.tipDialog.listener = listener;
        }
        this.tipDialog.m(getSupportFragmentManager(), this.tag);
    }
}
