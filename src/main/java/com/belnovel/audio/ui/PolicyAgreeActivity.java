/*
 * Shows the privacy consent screen: a tip text in which the privacy policy and user agreement
 * phrases become tappable, coloured spans, plus agree and disagree buttons. Agreeing stores the
 * consent flag in shared preferences. It then passes consent to the location, map, crash report,
 * feature and analytics components and starts them, before opening HomeActivity and closing both
 * the splash screen and this screen. Disagreeing closes the same two screens without storing
 * anything.
 */
package com.belnovel.audio.ui;

import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsManager;

import hb.AgreementSpan;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;

import drm.ToastUtils;

import config.SdkConfig;
import config.SdkConfigHolder;

import app.ui.binding.MultiActionHandler;
import databinding.PolicyAgreeBinding;

import ai.feature.AiFeatureManager;
import ai.feature.FeatureAiHolder;

import app.manager.ActivityStack;
import app.manager.DeviceManager;

import navigation.NavigationUtils;

import androidx.viewbinding.ViewBinding;

public class PolicyAgreeActivity extends BaseActivity<PolicyAgreeBinding> {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_policy_agree, null, false);
        int missingId = R.id.bt_agree;
        TextView btAgree = (TextView) f_2.q(view, R.id.bt_agree);
        if (btAgree != null) {
            missingId = R.id.tv_disagree;
            TextView tvDisagree = (TextView) f_2.q(view, R.id.tv_disagree);
            if (tvDisagree != null) {
                missingId = R.id.tv_policy_tip;
                // tv_policy_tip only has to exist; it is not passed into the binding.
                if (f_2.q(view, R.id.tv_policy_tip) != null) {
                    missingId = R.id.tv_privacy_policy;
                    TextView tvPrivacyPolicy = (TextView) f_2.q(view, R.id.tv_privacy_policy);
                    if (tvPrivacyPolicy != null) {
                        return new PolicyAgreeBinding((ConstraintLayout) view, btAgree, tvDisagree, tvPrivacyPolicy);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        String o = getString(R.string.privacy_policy);
        String p = getString(R.string.user_agreement);
        String k = getString(R.string.policy_agree_tip);

        // indexOf finds the first occurrence of each phrase in the tip. For a tip "Read Privacy
        // Policy and User Agreement" with o = "Privacy Policy", so = 5 and eo = 5 + 14 = 19. Both
        // phrases must occur in the tip, because a missing one gives a start of -1 and setSpan
        // then throws.
        int so=k.indexOf(o),eo=so+o.length();
        int sp=k.indexOf(p),ep=sp+p.length();
        SpannableString ss = new SpannableString(k);
        // The AgreementSpan argument, 0 or 1, is what tells the two links apart.
        ss.setSpan(new AgreementSpan(0),so,eo,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AgreementSpan(1),sp,ep,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A separate span object colours each range, because attaching the same span instance a
        // second time would move it instead of adding it.
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_19191A)),so,eo,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_19191A)),sp,ep,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod passes taps on the text to clickable spans; without it the spans
        // would be drawn but would not react to taps.
        binding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyPolicy.setText(ss);
    }

    @Override
    public final void bindListeners() {
        setClickListeners(binding.btAgree,binding.tvDisagree);
    }

    @Override
    public final void onViewClick(View v) {
        if(v.getId()==R.id.bt_agree){// 同意条例
            SharedPreferences.Editor editor = (SharedPreferences.Editor) MultiActionHandler.getInstance().editor;
            // apply updates the stored value in memory at once and writes it to disk in the
            // background, so the flag can be read right away.
            editor.putBoolean("is_agree_policy", true);
            editor.apply();
            // Consent is given to the location and map SDKs before SDKInitializer.initialize, so
            // the map SDK starts only after the user has agreed.
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(ToastUtils.appContext, true);
            SDKInitializer.initialize(ToastUtils.appContext);
            // BD09LL selects Baidu's latitude-longitude coordinate system for the map SDK.
            SDKInitializer.setCoordType(CoordType.BD09LL);
            DeviceManager.INSTANCE.initialize();
            // The third argument, false, starts crash reporting without debug mode.
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            AiFeatureManager featureManager = FeatureAiHolder.manager;
            // The config fields are set before featureManager.init runs further down.
            SdkConfig sdkConfig = SdkConfigHolder.config;
            sdkConfig.verboseLog = false;
            sdkConfig.debugMode = false;
            sdkConfig.enabled = true;
            r_2 analyticsConfig = AnalyticsManager.config;
            analyticsConfig.c = "YOUR_APP_KEY";
            analyticsConfig.b = true;
            featureManager.init(ToastUtils.appContext);
            // HomeActivity is started before the splash screen and this activity finish, so the
            // task is not left without a screen.
            NavigationUtils.startActivity(this,HomeActivity.class);
            ActivityStack.INSTANCE.finishActivity(SplashActivity.class);
            finish();
        }else if(v.getId()==R.id.tv_disagree){ // 退出应用
            // Nothing is stored on this path, so the consent flag keeps its earlier value.
            ActivityStack.INSTANCE.finishActivity(SplashActivity.class);
            finish();
        }
    }

    @Override
    public final void initView() {

    }
}
