// Stand-in for the WeChat app on the phone, as far as WeChat Pay (a billing service) goes: what the
// served WeChat OpenSDK looks for (package com.tencent.mm with the signing certificate the SDK checks,
// the SDK level and pay entry in its meta-data), and a pay request answered as WeChat does when the
// user does not pay: the app's WXPayEntryActivity gets a PayResp, cancelled (-2). Only a test's own
// call (install(code)) may make it report another code; the server's order stays unpaid.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatApp {
    static final String PACKAGE = "com.tencent.mm";
    static final String PAY_ENTRY = PACKAGE + ".PayEntryActivity";
    private static int answer;

    private WeChatApp() {
    }

    /** WeChat installed on the phone; it answers pay requests as cancelled. */
    public static void install() {
        install(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** WeChat installed, answering pay requests with this code (a test's own call only). */
    public static void install(int errCode) {
        answer = errCode;
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        try {
            java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            info.signatures = new Signature[] {new Signature((String) cert.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(new ComponentName(PACKAGE, PAY_ENTRY));
    }

    /** An intent the app handed to another app: a pay request to an installed WeChat gets its answer. */
    static void take(Intent intent) {
        ComponentName to = intent.getComponent();
        if (to == null || !to.getClassName().equals(PAY_ENTRY)
                || intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        try {
            Host.app().getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        PayResp resp = new PayResp();
        resp.errCode = answer;
        resp.prepayId = intent.getStringExtra("_wxapi_payreq_prepayid");
        resp.extData = intent.getStringExtra("_wxapi_payreq_extdata");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String app = intent.getStringExtra("_mmessage_appPackage");
        String content = "weixin://pay?prepayid=" + resp.prepayId;
        Intent back = new Intent().putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, PACKAGE));
        // The app's entry for pay results, where WeChat sends them.
        Host.app().startActivity(back.setClassName(app, app + ".wxapi.WXPayEntryActivity"));
    }
}
