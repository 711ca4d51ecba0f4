/*
 * Runs one of two click actions on an AuthPayActivity, picked by the kind given at construction.
 * Kind 0 records a payment-click analytics event and then starts payment. Every other kind takes
 * the string held by the activity's view model and opens it with a VIEW intent.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.AuthPayActivity;

import java.util.HashMap;

import aichat.AuthPayViewModel;
import analytics.AnalyticsManager;
import app.task.BaseTask;
import logging.Logger;
import com.blankj.utilcode.util.StringUtils;

public final class AuthPayClickAction extends BaseTask {
    public final int kind;
    public final AuthPayActivity activity;

    public AuthPayClickAction(AuthPayActivity authPayActivity, int kind) {
        this.kind = kind;
        this.activity = authPayActivity;
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        AuthPayActivity authPayActivity = this.activity;
        // Only kind 0 is handled on its own; every other value takes the default branch.
        switch (kind) {
            case 0:
                com.bumptech.glide.manager.r_2 state = AnalyticsManager.state;
                // The analytics event is sent only while the flag b on the shared
                // AnalyticsManager.state is true, but startPay runs either way.
                if (state.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) state.d, "device_activation_payment_click", map);
                }
                authPayActivity.startPay();
                return;
            default:
                AuthPayViewModel authPayViewModel = authPayActivity.viewModel;
                // The holder is created on demand so the read below never dereferences null; an
                // empty string makes the click do nothing.
                if (authPayViewModel.orderInfoLive == null) {
                    authPayViewModel.orderInfoLive = new androidx.lifecycle.c0_2();
                }
                String str = (String) authPayViewModel.orderInfoLive.d();
                if (!StringUtils.isEmpty(str) && !StringUtils.isEmpty(str)) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    try {
                        authPayActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Logger.i("AppUtil", "jumpWebBrowser Exception");
                        return;
                    }
                }
                return;
        }
    }
}
