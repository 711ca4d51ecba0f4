package api2;

import java.io.IOException;

import anim.AnimationType;
import api.ChatGptServices;
import api.LicenseApiHolder;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the headers each API expects, by kind: 1 the chat API's "api-key"; 2 the licence API's
 * "lang"; 3 the summary API's JSON content type; 4 the accounts API's "lang" and, once logged in,
 * the session "token".
 */
public final class HeaderInterceptor implements Interceptor {
    public final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        switch (kind) {
            case 1:
                if (ChatGptServices.apiKey != null) {
                    builder.header("api-key", ChatGptServices.apiKey);
                }
                break;
            case 2:
                builder.header("lang", LicenseApiHolder.getLanguage());
                break;
            case 3:
                builder.header("Content-Type", "application/json;charset=UTF-8");
                break;
            default:
                builder.header("lang", LicenseApiHolder.getLanguage());
                // The earphone API (kind 0) carries the earphone part's login, the others the AI part's.
                Object token = kind == 0 ? app.manager.UserManagerHolder.userManager.b : AnimationType.userSession.c;
                if (token != null && !token.toString().isEmpty()) {
                    builder.header("token", token.toString());
                }
                break;
        }
        return chain.proceed(builder.build());
    }
}
