/*
 * Runs the later steps of the home screen's feature navigation and the device confirmation after
 * an authorization result. perform, for indices 1 to 9, stops when checkNetwork returns true;
 * otherwise it passes a new navigator numbered 10 to 18 to checkLoginThen. onReady maps those
 * indices to the feature pages, and index 10 builds a signed web URL. onActivityResult ignores the
 * index; given a non-empty result string, it shows the shared hint dialog asking the user to
 * confirm the device, with a MultiActionHandler carrying the result as its callback.
 */
package app.ui.handlers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.WebActivity;

import java.util.HashMap;

import analytics.AnalyticsManager;
import api.LicenseApiHolder;
import app.ui.binding.MultiActionHandler;
import common.StringUtils;
import app.core.AppStateHolder;
import app.core.RecordDaoProvider;
import app.dialog2.CommonDialog;
import log.Logger;
import anim.AnimationType;

public final class HomeNavigator implements ActivityResultCallback, ActionCallback2, StateCallback {
    /**
     * Decides the branch in perform and onReady. perform builds only indices 10 to 18 for onReady,
     * and onActivityResult never reads this field.
     */
    public final int actionIndex;
    public final AIHomeActivity activity;

    public HomeNavigator(AIHomeActivity activity, int index) {
        this.actionIndex = index;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        String result2 = (String) result;
        int i = AIHomeActivity.REQUEST_CODE;
        AIHomeActivity activity = this.activity;
        // A result string that StringUtils.isEmpty judges empty shows the auth-fail tip and no
        // dialog.
        if (StringUtils.isEmpty(result2)) {
            activity.showAuthTip(activity.getString(R.string.auth_fail));
            return;
        }
        activity.getClass();
        // Index 14 and the result string go into the handler that becomes the dialog's callback
        // below.
        MultiActionHandler multiActionHandler = new MultiActionHandler(activity, 14, result2);
        // The device address and name start empty and are filled only from
        // RecordDaoProvider.dao.lastDeviceInfo when it is set.
        DeviceInfo lastConnectDeviceInfo = (DeviceInfo) RecordDaoProvider.dao.lastDeviceInfo;
        String mac = "";
        String deviceName = "";
        if (lastConnectDeviceInfo != null) {
            mac = lastConnectDeviceInfo.getMac();
            deviceName = lastConnectDeviceInfo.getDeviceName();
        }
        CommonDialog commonDialog = activity.hintDialog;
        // If the hint dialog is already attached, the result is dropped and no second copy is
        // shown.
        if (commonDialog.isAdded()) {
            return;
        }
        commonDialog.title = activity.getString(R.string.tip);
        if (StringUtils.isEmpty(mac) || StringUtils.isEmpty(deviceName)) {
            // Fall back to the last known device address and its Bluetooth name
            String lastMac = (String) androidx.appcompat.widget.s_2.INSTANCE.c;
            String lastName;
            try {
                BluetoothAdapter defaultAdapter;
                BluetoothDevice remoteDevice;
                // The name falls back to "Unknown Device" when the address is invalid, when there
                // is no default adapter, remote device or name, and also when any exception is
                // thrown. The address is shown as stored even when it is invalid.
                if (!BluetoothAdapter.checkBluetoothAddress(lastMac) || (defaultAdapter = BluetoothAdapter.getDefaultAdapter()) == null
                        || (remoteDevice = defaultAdapter.getRemoteDevice(lastMac)) == null
                        || (lastName = remoteDevice.getName()) == null) {
                    lastName = "Unknown Device";
                }
            } catch (Exception e) {
                lastName = "Unknown Device";
            }
            commonDialog.message = activity.getString(R.string.auth_device_confirm_tip, lastName, lastMac);
        } else {
            // When both stored values are present they are used directly, in the same message
            // template, name first and then address.
            commonDialog.message = activity.getString(R.string.auth_device_confirm_tip, deviceName, mac);
        }
        commonDialog.callback = multiActionHandler;
        commonDialog.m(activity.getSupportFragmentManager(), activity.tag);
    }

