/*
 * Shows the signed-in user's profile and lets each row be edited. createBinding inflates the
 * layout and checks that every required view is present. initData builds the gender labels and
 * gets the view model, and bindListeners gives each row a numbered UserInfoClickListener. initView
 * shows either the email or the phone row, depending on the login type, and onResume calls
 * refreshUserInfo so the fields are redrawn every time the screen returns. The camera and album
 * helpers pass the picked image to a callback. The three dialog methods share one tipsDialog, so
 * any field one of them does not set keeps the value from the last use.
 */
package com.belnovel.audio.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.g_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.manager.UserManagerHolder;

import analytics.AnalyticsManager;


import app.callback.ChooserLauncher;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f_2;
import com.bumptech.glide.m_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.belnovel.audio.R;
import com.belnovel.audio.data.response.UserInfo;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;
import com.belnovel.audio.view.SelviroItemRelativiLayout;




import app.ui.binding.ActivityUserInfoBinding;

import app.dialog.AvatarPicker;
import app.dialog.DeviceFindDialog;
import app.dialog.DialogListener;
import app.dialog.EqNameDialog;
import app.dialog.NicknameEditor;
import app.dialog.OptionPickerDialog;


import guard.ClickGuard;


import image.ImageLoaders;

import lifecycle.ViewModelHolder;

import app.feedback.AvatarUploadCallback;
import app.feedback.UserInfoCallback;
import app.feedback.UserInfoClickListener;


