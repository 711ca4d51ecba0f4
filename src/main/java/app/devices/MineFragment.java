/*
 * Builds the profile and settings screen. It inflates and binds the layout, fills the language and
 * theme rows with the current choice, and shows either the signed-in user's avatar, nickname and
 * contact line or a time-of-day greeting with a login prompt. initData fills the rows and calls
 * refreshUserInfo once, and onResume calls it again each time the fragment resumes. bindListeners
 * gives every row its own SettingClickListener, told apart only by an integer index. mBinding
 * comes from the base class and must be set before initData, bindListeners or refreshUserInfo run.
 */
package app.devices;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.belnovel.audio.R;
import com.belnovel.audio.data.response.UserInfo;
import com.belnovel.audio.view.TitleBarLayout;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

import app.ui.base.BaseBindingFragment;
import app.ui.binding.FragmentSettingsBinding;
import app.ui.binding.MultiActionHandler;
import app.dialog.OptionPickerDialog;
import enums.EnumOrdinals;
import app.manager.UserManagerHolder;
import app.user.HomeViewModel;
import app.user.UserViewModel;
import util.AnalyticsManager;
import viewmodel.ViewModelGetter;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class MineFragment extends BaseBindingFragment<FragmentSettingsBinding> {
    public final OptionPickerDialog settingsHelper = new OptionPickerDialog();

    public static final int INITIAL_INDEX = 0;

    /**
     * These hold display strings for the language and theme pickers, in the order initData adds
     * them. They stay null until initData runs, and each initData call replaces them with new
     * unmodifiable lists.
     */
    public List languageOptions;
    public List nightModeOptions;


    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned view is the layout root itself, which the binding
        // constructor casts to ConstraintLayout; the container still supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Look up each required child view; a missing one fails with its resource name
        int missingId = R.id.cl_user;
        // missingId is set just before each lookup, so when the nested checks stop at the first
        // null result the exception below names that view; a null for tv_phone, for example,
        // leaves missingId at R.id.tv_phone.
        ConstraintLayout clUser = (ConstraintLayout) com.bumptech.glide.f_2.q(view, R.id.cl_user);
        if (clUser != null) {
            missingId = R.id.iv_user;
            ShapeableImageView ivUser = (ShapeableImageView) com.bumptech.glide.f_2.q(view, R.id.iv_user);
            if (ivUser != null) {
                missingId = R.id.ll_bottom;
                // ll_bottom, title_bar and tv_version_name only need to exist; they are not passed
                // to the binding.
                if ((LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_bottom) != null) {
                    missingId = R.id.title_bar;
                    if ((TitleBarLayout) com.bumptech.glide.f_2.q(view, R.id.title_bar) != null) {
                        missingId = R.id.tv_phone;
                        TextView tvPhone = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_phone);
                        if (tvPhone != null) {
                            missingId = R.id.tv_user_name;
                            TextView tvUserName = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_user_name);
                            if (tvUserName != null) {
                                missingId = R.id.tv_version_name;
                                if ((TextView) com.bumptech.glide.f_2.q(view, R.id.tv_version_name) != null) {
                                    missingId = R.id.ysl_feed_back;
                                    SelviroItemRelativiLayout yslFeedBack = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                            R.id.ysl_feed_back);
                                    if (yslFeedBack != null) {
                                        missingId = R.id.ysl_multilingual;
                                        SelviroItemRelativiLayout yslMultilingual = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                R.id.ysl_multilingual);
                                        if (yslMultilingual != null) {
                                            missingId = R.id.ysl_personal_information;
                                            SelviroItemRelativiLayout yslPersonalInformation = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                    R.id.ysl_personal_information);
                                            if (yslPersonalInformation != null) {
                                                missingId = R.id.ysl_personal_information_collection;
                                                SelviroItemRelativiLayout yslPersonalInformationCollection = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                        R.id.ysl_personal_information_collection);
                                                if (yslPersonalInformationCollection != null) {
                                                    missingId = R.id.ysl_privacy_policy;
                                                    SelviroItemRelativiLayout yslPrivacyPolicy = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                            R.id.ysl_privacy_policy);
                                                    if (yslPrivacyPolicy != null) {
                                                        missingId = R.id.ysl_theme;
                                                        SelviroItemRelativiLayout yslTheme = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                                R.id.ysl_theme);
                                                        if (yslTheme != null) {
                                                            missingId = R.id.ysl_thired_information_shared;
                                                            SelviroItemRelativiLayout yslThiredInformationShared = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                                    R.id.ysl_thired_information_shared);
                                                            if (yslThiredInformationShared != null) {
                                                                missingId = R.id.ysl_user_agreement;
                                                                SelviroItemRelativiLayout yslUserAgreement = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                                        R.id.ysl_user_agreement);
                                                                if (yslUserAgreement != null) {
                                                                    missingId = R.id.ysl_version_name;
                                                                    SelviroItemRelativiLayout yslVersionName = (SelviroItemRelativiLayout) com.bumptech.glide.f_2.q(view,
                                                                            R.id.ysl_version_name);
                                                                    if (yslVersionName != null) {
                                                                        // This is reached only when all sixteen lookups are
                                                                        // non-null. The constructor takes the root plus
                                                                        // thirteen kept views in exactly this order, so the
                                                                        // argument list must match FragmentSettingsBinding's
                                                                        // parameters.
                                                                        return new FragmentSettingsBinding((ConstraintLayout) view, clUser,
                                                                                ivUser, tvPhone, tvUserName, yslFeedBack, yslMultilingual,
                                                                                yslPersonalInformation, yslPersonalInformationCollection,
                                                                                yslPrivacyPolicy, yslTheme, yslThiredInformationShared,
                                                                                yslUserAgreement, yslVersionName);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the qualified package:id/entry name of the failing view, and
        // throwing here makes inflation fail at once instead of handing back a binding with null
        // fields.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

        HomeViewModel mHomeViewModel = (HomeViewModel) new ViewModelGetter(requireActivity()).get(HomeViewModel.class);
        UserViewModel mUserViewModel = (UserViewModel) new ViewModelGetter(requireActivity()).get(UserViewModel.class);

        refreshUserInfo();

        // There are five entries in the order follow system, Chinese, English, Japanese, Korean,
        // so position 0 is the follow-system choice. The capacity argument only presizes the list.
        languageOptions = (List) Collections.unmodifiableList(new ArrayList<Object>(5) {{
            add(getString(R.string.follow_system));
            add(getString(R.string.language_chinese));
            add(getString(R.string.language_english));
            add(getString(R.string.language_japanese));
            add(getString(R.string.language_korean));

        }});

        // The positions are follow system 0, night 1, light 2. These do not equal the stored
        // values read below, where 1 is light and 2 is night, so a list position cannot be used as
        // the stored mode directly.
        nightModeOptions = (List) Collections.unmodifiableList(new ArrayList<Object>(3) {{
            add(getString(R.string.follow_system));
            add(getString(R.string.night_mode));
            add(getString(R.string.light_mode));

        }});

        // Only the language part of the returned locale is compared. Both zh-CN and zh-TW show the
        // Chinese label, while a language outside the four, such as fr, shows the follow-system
        // label.
        Locale locale = com.bumptech.glide.e_2.K();
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            mBinding.yslMultilingual.setRightText(R.string.language_chinese);
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            mBinding.yslMultilingual.setRightText(R.string.language_english);
        } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            mBinding.yslMultilingual.setRightText(R.string.language_japanese);
        } else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            mBinding.yslMultilingual.setRightText(R.string.language_korean);
        } else {
            mBinding.yslMultilingual.setRightText(R.string.follow_system);
        }

        // -1 is returned when the key is absent. Stored 1 (MODE_NIGHT_NO) shows light, 2
        // (MODE_NIGHT_YES) shows night, and any other value shows follow system.
        int mode = ((SharedPreferences) MultiActionHandler.getInstance().preferences).getInt("night_mode_sp", -1);
        switch (mode) {
            case 1:
                mBinding.yslTheme.setRightText(R.string.light_mode);
                break;
            case 2:
                mBinding.yslTheme.setRightText(R.string.night_mode);
                break;
            default:
                mBinding.yslTheme.setRightText(R.string.follow_system);
                break;
        }
        // The version label is a fixed string literal, not read from the package info, so it has
        // to be edited by hand when the app version changes.
        mBinding.yslVersionName.setRightText("v1.0.16");
    }

    @Override
    public final void bindListeners() {
        // Every view gets the same listener type with the fragment and an index from 0 to 9. That
        // index is the only value that tells the views apart, so it must stay in step with how the
        // listener interprets it.
        mBinding.yslPersonalInformation.setOnClickListener(new SettingClickListener(this, 0));
        mBinding.yslFeedBack.setOnClickListener(new SettingClickListener(this, 1));
        mBinding.yslPrivacyPolicy.setOnClickListener(new SettingClickListener(this, 2));
        mBinding.yslUserAgreement.setOnClickListener(new SettingClickListener(this, 3));
        mBinding.clUser.setOnClickListener(new SettingClickListener(this, 4));
        mBinding.yslPersonalInformationCollection.setOnClickListener(new SettingClickListener(this, 5));
        mBinding.yslThiredInformationShared.setOnClickListener(new SettingClickListener(this, 6));
        mBinding.yslMultilingual.setOnClickListener(new SettingClickListener(this, 7));
        mBinding.yslTheme.setOnClickListener(new SettingClickListener(this, 8));
        mBinding.yslVersionName.setOnClickListener(new SettingClickListener(this, 9));
    }

    @Override
    public final void initView() {

    }

    public final void refreshUserInfo() {

        // getDayPeriod receives the current time and the default time zone. EnumOrdinals then
        // turns its result into an ordinal, and only ordinals 0, 1 and 2 change the greeting.
        int Difftype = AnalyticsManager.getDayPeriod(System.currentTimeMillis(), TimeZone.getDefault());

        // Two paths lead to the signed-out header: a_5 is false, or a_5 is true but j() returns
        // null. Both set the same greeting and login prompt.
        if (UserManagerHolder.manager.a_5) {

            UserInfo IUser = UserManagerHolder.manager.j();

            if (IUser == null) {

                // Ordinal 0 shows good morning. Case 1 has no statement and falls through to case
                // 2, so both show good afternoon. Any other ordinal leaves tvUserName with
                // whatever text it already had.
                switch (EnumOrdinals.ordinal(Difftype)) {

                    case 0:
                        mBinding.tvUserName.setText(R.string.good_morning);
                        break;
                    case 1:

                    case 2:
                        mBinding.tvUserName.setText(R.string.good_afternoon);
                        break;

                }
                // 未登录模式
                mBinding.tvPhone.setText(R.string.click_login);

                // The early return keeps the avatar and contact code below from running with a
                // null user.
                return;
            }

            Context IContext = getContext();
            // The value from i() is read once and used for both the contact line and the log call
            // below.
            String type = UserManagerHolder.manager.i();
            // An empty icon URL keeps the bundled default head image; otherwise Glide loads the
            // URL into ivUser, tied to this fragment's lifecycle.
            if (AnalyticsManager.isEmpty(IUser.getIconUrl())) {
                mBinding.ivUser.setImageResource(R.mipmap.ico_default_head);
            } else {
                com.bumptech.glide.Glide.with(this).load(IUser.getIconUrl()).into(mBinding.ivUser);
            }
            mBinding.tvUserName.setText(IUser.getNickName());
            // With type "EMAIL" the line shows getEmail(). A null type or any other value shows
            // getUserName(), since Objects.equals treats null as unequal without throwing.
            mBinding.tvPhone.setText(Objects.equals(type, "EMAIL") ? IUser.getEmail() : IUser.getUserName());
            com.bumptech.glide.e_2.r(tag, "状态值：" + (Objects.equals(type, "EMAIL")));
        } else {
            // This is the same greeting switch as the null-user branch above, so a change to one
            // should be copied to the other.
            switch (EnumOrdinals.ordinal(Difftype)) {

                case 0:
                    mBinding.tvUserName.setText(R.string.good_morning);
                    break;
                case 1:

                case 2:
                    mBinding.tvUserName.setText(R.string.good_afternoon);
                    break;

            }
            // 未登录模式
            mBinding.tvPhone.setText(R.string.click_login);

        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Rerunning on every resume lets changes to the user manager's state made while this
        // fragment was paused show when it comes back.
        refreshUserInfo();

    }
}
