/*
 * Applies a choice made in MineFragment's settings dialog: type 0 treats it as a language and any
 * other type as a night mode. A language choice updates the language row, compares the option text
 * with the localized language names and then recreates every activity in ActivityStack. A
 * night-mode choice updates the theme row and maps index 0, 1 and 2 to follow-system, yes and no,
 * saving the value under night_mode_sp before applying it.
 */
package app.devices;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.e_2;
import com.belnovel.audio.R;

import java.util.Locale;

import app.dialog.EqDialogCallback;
import app.manager.ActivityStack;
import app.ui.binding.MultiActionHandler;
import app.util.NavigationUtils;

/**
 * 设置选项监听器<br/>
 * 处理用户在设置中的选项选择，如语言切换、夜间模式切换等<br/>
 * 根据不同的 {@link #type} 值区分对不同设置项的操作，更新 UI 并进行相关设置操作，如切换语言、更新夜间模式等<br/>
 *
 */
public final class SettingOptionListener implements EqDialogCallback {
    public final int type;
    public final MineFragment fragment;

    public SettingOptionListener(MineFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }


    @Override
    public final void onSelected(int selectedIndex, String selectedOption) {

        switch (type) {
            case 0:
                fragment.binding.yslMultilingual.setRightText(selectedOption);
                // Matching compares the option text with string resources, so the dialog's labels
                // must come from the same resources; an option that matches none of them changes
                // no locale but still recreates the activities.
                if (selectedOption.equals(fragment.getString(R.string.language_chinese))) {
                    e_2.h(fragment.getContext(), Locale.CHINESE.getLanguage(), Locale.CHINESE.getCountry());
                }
                if (selectedOption.equals(fragment.getString(R.string.language_english))) {
                    e_2.h(fragment.getContext(), Locale.ENGLISH.getLanguage(), Locale.ENGLISH.getCountry());
                }
                if (selectedOption.equals(fragment.getString(R.string.language_japanese))) {
                    e_2.h(fragment.getContext(), Locale.JAPANESE.getLanguage(), Locale.JAPANESE.getCountry());
                }
                if (selectedOption.equals(fragment.getString(R.string.language_korean))) {
                    e_2.h(fragment.getContext(), Locale.KOREAN.getLanguage(), Locale.KOREAN.getCountry());
                }
                if (selectedOption.equals(fragment.getString(R.string.follow_system))) {
                    e_2.h(fragment.getContext(), "", "");
                }
                // Every activity tracked by ActivityStack is recreated, so each one is rebuilt
                // after the choice.
                for(Activity activity : ActivityStack.INSTANCE.activities) {
                    activity.recreate();
                }
                break;
            default:
                fragment.binding.yslTheme.setRightText(selectedOption);
                int pref;
                // The index order matches the preselection in SettingClickListener: e.g. index 1
                // saves MODE_NIGHT_YES, which SettingClickListener maps back to position 1. An
                // index outside 0 to 2 only updates the row text.
                switch (selectedIndex) {
                    case 0:
                        pref = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        MultiActionHandler.getInstance().saveInt(pref, "night_mode_sp");
                        NavigationUtils.setNightMode(pref);
                        break;
                    case 1:
                        pref = AppCompatDelegate.MODE_NIGHT_YES;
                        MultiActionHandler.getInstance().saveInt(pref, "night_mode_sp");
                        NavigationUtils.setNightMode(pref);
                        break;
                    case 2:
                        pref = AppCompatDelegate.MODE_NIGHT_NO;
                        MultiActionHandler.getInstance().saveInt(pref, "night_mode_sp");
                        NavigationUtils.setNightMode(pref);
                        break;
                }
                break;
        }
    }
}
