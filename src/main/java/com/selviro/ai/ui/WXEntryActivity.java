/*
 * Receives login results from the WeChat open SDK. On create, and again on each new intent, the
 * intent is passed to the SDK, which calls back onReq or onResp. onResp closes the screen at once
 * and handles only auth responses (type 1). A refusal (-4), a cancel (-2) or any other non-zero
 * code each passes a message to the login manager's d. A zero code starts an asynchronous HTTP
 * request that exchanges the returned code, and the login manager handles its result.
 */
package com.selviro.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;
import androidx.emoji2.text.s_2;

import connection.HttpCall;
import app.core.AppStateHolder;
import core.ThirdLoginHolder;
import app.feedback.CallbackAdapter;
import http.HttpClient;
import http.RequestBuilder;
import logging.Logger;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调 Activity。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStateHolder.state.getClass();
        // Created with a null app id, then asked to dispatch the launching intent to this handler.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest result rather than the one
        // that first launched the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        Logger.debug("WXEntryActivity", "onReq " + req);
    }

    @Override
    public final void onResp(BaseResp resp) {
        // finish only schedules the close, so the rest of the method still runs.
        finish();

        Logger.debug("WXEntryActivity", "onResp " + resp);

        s_2 loginManager = ThirdLoginHolder.manager;
        loginManager.getClass();
        if (resp.getType() == 1) {
            int errCode = resp.errCode;
            if (errCode != -4) {
                if (errCode != -2) {
                    if (errCode != 0) {
                        Logger.debug("ThirdLoginManager", "\u6388\u6743\u5931\u8d25");
                        loginManager.d("\u5fae\u4fe1\u6388\u6743\u5931\u8d25");
                    } else {
                        // Type 1 responses are read as SendAuth.Resp to get their authorization
                        // code.
                        String code = ((SendAuth.Resp) resp).code;
                        Logger.debug("ThirdLoginManager", "code received");
                        // 用授权 code 换取 access_token
                        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + (String) loginManager.c
                                + "&secret=" + (String) loginManager.d + "&code=" + code
                                + "&grant_type=authorization_code";
                        HttpClient client = new HttpClient();
                        RequestBuilder builder = new RequestBuilder();
                        builder.url(url);
                        var request = builder.build();
                        // The request is enqueued rather than run on this thread. Its outcome goes
                        // to CallbackAdapter in mode 13, which holds the login manager.
                        new HttpCall(client, request, false).enqueue(new CallbackAdapter(13, loginManager));
                    }
                } else {
                    Logger.debug("ThirdLoginManager", "\u7528\u6237\u53d6\u6d88\u6388\u6743");
                    loginManager.d("\u5fae\u4fe1\u7528\u6237\u53d6\u6d88\u6388\u6743");
                }
            } else {
                Logger.debug("ThirdLoginManager", "\u7528\u6237\u62d2\u7edd\u6388\u6743");
                loginManager.d("\u5fae\u4fe1\u7528\u6237\u62d2\u7edd\u6388\u6743");
            }
        }
    }

}
