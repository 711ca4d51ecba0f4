/*
 * Handles taps on the user-info screen, where the action type given at construction chooses among
 * ten branches on the shared UserInfoActivity. Types 0 to 4 show an AvatarPicker, a name dialog
 * titled nickname, a gender option picker, an address picker and a NicknameEditor, each wired to a
 * new callback. Types 5 to 7 open the email, phone and password editing screens. Type 8 asks to
 * confirm account deletion, and any other value asks to confirm logout.
 */
package app.feedback;

import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.EditEmailActivity;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.dialog.CustomAddressPicker;
import com.belnovel.audio.ui.setting.UserInfoActivity;

import app.dialog.AvatarPicker;
import app.dialog.EqNameDialog;
import app.dialog.NicknameEditor;
import app.dialog.OptionPickerDialog;
import app.ui.binding.ActivityUserInfoBinding;
import app.util.NavigationUtils;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int actionType;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity userInfoActivity, int i) {
        this.actionType = i;
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.actionType;
        UserInfoActivity activity = this.activity;
        switch (i) {
            case 0:
                AvatarPicker avatarPicker = activity.regionPicker;
                // The reused picker is shown only when not already added, and its listener is a
                // new UserInfoCallback on this activity.
                if (!avatarPicker.isAdded()) {
                    avatarPicker.m(activity.getSupportFragmentManager(), activity.tag);
                    avatarPicker.listener = new UserInfoCallback(activity);
                }
                return;
            case 1:
                EqNameDialog eqNameDialog = activity.genderPicker;
                boolean isAdded = eqNameDialog.isAdded();
                // Title and hint come from string resources, and the listener is attached before
                // the dialog is shown.
                if (!isAdded) {
                    eqNameDialog.title = activity.getString(R.string.nickname);
                    eqNameDialog.hint = activity.getString(R.string.please_input_nickname);
                    eqNameDialog.listener = new UserInfoCallback(activity);
                    eqNameDialog.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            case 2:
                OptionPickerDialog optionPickerDialog = activity.avatarPicker;
                boolean isAdded3 = optionPickerDialog.isAdded();
                // Requires the activity to be resumed as well as the dialog not already added.
                if (!isAdded3 && activity.resumed) {
                    optionPickerDialog.setData(activity.genderOptions);
                    optionPickerDialog.listener = new com.jieli.bluetooth.impl.c_2(18, activity);
                    // Preselects the option that matches the gender text now shown; if that text
                    // is not one of the options, indexOf yields -1.
                    int selectedIndex = activity.genderOptions.indexOf(((ActivityUserInfoBinding) activity.binding).genderItem.getRightText().toString());
                    optionPickerDialog.selectedPosition = selectedIndex;
                    optionPickerDialog.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            case 3:
                int address = UserInfoActivity.NO_VALUE;
                // A new address picker is built on every tap, so this branch has no isAdded check.
                CustomAddressPicker customAddressPicker = new CustomAddressPicker(activity);
                customAddressPicker.presenter = new UserInfoCallback(activity);
                customAddressPicker.setTitle(R.string.select_address);
                customAddressPicker.show();
                return;
            case 4:
                NicknameEditor nicknameEditor = activity.nicknameEditor;
                if (!nicknameEditor.isAdded()) {
                    // This listener is an AvatarUploadCallback, unlike the other dialogs here,
                    // which get a UserInfoCallback.
                    nicknameEditor.listener = new AvatarUploadCallback(activity);
                    nicknameEditor.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            case 5:
                int email = UserInfoActivity.NO_VALUE;
                NavigationUtils.startActivity(activity, EditEmailActivity.class);
                return;
            case 6:
                int phone = UserInfoActivity.NO_VALUE;
                NavigationUtils.startActivity(activity, EditPhoneActivity.class);
                return;
            case 7:
                int password = UserInfoActivity.NO_VALUE;
                NavigationUtils.startActivity(activity, EditPasswordActivity.class);
                return;
            case 8:
                int account = UserInfoActivity.NO_VALUE;
                // Passes 1 with the deletion tip, where the default branch passes 2 with the
                // logout tip.
                activity.showTipsDialog(1, activity.getString(R.string.account_deletion_tip));
                return;
            default:
                // Reached by any action type above 8 or below 0.
                int logOut = UserInfoActivity.NO_VALUE;
                activity.showTipsDialog(2, activity.getString(R.string.logout_tips));
                return;
        }
    }
}
