/*
 * Handles taps on the account management screen, choosing its behaviour from the action code fixed
 * at construction. Code 0 reuses or creates the activity's tipDialog, fills its title, message and
 * listener, then calls m on it with the activity's fragment manager and tag. Code 1 opens
 * EditPhoneActivity and any other code opens EditPasswordActivity through NavigationUtils.
 */
package app.account.listener;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;

import app.dialog.DeviceFindDialog;
import app.callback.EventRouter;
import app.navigation.NavigationUtils;

public final class AccountManageClickListener implements View.OnClickListener {

    public final AccountManageActivity activity;
    // 0: account deletion tip, 1: edit phone, otherwise edit password
    public final int action;

    public AccountManageClickListener(AccountManageActivity accountManageActivity, int i) {
        this.action = i;
        this.activity = accountManageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final AccountManageActivity accountManageActivity = this.activity;
        switch (i) {
            case 0:
                // The dialog is created at most once and stored on the activity, so repeated taps
                // reuse it, while its title, message and listener are assigned again on every tap.
                if (accountManageActivity.tipDialog == null) {
                    accountManageActivity.tipDialog = new DeviceFindDialog();
                }
                DeviceFindDialog tipDilog = accountManageActivity.tipDialog;
                tipDilog.title = accountManageActivity.getString(R.string.tips);
                tipDilog.message = accountManageActivity.getString(R.string.account_deletion_tip);
                tipDilog.listener = new EventRouter(22, accountManageActivity);

                tipDilog.m(accountManageActivity.getSupportFragmentManager(), accountManageActivity.tag);
                break;
            case 1:
                // getClass throws NullPointerException if the activity reference is null, so that
                // case fails before navigation starts.
                accountManageActivity.getClass();
                NavigationUtils.startActivity(accountManageActivity, EditPhoneActivity.class);
                break;
            default:
                accountManageActivity.getClass();
                NavigationUtils.startActivity(accountManageActivity, EditPasswordActivity.class);
                break;
        }
    }
}
