/*
 * Shows the cached user's avatar, nickname, email and phone, and refreshes them from the server on
 * every resume. It also lets the user pick or shoot a photo, which is compressed and uploaded as a
 * multipart image. refreshUserInfo reads the user from AnimationType.userSession, fills the views,
 * then enqueues getUserInfo with a UserInfoMediaCallback. Row clicks go to UserInfoClickListener
 * variants 0 to 7, and the device-activation row goes to ActivityAction. The static helpers take
 * the activity as an argument and drive photo picking, compression, upload and the tip and
 * permission dialogs, each dialog reused as a single instance guarded by isAdded.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belnovel.audio.R;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.base.BaseActivity;


import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import http.MultipartPart;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;

import jd.UserInfoBinding;


import app.ui.handlers.ActivityAction;
import app.ui.handlers.UserInfoClickListener;
import app.ui.handlers.UserInfoListener;
import app.ui.handlers.UserInfoMediaCallback;
import app.ui.handlers.UserInfoPickerCallback;

import app.dialog2.ChoosePhotoDialog;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.EditDialog;
import app.dialog2.OptionPickerDialogFragment;
import app.dialog2.PermissionDialog;

import app.analytics.AnalyticsManager;

import aichat.AccountViewModel;
import aichat.UploadPicCallback;
import aichat.UserInfoCallback;

import app.callback2.MultiTypeDispatcher;


import anim.AnimationType;




import log.Logger;

import app.util.StringUtils;


import com.blankj.utilcode.util.BarUtils;

import androidx.lifecycle.ViewModelProvider;


public class UserInfoActivity extends BaseActivity<UserInfoBinding> {
    public AccountViewModel viewModel;
    public final EditDialog pickerHelper = new EditDialog();
    /**
     * Not final, because showTip recreates it when null. showTip and showTipDialog share this one
     * instance, so fields set by one stay in place for the other unless overwritten.
     */
    public CommonDialog tipDialog = new CommonDialog();
    public final PermissionDialog permissionDialog = new PermissionDialog();
    public final ChoosePhotoDialog fileSelector;
    /**
     * Copied once in initView from s_2.INSTANCE.h(). refreshUserInfo reads it to decide whether
     * the phone row stays visible when the user has no user name.
     */
    public boolean deviceActivated;
    public static final int DEFAULT_INDEX = 0;

    public UserInfoActivity() {
        new OptionPickerDialogFragment();
        fileSelector = new ChoosePhotoDialog();
    }

    @Override
    public final void initViewModel() {
        // No LiveData is observed here; server results arrive through the callbacks passed to
        // viewModel.apiService calls.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new UserInfoClickListener(this,0));
        binding.llAvatar.setOnClickListener(new UserInfoClickListener(this,1));
        binding.llNickname.setOnClickListener(new UserInfoClickListener(this,2));
        binding.tvLogout.setOnClickListener(new UserInfoClickListener(this,3));
        binding.llDeleteAccount.setOnClickListener(new UserInfoClickListener(this,4));
        binding.llPhone.setOnClickListener(new UserInfoClickListener(this,5));
        binding.llEmail.setOnClickListener(new UserInfoClickListener(this,6));
        binding.llPassword.setOnClickListener(new UserInfoClickListener(this,7));
        binding.clDeviceActivation.setOnClickListener(new ActivityAction(this, 2));
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        // The row is shown only when s_2.INSTANCE.b equals 2. Any other value uses GONE, so the
        // row takes no space in the layout.
        binding.clDeviceActivation.setVisibility(androidx.appcompat.widget.s_2.INSTANCE.b == 2 ? View.VISIBLE : View.GONE);
        deviceActivated = androidx.appcompat.widget.s_2.INSTANCE.h();
    }

    public final void showTip(String msg, ConfirmCallback callback) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        // A dialog already added is left as it is, so a second tip while one is showing is dropped
        // rather than stacked.
        if (tipDialog.isAdded()) return;
        tipDialog.title = getString(R.string.tip);
        // cancelVisible is cleared here, whereas showTipDialog sets it on the same instance.
        tipDialog.cancelVisible = false;
        tipDialog.message = msg;
        // A null callback leaves the dialog's previous callback in place. For example, after
        // showTipDialog sets callback A, showTip(msg, null) confirms through A again.
        if (callback != null) {
            tipDialog.callback = callback;
        }
        tipDialog.show(fragmentManager(), tag);
    }

    public final void refreshUserInfo() {
        r_2 localRepository = AnimationType.userSession;
        // Nothing runs, not even the server request, unless userSession.b is true.
        if (!localRepository.b) return;
        UserInfo userInfo = localRepository.o();
        // Views change only while the activity is alive and a cached user exists. The server
        // request below runs whenever a cached user exists.
        if (!isDestroyed() && userInfo != null) {
            // An empty icon URL falls back to the bundled default avatar. Otherwise Glide loads
            // the URL asynchronously, with the request bound to this activity's lifecycle.
            if (StringUtils.isEmpty(userInfo.getIconUrl())) {
                binding.ivAvatar.setImageResource(R.drawable.ai_ic_avatar);
            } else {
                Glide.with(this).load(userInfo.getIconUrl()).into(binding.ivAvatar);
            }
            binding.tvNicknameTitle.setText(userInfo.getNickName());
            binding.tvNickname.setText(userInfo.getNickName());
            binding.tvEmail.setText(userInfo.getEmail());
            binding.tvPhone.setText(userInfo.getUserName());
            // The phone row hides only when deviceActivated is false and the user name is empty.
            // False with "" gives GONE; true with "" gives VISIBLE with blank text; any non-empty
            // name gives VISIBLE.
            binding.llPhone.setVisibility(!deviceActivated && StringUtils.isEmpty(userInfo.getUserName()) ? View.GONE : View.VISIBLE);
            // The password row hides only when both the user name and the email are empty; either
            // one alone keeps it visible.
            binding.llPassword.setVisibility(StringUtils.isEmpty(userInfo.getUserName()) && StringUtils.isEmpty(userInfo.getEmail()) ? View.GONE : View.VISIBLE);
        }
        if (userInfo == null) return;
        AccountViewModel accountViewModel = viewModel;
        UserInfoMediaCallback callback = new UserInfoMediaCallback(this, 0);
        String uid = userInfo.getUid();
        Logger.log("UserViewModel", "getUserInfo UID = " + uid);
        // The request is enqueued asynchronously. Its result goes to UserInfoCallback wrapping
        // UserInfoMediaCallback variant 0, the same type and variant pickFromGallery reports
        // gallery results to.
        accountViewModel.apiService.getUserInfo(uid).enqueue(new UserInfoCallback(callback));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Running on every resume refills the views from the session each time the screen comes
        // back to the foreground.
        refreshUserInfo();
    }

    // Inflates the layout; fails with the id of the first missing view
    @Override
    public final UserInfoBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.ai_activity_user_info, null, false);
        // Ids are checked in the order below, and missingId is advanced before each check. For
        // example, if every id through ll_phone resolves but tv_device_activation does not, that
        // id is named. cl_title_bar, iv_vip_bg, tv_device_activation and tv_title are checked but
        // not passed to the binding.
        int missingId = R.id.cl_device_activation;
        ConstraintLayout clDeviceActivation = (ConstraintLayout) f_2.q(root, R.id.cl_device_activation);
        if (clDeviceActivation != null) {
            missingId = R.id.cl_title_bar;
            if ((ConstraintLayout) f_2.q(root, R.id.cl_title_bar) != null) {
                missingId = R.id.iv_avatar;
                ShapeableImageView ivAvatar = (ShapeableImageView) f_2.q(root, R.id.iv_avatar);
                if (ivAvatar != null) {
                    missingId = R.id.iv_back;
                    ImageView ivBack = (ImageView) f_2.q(root, R.id.iv_back);
                    if (ivBack != null) {
                        missingId = R.id.iv_vip_bg;
                        if ((ImageView) f_2.q(root, R.id.iv_vip_bg) != null) {
                            missingId = R.id.ll_avatar;
                            LinearLayout llAvatar = (LinearLayout) f_2.q(root, R.id.ll_avatar);
                            if (llAvatar != null) {
                                missingId = R.id.ll_delete_account;
                                ShapeLinearLayout llDeleteAccount = (ShapeLinearLayout) f_2.q(root, R.id.ll_delete_account);
                                if (llDeleteAccount != null) {
                                    missingId = R.id.ll_email;
                                    ShapeLinearLayout llEmail = (ShapeLinearLayout) f_2.q(root, R.id.ll_email);
                                    if (llEmail != null) {
                                        missingId = R.id.ll_nickname;
                                        ShapeLinearLayout llNickname = (ShapeLinearLayout) f_2.q(root, R.id.ll_nickname);
                                        if (llNickname != null) {
                                            missingId = R.id.ll_password;
                                            ShapeLinearLayout llPassword = (ShapeLinearLayout) f_2.q(root, R.id.ll_password);
                                            if (llPassword != null) {
                                                missingId = R.id.ll_phone;
                                                ShapeLinearLayout llPhone = (ShapeLinearLayout) f_2.q(root, R.id.ll_phone);
                                                if (llPhone != null) {
                                                    missingId = R.id.tv_device_activation;
                                                    if ((TextView) f_2.q(root, R.id.tv_device_activation) != null) {
                                                        missingId = R.id.tv_email;
                                                        TextView tvEmail = (TextView) f_2.q(root, R.id.tv_email);
                                                        if (tvEmail != null) {
                                                            missingId = R.id.tv_logout;
                                                            TextView tvLogout = (TextView) f_2.q(root, R.id.tv_logout);
                                                            if (tvLogout != null) {
                                                                missingId = R.id.tv_nickname;
                                                                TextView tvNickname = (TextView) f_2.q(root, R.id.tv_nickname);
                                                                if (tvNickname != null) {
                                                                    missingId = R.id.tv_nickname_title;
                                                                    TextView tvNicknameTitle = (TextView) f_2.q(root, R.id.tv_nickname_title);
                                                                    if (tvNicknameTitle != null) {
                                                                        missingId = R.id.tv_phone;
                                                                        TextView tvPhone = (TextView) f_2.q(root, R.id.tv_phone);
                                                                        if (tvPhone != null) {
                                                                            missingId = R.id.tv_title;
                                                                            if ((TextView) f_2.q(root, R.id.tv_title) != null) {
                                                                                return new UserInfoBinding((ConstraintLayout) root,
                                                                                        clDeviceActivation, ivAvatar, ivBack, llAvatar,
                                                                                        llDeleteAccount, llEmail, llNickname, llPassword,
                                                                                        llPhone, tvEmail, tvLogout, tvNickname,
                                                                                        tvNicknameTitle, tvPhone);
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
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Compresses the picked images with a threshold of 100 KB; each result (or the original on
     * failure) goes to callback.
     */
    public static void pickImages(UserInfoActivity activity, Context context, ArrayList list, OnKeyValueResultCallbackListener callback) {
        // Luban passes files not larger than ignoreBy's size in KB through uncompressed and
        // handles each file separately. The listener therefore fires once per source, and callback
        // gets one onCallback per image. launch runs the work asynchronously.
        Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                // The compressed file's absolute path is reported against the source path it came
                // from.
                callback.onCallback(source, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String source, Throwable e) {
                // On failure, callback receives the source with a null result path.
                callback.onCallback(source, null);
            }
        }).launch();
    }

    /** Gallery path: one image from the system gallery, compressed, to UserInfoMediaCallback. */
    public static void pickFromGallery(UserInfoActivity activity) {
        // setSelectionMode(1) is single selection. This path uses the system gallery with
        // forSystemResult, and its compression engine is UserInfoPickerCallback variant 1, where
        // the camera path uses variant 0.
        PictureSelector.create(activity).openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setCompressEngine(new UserInfoPickerCallback(activity, 1))
                .forSystemResult(new UserInfoMediaCallback(activity, 0));
    }

    /** Camera path: one photo, compressed, reporting to UserInfoListener variant 1. */
    public static void pickFromCamera(UserInfoActivity activity) {
        // No selection mode is set here. The result goes to UserInfoListener variant 1 instead of
        // the UserInfoMediaCallback the gallery path uses.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new UserInfoPickerCallback(activity, 0))
                .forResult(new UserInfoListener(activity, 1));
    }

    /** The choose-photo dialog's names for the two paths. */
    public static void openGallery(UserInfoActivity activity) {
        pickFromGallery(activity);
    }

    public static void openCamera(UserInfoActivity activity) {
        pickFromCamera(activity);
    }

    public static void uploadAvatar(UserInfoActivity activity, String filePath) {
        AccountViewModel accountViewModel = activity.viewModel;
        UserInfoMediaCallback callback = new UserInfoMediaCallback(activity, 2);
        // When StringUtils.isEmpty reports the path empty, onError2 fires on the variant-2
        // callback and no request is made.
        if (StringUtils.isEmpty(filePath)) {
            callback.onError2();
        } else {
            File file = new File(filePath);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(file, okhttp3.MediaType.parse("image/*"));
            // The part goes under form name "image" with the file's own name as its filename.
            MultipartPart part = MultipartPart.createFormData("image", file.getName(), body);
            accountViewModel.apiService.uploadPicture(part).enqueue(new UploadPicCallback(callback));
        }
    }

    public static void showPermissionDialog(UserInfoActivity userInfoActivity, String content) {
        PermissionDialog permissionDialog = userInfoActivity.permissionDialog;

        // A second call while the dialog is added is ignored, and the shown content is not
        // replaced.
        if (permissionDialog.isAdded()) return;
        permissionDialog.title = userInfoActivity.getString(R.string.permission_hint);
        permissionDialog.content = content;
        permissionDialog.show(userInfoActivity.fragmentManager(), userInfoActivity.tag);
    }

    /** Why a permission is needed, with the request to make when it is confirmed. */
    public static void showPermissionPrompt(UserInfoActivity userInfoActivity, String content, ConfirmCallback confirmCallback) {
        // Delegates to showTipDialog, so the explanation appears in the shared tip dialog with
        // cancelVisible set.
        showTipDialog(userInfoActivity, content, confirmCallback);
    }

    public static void showTipDialog(UserInfoActivity userInfoActivity, String content, ConfirmCallback confirmCallback) {
        // Unlike showTip, this clears iconRes, sets cancelVisible and always overwrites callback,
        // even with null. Because the instance is shared, a later showTip keeps this iconRes and,
        // if given a null callback, this callback.
        if (!userInfoActivity.tipDialog.isAdded()) {
            userInfoActivity.tipDialog.iconRes = 0;
            userInfoActivity.tipDialog.cancelVisible = true;
            userInfoActivity.tipDialog.title = userInfoActivity.getString(R.string.tip);
            userInfoActivity.tipDialog.message = content;
            userInfoActivity.tipDialog.callback = confirmCallback;
            userInfoActivity.tipDialog.show(userInfoActivity.fragmentManager(), userInfoActivity.tag);
        }
    }


}
