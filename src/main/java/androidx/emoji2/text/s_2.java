package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import com.jieli.filebrowse.ItemLongClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.feedback.MediaCallback;
import app.login.PermissionBinding;
import app.ui.handlers.LoginRef;
import connection.HttpCall;
import http.HttpClient;
import http.RequestBuilder;

/**
 * The AI part's WeChat sign-in manager, which the build placed under this name: {@code a} tells
 * whether the WeChat API is registered, {@code b} is that API, {@code c} the app id, {@code d} the
 * app secret and {@code e} the login screens waiting for the outcome. After WeChat returns an
 * access token, {@link #a(s_2, String, String)} fetches the user's profile; {@link #e(PermissionBinding)}
 * and {@link #d(String)} hand the outcome to the waiting screens on the main thread.
 */
public final class s_2 {
    public boolean a;
    public IWXAPI b;
    public Object c;
    public Object d;
    public Object e = new CopyOnWriteArraySet<LoginRef>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Fetches the WeChat profile of the signed-in user; the answer comes back to {@link #e} or {@link #d}. */
    public static void a(s_2 manager, String accessToken, String openId) {
        String url = System.getProperty("wechat.api.url", "https://api.weixin.qq.com")
                + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        HttpClient client = new HttpClient();
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        new HttpCall(client, builder.build(), false).enqueue(new MediaCallback(13, manager));
    }

    /** WeChat sign-in failed: each waiting login screen shows the reason. */
    public final void d(String message) {
        for (LoginRef listener : listeners()) {
            mainHandler.post(new ItemLongClickListener(listener, 14, message));
        }
    }

    /** WeChat sign-in succeeded: each waiting login screen signs in with the WeChat profile. */
    public final void e(PermissionBinding user) {
        for (LoginRef listener : listeners()) {
            mainHandler.post(() -> listener.onWeChatUser(user));
        }
    }

    @SuppressWarnings("unchecked")
    private Set<LoginRef> listeners() {
        return (Set<LoginRef>) e;
    }
}
