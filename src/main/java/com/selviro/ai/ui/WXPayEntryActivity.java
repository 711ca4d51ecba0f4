/*
 * Receives payment results from the WeChat open SDK and passes each one to every payment screen
 * waiting in the a_5 map of ViewModelFactoryHolder.factory. For each waiting screen it logs the
 * code, removes the screen's entry, clears its waiting flag and cancels its timeout runnable. Then
 * it branches on errCode: 0 starts polling the order state, while -2 and every other code post a
 * different AuthPayRunnable mode after 500 ms.
 */
package com.selviro.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.lifecycle.b0_2;

import app.ui.binding.MultiActionHandler;
import analytics.AnalyticsManager;
import app.device.ui.MultiCallback;
import app.core.AppStateHolder;
import app.core.ViewModelFactoryHolder;
import app.ui.handlers.AuthPayParams;
import app.ui.handlers.AuthPayRunnable;
import logging.Logger;
import text.StringUtils;
import threading.HandlerHolder;
import aichat.AuthPayViewModel;
import aichat.OrderPollTimer;

import com.bumptech.glide.manager.r_2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collection;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStateHolder.state.getClass();
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Closes this screen before handling the result; finish only schedules the close.
        finish();
        Logger.debug("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        // Only type 5 responses are forwarded, and other types are only logged above.
        if (resp.getType() == 5) {
            b0_2 listeners = ViewModelFactoryHolder.factory;
            // 通知所有等待支付结果的页面
            for (AuthPayParams params : (Collection<AuthPayParams>) listeners.a_5.values()) {
                String orderNo = params.orderNo;
                AuthPayActivity activity = params.activity;
                activity.getClass();
                BaseResp payResp = resp;
                int errCode = payResp.errCode;
                String message = "onEvent: type = 100, code = " + errCode + ", msg = " + payResp.errStr;
                String tag = activity.tag;
                Logger.info(tag, message);
                // The map is keyed by the screen's tag, so this removal stops the screen from
                // being notified again.
                ViewModelFactoryHolder.factory.a_5.remove(tag);
                activity.waitingForPay = false;
                Handler mainHandler = HandlerHolder.mainHandler;
                // Removing the pending timeout keeps it from firing after a real result has
                // arrived.
                mainHandler.removeCallbacks(activity.timeoutRunnable);
                if (errCode == 0) {
                    AuthPayViewModel payViewModel = activity.viewModel;
                    MultiCallback onPayState = new MultiCallback(21, activity);
                    // With an empty order number nothing is polled. The error is logged and the
                    // loop moves on, so this screen gets no further callback from here.
                    if (StringUtils.isEmpty(orderNo)) {
                        payViewModel.getClass();
                        Logger.error("AuthPayViewModel", "checkOrderPayState error");
                        continue;
                    }
                    // Any earlier timer is cancelled, and finished is reset, so only one
                    // OrderPollTimer polls the order at a time.
                    CountDownTimer timer = payViewModel.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    payViewModel.finished = false;
                    (payViewModel.timer = new OrderPollTimer(payViewModel, orderNo, onPayState)).start();
                    continue;
                }
                r_2 reporter = AnalyticsManager.reporter;
                // Both a cancel (-2) and any other non-zero code call reporter.u(). They then post
                // AuthPayRunnable in mode 1 and mode 2 respectively, each 500 ms later on the main
                // thread.
                if (errCode == -2) {
                    reporter.u();
                    mainHandler.postDelayed(new AuthPayRunnable(activity, 1), 500L);
                    continue;
                }
                reporter.u();
                mainHandler.postDelayed(new AuthPayRunnable(activity, 2), 500L);
            }
        }
    }

}
