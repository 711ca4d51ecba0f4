package com.belnovel.audio;

import android.app.Application;
import android.content.SharedPreferences;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;

import ai.feature.FeatureAiHolder;
import analytics.AnalyticsManager;
import app.manager.ActivityStack;
import app.manager.DeviceManager;
import app.ui.binding.MultiActionHandler;
import config.SdkConfig;
import config.SdkConfigHolder;
import core.AppContext;
import drm.ToastUtils;

/**
 * The application: gives the app's holders their context before the first screen attaches, keeps
 * the open screens in ActivityStack, and, once the user agreed to the policy on an earlier run,
 * sets up the SDKs as PolicyAgreeActivity does when the user agrees.
 */
public class AudioApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.context = this;
        ToastUtils.appContext = this;
        AppContext.application = this;
        AppContext.context = this;
        com.bumptech.glide.e_2.h = this;
        registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        if (((SharedPreferences) MultiActionHandler.getInstance().payload).getBoolean("is_agree_policy", false)) {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(this, true);
            SDKInitializer.initialize(this);
            SDKInitializer.setCoordType(CoordType.BD09LL);
            DeviceManager.INSTANCE.initialize();
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            SdkConfig sdkConfig = SdkConfigHolder.config;
            sdkConfig.verboseLog = false;
            sdkConfig.debugMode = false;
            sdkConfig.enabled = true;
            AnalyticsManager.config.c = "YOUR_APP_KEY";
            AnalyticsManager.config.b = true;
            FeatureAiHolder.manager.init(this);
        }
    }
}
