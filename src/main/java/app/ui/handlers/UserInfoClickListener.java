/*
 * Handles the user info screen's clicks by the action number fixed at construction: close, choose
 * an avatar photo, edit the nickname, confirm logout, confirm account deletion, or open the phone,
 * email or password edit screen. Each dialog is a fragment held on the activity and reused; it is
 * set up and passed to m only while isAdded is false, so a click while one is attached does
 * nothing. Logout and deletion share activity.tipDialog, titled with the tip string, and differ in
 * message and UserInfoCallback action.
 */
package app.ui.handlers;

import android.view.View;

import app.analytics.AnalyticsManager;
import app.dialog2.ChoosePhotoDialog;
import app.dialog2.CommonDialog;
import app.dialog2.EditDialog;
import com.belnovel.audio.R;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;
    public final int action;

    public UserInfoClickListener(UserInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UserInfoActivity activity = this.activity;
        switch (action) {

            case 0:
                // exit
                activity.finish();
                return;

            case 1:
                // upload_avatar
                ChoosePhotoDialog choosePhotoDialog = activity.fileSelector;
                if (!choosePhotoDialog.isAdded()) {
                    // Here the callback, UserInfoCallback with action 1, is set after m is called,
                    // whereas the other dialogs get theirs before.
                    choosePhotoDialog.m(activity.getSupportFragmentManager(), activity.tag);

                    UserInfoCallback callback = new UserInfoCallback(activity, 1);
                    choosePhotoDialog.callback = callback;
                }
                return;

            case 2:
                // nickname_modify
                EditDialog editDialog = activity.pickerHelper;
                if (!editDialog.isAdded()) {
                    String title = activity.getString(R.string.nickname);
                    editDialog.text = title;
                    String hint = activity.getString(R.string.please_input_nickname);
                    editDialog.hint = hint;

                    // The nickname dialog reports back through UserInfoListener with action 1.
                    UserInfoListener userInfoListener = new UserInfoListener(activity, 1);
                    editDialog.callback = userInfoListener;

                    editDialog.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;

            case 3:
                // logout
                String title2 = activity.getString(R.string.logout);
                // This callback is built even when the dialog is already attached, and is then
                // discarded.
                UserInfoCallback callback2 = new UserInfoCallback(activity, 2);
                // tipDialog is created on first use and reused by logout and account deletion
                // alike.
                if (activity.tipDialog == null) {
                    CommonDialog dialog = new CommonDialog();
                    activity.tipDialog = dialog;
                }

                if (!activity.tipDialog.isAdded()) {
                    String str1 = activity.getString(R.string.tip);
                    CommonDialog dialog2 = activity.tipDialog;
                    dialog2.title = str1;

                    // The logout string becomes the message; the title is the tip string.
                    String message = title2;
                    dialog2.message = message;
                    dialog2.callback = callback2;

                    dialog2.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;

            case 4:
                // delete_user
                if (activity.tipDialog == null) {
                    CommonDialog dialog = new CommonDialog();
                    activity.tipDialog = dialog;
                }

                // Returns early while attached, the same guard the other dialogs express as an if
                // block.
                if (activity.tipDialog.isAdded()) {
                    return;
                }

                String tipTitle = activity.getString(R.string.tip);
                activity.tipDialog.title = tipTitle;

                String tipMessage = activity.getString(R.string.delete_account_tip);
                activity.tipDialog.message = tipMessage;

                // Deletion confirms through UserInfoCallback with action 0, and logout through
                // action 2.
                UserInfoCallback callback3 = new UserInfoCallback(activity, 0);
                activity.tipDialog.callback = callback3;
                activity.tipDialog.m(activity.getSupportFragmentManager(), activity.tag);
                return;

            case 5:
                activity.getClass();
                AnalyticsManager.startActivity(activity, EditPhoneActivity.class);
                return;

            case 6:
                activity.getClass();
                AnalyticsManager.startActivity(activity, EditEmailActivity.class);
                return;

            // Action 7 and any other value open the password screen.
            default:
                activity.getClass();
                AnalyticsManager.startActivity(activity, EditPasswordActivity.class);
        }
    }

}
