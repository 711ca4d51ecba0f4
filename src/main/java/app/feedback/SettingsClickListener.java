/*
 * Handles taps on the settings screen. The action type fixed at construction selects one of five
 * branches on the same SettingsActivity. Types 0 and 1 open the web screen with a title and an
 * address, 2 shows an option picker filled with the activity's language options, 3 shows a
 * sign-out confirmation, and any other value opens account management. Both dialogs are fields of
 * the activity and are reused, so their branches check isAdded before showing them.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.setting.SettingsActivity;
import com.belnovel.audio.ui.setting.WebActivity;

import app.dialog.DeviceFindDialog;
import app.dialog.OptionPickerDialog;
import app.util.NavigationUtils;

import java.util.Locale;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Set by the caller for each view. Any value other than 0 to 3, negative ones included, opens
     * account management.
     */
    public final int actionType;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.actionType = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.actionType;
        SettingsActivity activity = this.activity;
        switch (i) {
            case 0:
                int language = SettingsActivity.DEFAULT_INDEX;
                // The title and address travel to the web screen as intent extras named title and
                // url.
                Intent intent = new Intent(activity, WebActivity.class);
                Locale currentLanguage = com.bumptech.glide.e_2.D(activity);
                Locale locale = Locale.CHINESE;
                boolean equals = locale.getLanguage().equals(currentLanguage.getLanguage());
                intent.putExtra("title", activity.getString(R.string.privacy_policy));
                intent.putExtra("url", "http://portal.example/index.php/home/web/privacy?lang=zh");
                activity.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(activity, WebActivity.class);
                Locale currentLanguage2 = com.bumptech.glide.e_2.D(activity);
                Locale locale2 = Locale.CHINESE;
                boolean equals2 = locale2.getLanguage().equals(currentLanguage2.getLanguage());
                intent2.putExtra("title", activity.getString(R.string.user_agreement));
                intent2.putExtra("url", "http://portal.example/index.php/home/web/serviceAgree?lang=zh");
                activity.startActivity(intent2);
                return;
            case 2:
                OptionPickerDialog optionPickerDialog = activity.signOutDialog;
                boolean isAdded = optionPickerDialog.isAdded();
                // Skipped while the reused dialog is already added or the activity is not resumed,
                // so repeated taps do not add it twice.
                if (!isAdded && activity.resumed) {
                    optionPickerDialog.setData(activity.languageOptions);
                    optionPickerDialog.listener = new com.jieli.bluetooth.impl.c_2(17, activity);
                    Locale locale3 = com.bumptech.glide.e_2.K();
                    // Chinese selects the second entry, English the third, anything else the first
                    int selectedPosition;
                    if (Locale.CHINESE.getLanguage().equals(locale3.getLanguage())) {
                        selectedPosition = 1;
                    } else if (Locale.ENGLISH.getLanguage().equals(locale3.getLanguage())) {
                        selectedPosition = 2;
                    } else
                        selectedPosition = 0;
                    // For example, an English locale preselects position 2.
                    optionPickerDialog.selectedPosition = selectedPosition;
                    optionPickerDialog.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            case 3:
                String Tips = activity.getString(R.string.sign_out_tips);
                // The confirm listener is created on every tap but attached only when the dialog
                // is actually shown.
                MediaCallback clickListener = new MediaCallback(1, activity);

                DeviceFindDialog deviceFindDialog = activity.languageDialog;
                boolean isAdded2 = deviceFindDialog.isAdded();
                // The title, message and confirm listener are set on the reused dialog just before
                // it is shown.
                if (!isAdded2) {
                    deviceFindDialog.title = activity.getString(R.string.tips);
                    deviceFindDialog.message = Tips;
                    deviceFindDialog.confirmListener = clickListener;
                    deviceFindDialog.m(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            default:
                // Reached by every action type not matched above.
                NavigationUtils.startActivity(activity, AccountManageActivity.class);
                return;
        }
    }
}
