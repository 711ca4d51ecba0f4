/*
 * A settings screen with a record-location switch; rows for the privacy policy, user agreement,
 * language and account management; and a sign-out button. createBinding checks that all the needed
 * views exist. initData builds the fixed list of language choices and sets the switch from the
 * stored preference, and initView shows the current language label from the locale. bindListeners
 * gives the switch SettingsCheckListener and each row and the sign-out button a
 * SettingsClickListener with its own kind number.
 */
package com.belnovel.audio.ui.setting;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.dialog.DeviceFindDialog;
import app.dialog.OptionPickerDialog;

import app.feedback.SettingsCheckListener;
import app.feedback.SettingsClickListener;

import app.lifecycle.LinearItemBinding;

import app.user.UserViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SettingsBinding;
import app.ui.binding.MultiActionHandler;

public class SettingsActivity extends BaseActivity<SettingsBinding> {
    public static final int DEFAULT_INDEX = 0;
    public UserViewModel viewModel;
    public final OptionPickerDialog signOutDialog = new OptionPickerDialog();
  
    public List languageOptions;
    public final DeviceFindDialog languageDialog = new DeviceFindDialog();

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id tracks the view being looked up, so the exception at the end names whichever required
        // view is missing.
        int id = R.id.linearLayout;
        if ((LinearLayout) f_2.q(view, R.id.linearLayout) != null) {
            id = R.id.ll_account_management;
            LinearLayout llAccountManagement = (LinearLayout) f_2.q(view, R.id.ll_account_management);
            if (llAccountManagement != null) {
                id = R.id.ll_change_language;
                LinearLayout llChangeLanguage = (LinearLayout) f_2.q(view, R.id.ll_change_language);
                if (llChangeLanguage != null) {
                    id = R.id.ll_privacy_policy;
                    LinearLayout llPrivacyPolicy = (LinearLayout) f_2.q(view, R.id.ll_privacy_policy);
                    if (llPrivacyPolicy != null) {
                        id = R.id.ll_user_agreement;
                        LinearLayout llUserAgreement = (LinearLayout) f_2.q(view, R.id.ll_user_agreement);
                        if (llUserAgreement != null) {
                            id = R.id.sw_record_location;
                            Switch swRecordLocation = (Switch) f_2.q(view, R.id.sw_record_location);
                            if (swRecordLocation != null) {
                                id = R.id.title_bar;
                                if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                                    id = R.id.tv_language;
                                    TextView tvLanguage = (TextView) f_2.q(view, R.id.tv_language);
                                    if (tvLanguage != null) {
                                        id = R.id.tv_sign_out;
                                        TextView tvSignOut = (TextView) f_2.q(view, R.id.tv_sign_out);
                                        if (tvSignOut != null) {
                                            // The root is cast to ConstraintLayout; linearLayout
                                            // and the title bar only have to exist and are not
                                            // kept.
                                            return new SettingsBinding((ConstraintLayout) view, llAccountManagement,
                                                    llChangeLanguage, llPrivacyPolicy, llUserAgreement,
                                                    swRecordLocation, tvLanguage, tvSignOut);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The order fixes each option's index: 0 follow system, 1 Chinese, 2 English, the same
        // three labels initView chooses from.
        Object[] options = {getString(R.string.follow_system), getString(R.string.language_chinese),
                getString(R.string.language_english)};
        ArrayList list = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            Object option = options[i];
            // Each label is checked for null before it goes in, so the list never holds a null.
            Objects.requireNonNull(option);
            list.add(option);
        }

        // Wrapped read-only, so the list of choices can't be changed after this point.
        languageOptions = Collections.unmodifiableList(list);

        // The switch starts from the stored is_record_location flag, read from the
        // SharedPreferences held in MultiActionHandler's payload, and is on when the flag was
        // never saved.
        viewModel = (UserViewModel) new LinearItemBinding(this).get(UserViewModel.class);
        ((SettingsBinding) binding).swRecordLocation.setChecked(((SharedPreferences) MultiActionHandler.getInstance().payload)
                .getBoolean("is_record_location", true));
    }

    @Override
    public final void initView() {
        // Only the language code is compared, so "zh" in any region shows Chinese and "en" in any
        // region shows English; any other language, such as "fr", shows the follow-system label.
        Locale locale = e_2.K();
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            ((SettingsBinding) binding).tvLanguage.setText(R.string.language_chinese);
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            ((SettingsBinding) binding).tvLanguage.setText(R.string.language_english);
        } else {
            ((SettingsBinding) binding).tvLanguage.setText(R.string.follow_system);
        }
    }

    /**
     * The rows' kind numbers are 0 privacy policy, 1 user agreement, 2 change language, 3 sign out
     * and 4 account management; the switch uses SettingsCheckListener kind 0.
     */
    @Override
    public final void bindListeners() {

        ((SettingsBinding) binding).swRecordLocation.setOnCheckedChangeListener(new SettingsCheckListener(0));
        ((SettingsBinding) binding).llPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 0));
        ((SettingsBinding) binding).llUserAgreement.setOnClickListener(new SettingsClickListener(this, 1));
        ((SettingsBinding) binding).llChangeLanguage.setOnClickListener(new SettingsClickListener(this, 2));
        ((SettingsBinding) binding).tvSignOut.setOnClickListener(new SettingsClickListener(this, 3));
        ((SettingsBinding) binding).llAccountManagement.setOnClickListener(new SettingsClickListener(this, 4));
    }



}
