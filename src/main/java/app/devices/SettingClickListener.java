/*
 * Handles clicks in MineFragment's settings list, choosing the action from the type given at
 * construction. Types 0, 1 and 4 open an account screen when UserManagerHolder.INSTANCE.a_5 is set
 * and the login screen otherwise, and types 2, 3, 5 and 6 open policy pages. Types 7 and 8 fill
 * fragment.settingsHelper with the language or night-mode options, preselect the current choice
 * and attach a SettingOptionListener for the result. Any other type opens the app's store page.
 */
package app.devices;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.e_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.LoginActivity;
import com.belnovel.audio.ui.setting.FeedbackActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;

import java.util.Locale;

import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;
import app.util.AppUtils;
import app.util.NavigationUtils;

/**
 * 对应设置列表里面的点击事件
 *
 */
public final class SettingClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value outside 0 to 8 falls through to the store branch.
     */
    public final int type;
    public final MineFragment fragment;

    public SettingClickListener(MineFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // When a_5 is not set, the login screen opens instead of the requested screen.
                if (UserManagerHolder.INSTANCE.a_5) {
                    NavigationUtils.startActivity(fragment.requireContext(), UserInfoActivity.class);
                }else {
                    NavigationUtils.startActivity(fragment.requireContext(), LoginActivity.class);
                }
                break;
            case 1:
                if (UserManagerHolder.INSTANCE.a_5) {
                    NavigationUtils.startActivity(fragment.requireContext(), FeedbackActivity.class);
                }else {
                    NavigationUtils.startActivity(fragment.requireContext(), LoginActivity.class);
                }
                break;
            case 2:
                AppUtils.openPrivacyPolicy(fragment.requireContext());
                break;
            case 3:
                AppUtils.openUserAgreement(fragment.requireContext());
                break;
            case 4:
                if (UserManagerHolder.INSTANCE.a_5) {
                    NavigationUtils.startActivity(fragment.requireContext(), UserInfoActivity.class);
                }else {
                    NavigationUtils.startActivity(fragment.requireContext(), LoginActivity.class);
                }
                break;
            case 5:
                AppUtils.openWebPage(fragment.requireContext(),
                        fragment.getString(R.string.personal_information_collection),
                        "http://app.vendor.example/index.php/home/web/privacy?lang=zh");
                break;
            case 6:
                AppUtils.openWebPage(fragment.requireContext(),
                        fragment.getString(R.string.thired_information_shared),
                        "http://app.vendor.example/index.php/home/web/privacy?lang=zh");
                break;
            case 7:
                // A helper that is already added is left alone, so a second tap does not show it
                // again.
                if (fragment.settingsHelper.isAdded()) return;
                fragment.settingsHelper.setData(fragment.languageOptions);
                // Type 0 makes SettingOptionListener treat the pick as a language.
                fragment.settingsHelper.listener = new SettingOptionListener(fragment, 0);
                Locale locale = e_2.K();
                // Only the language part of the locale is compared: Chinese, English, Japanese and
                // Korean select positions 1 to 4, and any other language, e.g. French, selects
                // position 0.
                if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                    fragment.settingsHelper.selectedPosition = 1;
                }else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                    fragment.settingsHelper.selectedPosition = 2;
                }else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                    fragment.settingsHelper.selectedPosition = 3;
                }else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
                    fragment.settingsHelper.selectedPosition = 4;
                }else {
                    fragment.settingsHelper.selectedPosition = 0;
                }
                fragment.settingsHelper.show(fragment.getParentFragmentManager(), fragment.tag);

                break;
            case 8:
                if (fragment.settingsHelper.isAdded()) return;
                fragment.settingsHelper.setData(fragment.nightModeOptions);
                fragment.settingsHelper.listener = new SettingOptionListener(fragment, 1);
                // A missing night_mode_sp key gives -1, which falls to the default and selects
                // position 0, the same as follow-system.
                int mode = ((SharedPreferences) MultiActionHandler.getInstance().preferences)
                        .getInt("night_mode_sp", -1);
                switch (mode) {
                    // MODE_NIGHT_NO maps to position 2 and MODE_NIGHT_YES to position 1, the same
                    // index order SettingOptionListener uses when it saves a choice.
                    case AppCompatDelegate.MODE_NIGHT_NO:
                        fragment.settingsHelper.selectedPosition = 2;
                        break;
                    case AppCompatDelegate.MODE_NIGHT_YES:
                        fragment.settingsHelper.selectedPosition = 1;
                        break;
                    case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                    default:
                        fragment.settingsHelper.selectedPosition = 0;
                        break;
                }
                fragment.settingsHelper.show(fragment.getParentFragmentManager(), fragment.tag);
                break;
            default:
                //跳转应用市场
                Context context = fragment.requireContext();
                String packageName = context.getPackageName();
                String url = "market://details?id=" + packageName;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Locale locate = e_2.D(context);
                // For a Chinese locale the market link is first aimed at one specific store
                // package; if that throws ActivityNotFoundException, the package is cleared and
                // the intent starts only if some app resolves it, so nothing happens when none
                // does.
                if (Locale.CHINESE.getLanguage().equals(locate.getLanguage())) {
                    try {
                        intent.setPackage("com.tencent.android.qqdownloader");
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent.setPackage(null);
                        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                        if (componentName != null) {
                            context.startActivity(intent);
                        }
                    }

                } else {
                    // Other locales replace the intent with an https store page.
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                break;
        }
    }
}
