/*
 * Shows a splash image for one second while it restores the saved login and theme. initData reads
 * the token and the user JSON from shared preferences into the user manager. When both are present
 * it asks the API for fresh user info. It then applies the saved night mode and posts the launch
 * runnable with a 1000 ms delay. Pressing back removes that pending runnable before finishing, so
 * the launch step does not run after the user has left.
 */
package com.belnovel.audio.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api2.ApiClient;

import com.galvozo.fota.c_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.m_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.response.UserInfo;
import com.belnovel.audio.ui.base.BaseActivity;

import app.ui.binding.MultiActionHandler;
import databinding.TaskDispatcher;

import app.dialog.PolicyDialog;

import json.JsonUtils;

import app.manager.UserInfoCallback;
import app.manager.UserManagerHolder;

import navigation.NavigationUtils;

import androidx.viewbinding.ViewBinding;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<TaskDispatcher> {

    /**
     * A Handler created with no arguments posts to the looper of the thread that creates it, here
     * the activity's main thread, so mLaunchRunnable runs on the UI thread.
     */
    public final Handler mDelayHandler = new Handler();
    private final PolicyDialog policyDialog = new PolicyDialog();

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView ivSplash = (ImageView) f_2.q(view, R.id.iv_splash);
        if (ivSplash == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_splash);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TaskDispatcher((ConstraintLayout) view, 0, ivSplash);
    }

    @Override
    public final void initView() {

    }

    public static final int DELAY_MILLIS_FLAG = 0;

    // Runs once the splash delay has passed
    public final c_2 mLaunchRunnable = new c_2(24, this);

    @Override
    public final void initData() {
        m_2 userManager = UserManagerHolder.manager;
        // The token falls back to an empty string when none is saved.
        userManager.b = MultiActionHandler.getInstance().getPrefString("user_token", "");
        String userInfoJson = MultiActionHandler.getInstance().getPrefString("user_info", "");
        // The parsed object is stored in userManager.c inside the condition. The request is sent
        // only when the JSON parsed to a non-null UserInfo and the token field is non-null.
        if ((userManager.c = (UserInfo) JsonUtils.parser.fromJson(UserInfo.class, userInfoJson)) != null && userManager.b != null) {
            ApiClient.getApiService().getUserInfo(((UserInfo) userManager.c).getUid()).enqueue(new UserInfoCallback(userManager));
        }
        // -1 is the value used when no night mode was saved.
        NavigationUtils.applyNightMode(((SharedPreferences) MultiActionHandler.getInstance().preferences).getInt("night_mode_sp", -1));
        mDelayHandler.postDelayed(mLaunchRunnable,1000L);
    }

    @Override
    public final void bindListeners() {

    }

    @Override
    public final void onBackPressed() {
        // 用户按下返回键，直接结束应用程序
        super.onBackPressed();
        // Removing the callback keeps the delayed launch from running after this activity has
        // finished.
        mDelayHandler.removeCallbacks(mLaunchRunnable);
        finish();
    }

}
