// Stand-in for Umeng's analytics (com.umeng.umsdk:common, MobclickAgent). The served classes carry
// no stack maps, so a Java VM refuses to load them, and their reports go to Umeng's servers. This
// one records each event the app reports in the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.i("MobclickAgent", eventId + " " + values);
    }
}