    @Override
    public final void perform() {
        int i = this.actionIndex;
        AIHomeActivity activity = this.activity;
        switch (i) {
            case 1:
                int i2 = AIHomeActivity.REQUEST_CODE;
                // When checkNetwork returns true the chain stops here. Each case differs only in
                // the index it passes on: 1 passes 14, 2 passes 12, 3 passes 11, 4 passes 13, 5
                // passes 10, 6 passes 16, 7 passes 18, 8 passes 17, and 9 or any other value
                // passes 15.
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 14));
                return;
            case 2:
                int i3 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 12));
                return;
            case 3:
                int i4 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 11));
                return;
            case 4:
                int i5 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 13));
                return;
            case 5:
                int i6 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 10));
                return;
            case 6:
                int i7 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 16));
                return;
            case 7:
                int i8 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 18));
                return;
            case 8:
                int i9 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 17));
                return;
            // The default covers index 9 and any index not listed above.
            default:
                int i10 = AIHomeActivity.REQUEST_CODE;
                if (activity.checkNetwork()) {
                    return;
                }
                activity.checkLoginThen(new HomeNavigator(activity, 15));
                return;
        }
    }

    @Override
    public final void onReady() {
        int i = this.actionIndex;
        AIHomeActivity activity = this.activity;
        switch (i) {
            case 10:
                int i2 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                // The intent is built first but is only started once a user id and a signature are
                // ready; each early return drops it.
                Intent intent = new Intent(activity, (Class<?>) WebActivity.class);
                com.bumptech.glide.manager.r_2 session = AnimationType.userSession;
                UserInfo userInfo = session.o();
                boolean isLogin = session.b;
                String str = activity.tag;
                // Requires userSession.b to be true and session.o() to return user info. Otherwise
                // it logs and passes the log-in prompt to e_2.w0.
                if (!isLogin || userInfo == null) {
                    Logger.error(str, "jumpDeepSeekPage userInfo is null");
                    com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.please_log_in));
                    return;
                }
                String userName = userInfo.getUserName();
                String email = userInfo.getEmail();
                String openId = userInfo.getOpenId();
                String uuid = userInfo.getUuid();
                // The user id falls back, in order, to email, openId and uuid, taking the first
                // non-empty one. If all are empty it becomes the empty string, and the check below
                // stops the navigation.
                if (StringUtils.isEmpty(userName)) {
                    if (!StringUtils.isEmpty(email)) {
                        userName = email;
                    } else if (!StringUtils.isEmpty(openId)) {
                        userName = openId;
                    } else if (!StringUtils.isEmpty(uuid)) {
                        userName = uuid;
                    } else {
                        userName = "";
                    }
                }
                if (StringUtils.isEmpty(userName)) {
                    Logger.error(str, "jumpDeepSeekPage userId is null");
                    com.bumptech.glide.e_2.w0(activity, activity.getString(R.string.please_log_in));
                    return;
                }
                String language = LicenseApiHolder.getLanguage();
                // The timestamp is in whole seconds, so 12345 ms gives "12".
                String valueOf = String.valueOf(System.currentTimeMillis() / 1000);
                // Signature over the secret followed by the timestamp in seconds
                String signSource = "YOUR_DEEPSEEK_APP_SECRET" + valueOf;
                // e_2.B receives the concatenated text, with the same constant string as its
                // second argument, and its result becomes the sign parameter.
                String sign = com.bumptech.glide.e_2.B(signSource, "YOUR_DEEPSEEK_APP_SECRET");
                // shareUrlFormat receives, in order, the user id, the seconds value, the sign and
                // the language, so its placeholders must follow that order.
                String format = String.format(AppStateHolder.state.shareUrlFormat, userName, valueOf, sign, language);
                Logger.debug(str, "jumpDeepSeekPage URL = " + format);
                intent.putExtra("title", activity.getString(R.string.deepseek_title));
                intent.putExtra("url", format);
                activity.startActivity(intent);
                // Two analytics events, deepseek_enter and deepseek_use, are each sent with a
                // count of 1, and only when analytics.b is true.
                com.bumptech.glide.manager.r_2 analytics = AnalyticsManager.analytics;
                if (analytics.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) analytics.d, "deepseek_enter", map);
                }
                if (analytics.b) {
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("count", 1);
                    MobclickAgent.onEventObject((Context) analytics.d, "deepseek_use", map2);
                }
                return;
            // Indices 11 to 17 each open one feature page through AnalyticsManager.openPage. Index
            // 18 and any other unlisted value reach the default and open RecordListActivity.
            case 11:
                int i3 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, ConvTranslationActivity.class);
                return;
            case 12:
                int i4 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, VoiceTranslationActivity.class);
                return;
            case 13:
                int i5 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, FreeTalkActivity.class);
                return;
            case 14:
                int i6 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, AIDrawActivity.class);
                return;
            case 15:
                int i7 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, MachineTranslationActivity.class);
                return;
            case 16:
                int i8 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, AIChatActivity.class);
                return;
            case 17:
                int i9 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, SimulInterpActivity.class);
                return;
            default:
                int i10 = AIHomeActivity.REQUEST_CODE;
                activity.getClass();
                AnalyticsManager.openPage(activity, RecordListActivity.class);
                return;
        }
    }
}