import app.user.UserViewModel;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    public static final int NO_VALUE = 0;
    public UserViewModel viewModel;
    /**
     * Male label at index 0 and female at index 1; this stays null until initData runs.
     */
    public List<String> genderOptions;
    /**
     * The dialog objects are created once per activity instance and reused for every tap, rather
     * than built fresh each time.
     */
    public final EqNameDialog genderPicker = new EqNameDialog();
    /**
     * Not final: showTipsDialog and showResultDialog recreate it if they find it null. Its title,
     * icon, tipsOnly flag and listener stay set between calls, so a caller that skips one of them
     * inherits the last value.
     */
    public DeviceFindDialog tipsDialog = new DeviceFindDialog();
    public final OptionPickerDialog avatarPicker = new OptionPickerDialog();
    public final NicknameEditor nicknameEditor = new NicknameEditor();
    public final AvatarPicker regionPicker = new AvatarPicker();

    /**
     * Takes a new avatar with the camera, cut to a square; the picture comes back to
     * AvatarUploadCallback, which uploads it.
     */
    public static void openCamera(UserInfoActivity userInfoActivity) {
        // The callback keeps a reference to the activity so the captured picture can be handled
        // against this screen once the camera returns.
        AvatarUploadCallback avatarUploadCallback = new AvatarUploadCallback(userInfoActivity);
        PictureSelector.create(userInfoActivity).openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ChooserLauncher())
                .forResult(avatarUploadCallback);
    }

    /**
     * Opens the media selector for a single picture (at most 100 MiB), cut to a square. The result
     * goes to userInfoCallback.
     */
    public static void openAlbum(UserInfoActivity userInfoActivity) {
        // Built before the repeat-tap check, so an ignored tap still creates an unused callback
        // and nothing else.
        UserInfoCallback userInfoCallback = new UserInfoCallback(userInfoActivity);
        // ignore repeated taps
        if (!ClickGuard.isRepeatedClick()) {
            PictureSelector.create(userInfoActivity).openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setMaxSelectNum(1)
                    // 104857600 is 100 × 1024 × 1024 bytes; the selector counts in KB.
                    .setFilterMaxFileSize(104857600L / 1024)
                    .isOriginalControl(true)
                    .setImageEngine(ImageLoaders.defaultLoader)
                    .setCropEngine(new ChooserLauncher())
                    .forResult(userInfoCallback);
        }
    }

    public static void showTipsOnlyDialog(UserInfoActivity userInfoActivity, String str, DialogListener dialogListener) {
        // When the shared dialog is already attached, the call is dropped entirely, including the
        // new message and listener, instead of replacing the dialog that is showing.
        if (!userInfoActivity.tipsDialog.isAdded()) {
            DeviceFindDialog dialog = userInfoActivity.tipsDialog;
            // Icon 0 and tipsOnly true are set explicitly here, because a prior showResultDialog
            // may have left an icon and tipsOnly false on the shared instance.
            dialog.iconRes = 0;
            dialog.tipsOnly = true;
            dialog.title = userInfoActivity.getString(R.string.tips);
            dialog.message = str;
            dialog.listener = dialogListener;
            dialog.m(userInfoActivity.getSupportFragmentManager(), userInfoActivity.tag);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // The view is inflated with no parent and is not attached; it becomes the binding root and
        // must be a ConstraintLayout for the cast further down.
        View view = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        // missingId is set to each ID just before that view is looked up. If a lookup yields null,
        // the nested ifs fall through with that ID still set, and the exception names it. For
        // example, a null tv_logout leaves missingId at R.id.tv_logout.
        int missingId = R.id.iv_avatar;
        ShapeableImageView avatarImage = (ShapeableImageView) f_2.q(view, R.id.iv_avatar);
        if (avatarImage != null) {
            missingId = R.id.ll_close_account;
            // ll_close_account, ll_user_info and title_bar are only checked for presence; the
            // binding does not keep them.
            if ((LinearLayout) f_2.q(view, R.id.ll_close_account) != null) {
                missingId = R.id.ll_user_info;
                if ((LinearLayout) f_2.q(view, R.id.ll_user_info) != null) {
                    missingId = R.id.title_bar;
                    if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                        missingId = R.id.tv_logout;
                        TextView logoutText = (TextView) f_2.q(view, R.id.tv_logout);
                        if (logoutText != null) {
                            missingId = R.id.ysl_address;
                            SelviroItemRelativiLayout addressItem = (SelviroItemRelativiLayout) f_2.q(view, R.id.ysl_address);
                            if (addressItem != null) {
                                missingId = R.id.ysl_avatar;
                                SelviroItemRelativiLayout avatarItem = (SelviroItemRelativiLayout) f_2.q(view,
                                        R.id.ysl_avatar);
                                if (avatarItem != null) {
                                    missingId = R.id.ysl_birthday;
                                    SelviroItemRelativiLayout birthdayItem = (SelviroItemRelativiLayout) f_2.q(view,
                                            R.id.ysl_birthday);
                                    if (birthdayItem != null) {
                                        missingId = R.id.ysl_close_account;
                                        SelviroItemRelativiLayout closeAccountItem = (SelviroItemRelativiLayout) f_2.q(view,
                                                R.id.ysl_close_account);
                                        if (closeAccountItem != null) {
                                            missingId = R.id.ysl_email;
                                            SelviroItemRelativiLayout emailItem = (SelviroItemRelativiLayout) f_2.q(view,
                                                    R.id.ysl_email);
                                            if (emailItem != null) {
                                                missingId = R.id.ysl_gender;
                                                SelviroItemRelativiLayout genderItem = (SelviroItemRelativiLayout) f_2.q(view,
                                                        R.id.ysl_gender);
                                                if (genderItem != null) {
                                                    missingId = R.id.ysl_nickname;
                                                    SelviroItemRelativiLayout nicknameItem = (SelviroItemRelativiLayout) f_2.q(view,
                                                            R.id.ysl_nickname);
                                                    if (nicknameItem != null) {
                                                        missingId = R.id.ysl_password;
                                                        SelviroItemRelativiLayout passwordItem = (SelviroItemRelativiLayout) f_2.q(view,
                                                                R.id.ysl_password);
                                                        if (passwordItem != null) {
                                                            missingId = R.id.ysl_phone_number;
                                                            SelviroItemRelativiLayout phoneNumberItem = (SelviroItemRelativiLayout) f_2.q(view,
                                                                    R.id.ysl_phone_number);
                                                            if (phoneNumberItem != null) {
                                                                // Reached only when all twelve lookups are non-null;
                                                                // the binding holds the root plus eleven views.
                                                                return new ActivityUserInfoBinding((ConstraintLayout) view, avatarImage, logoutText,
                                                                        addressItem, avatarItem, birthdayItem, closeAccountItem, emailItem,
                                                                        genderItem, nicknameItem, passwordItem, phoneNumberItem);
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
        // getResourceName returns the full package:type/entry form, so the message shows which
        // layout ID was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // List.of gives an immutable list, so later code cannot add or reorder the options.
        this.genderOptions = List.of(getString(R.string.male), getString(R.string.female));
        // The view model comes from ViewModelHolder scoped to this activity; it is not set until
        // initData runs.
        this.viewModel = (UserViewModel) new ViewModelHolder(this).get(UserViewModel.class);
    }

    @Override
    public final void bindListeners() {
        ((ActivityUserInfoBinding) this.binding).avatarItem.setOnClickListener(new UserInfoClickListener(this, 0));
        ((ActivityUserInfoBinding) this.binding).nicknameItem.setOnClickListener(new UserInfoClickListener(this, 1));
        ((ActivityUserInfoBinding) this.binding).genderItem.setOnClickListener(new UserInfoClickListener(this, 2));
        ((ActivityUserInfoBinding) this.binding).addressItem.setOnClickListener(new UserInfoClickListener(this, 3));
        ((ActivityUserInfoBinding) this.binding).birthdayItem.setOnClickListener(new UserInfoClickListener(this, 4));
        ((ActivityUserInfoBinding) this.binding).emailItem.setOnClickListener(new UserInfoClickListener(this, 5));
        ((ActivityUserInfoBinding) this.binding).phoneNumberItem.setOnClickListener(new UserInfoClickListener(this, 6));
        ((ActivityUserInfoBinding) this.binding).passwordItem.setOnClickListener(new UserInfoClickListener(this, 7));
        ((ActivityUserInfoBinding) this.binding).closeAccountItem.setOnClickListener(new UserInfoClickListener(this, 8));
        ((ActivityUserInfoBinding) this.binding).logoutText.setOnClickListener(new UserInfoClickListener(this, 9));
    }

    @Override
    public final void initView() {
        // loginType must not be null, since equals is called on it. A value other than EMAIL or
        // PHONE leaves both rows at their layout visibility.
        String loginType = UserManagerHolder.instance.i();
        if (loginType.equals("EMAIL")) {
            ((ActivityUserInfoBinding) this.binding).emailItem.setVisibility(View.VISIBLE);
            ((ActivityUserInfoBinding) this.binding).phoneNumberItem.setVisibility(View.GONE);
        } else if (loginType.equals("PHONE")) {
            ((ActivityUserInfoBinding) this.binding).emailItem.setVisibility(View.GONE);
            ((ActivityUserInfoBinding) this.binding).phoneNumberItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike showTipsOnlyDialog, this method does not reset iconRes or tipsOnly, so those keep
     * whatever the previous use of tipsDialog left. The value i is passed into the listener built
     * here.
     */
    public final void showTipsDialog(int i, String str) {
        if (this.tipsDialog == null) {
            this.tipsDialog = new DeviceFindDialog();
        }
        if (this.tipsDialog.isAdded()) {
            return;
        }
        DeviceFindDialog dialog = this.tipsDialog;
        dialog.title = getString(R.string.tips);
        dialog.message = str;
        dialog.listener = new g_2(i, 15, this);
        dialog.m(getSupportFragmentManager(), this.tag);
    }

    /**
     * The title is not set here, so it keeps whatever the shared dialog last had.
     */
    public final void showResultDialog(boolean success, String str, DialogListener dialogListener) {
        if (this.tipsDialog == null) {
            this.tipsDialog = new DeviceFindDialog();
        }
        if (this.tipsDialog.isAdded()) {
            return;
        }
        DeviceFindDialog dialog = this.tipsDialog;
        // Success picks the ic_ok icon and failure picks ic_error; tipsOnly is cleared so the
        // dialog is not in tips-only form.
        dialog.iconRes = success ? R.mipmap.ic_ok : R.mipmap.ic_error;
        dialog.tipsOnly = false;
        dialog.message = str;
        // A null dialogListener keeps the listener left by an earlier call instead of clearing it.
        if (dialogListener != null) {
            dialog.listener = dialogListener;
        }
        dialog.m(getSupportFragmentManager(), this.tag);
    }

    // Shows the signed-in user's profile fields
    public final void refreshUserInfo() {
        m_2 userManager = UserManagerHolder.instance;
        // Nothing on screen changes unless userManager.a_5 is true; otherwise the rows keep their
        // current text.
        if (userManager.a_5) {
            UserInfo userInfo = userManager.j();
            // Returns early once the activity is destroyed, because Glide.with rejects a destroyed
            // activity and the views are no longer shown.
            if (isDestroyed()) {
                return;
            }
            // An empty icon URL shows the bundled default head image instead of starting a Glide
            // load.
            if (AnalyticsManager.isEmpty(userInfo.getIconUrl())) {
                ((ActivityUserInfoBinding) this.binding).avatarImage.setImageResource(R.mipmap.ico_default_head);
            } else {
                Glide.with(this).load(userInfo.getIconUrl()).into(((ActivityUserInfoBinding) this.binding).avatarImage);
            }
            ((ActivityUserInfoBinding) this.binding).nicknameItem.setRightText(userInfo.getNickName());
            ((ActivityUserInfoBinding) this.binding).genderItem.setRightText(String.valueOf(1).equals(userInfo.getSex()) ? R.string.male : R.string.female);
            ((ActivityUserInfoBinding) this.binding).addressItem.setRightText(userInfo.getLocation());
            ((ActivityUserInfoBinding) this.binding).birthdayItem.setRightText(userInfo.getBirth());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calling refreshUserInfo on every resume means edits made in dialogs or other screens
        // show up when the user comes back.
        refreshUserInfo();
    }
}
