/*
 * Wraps a caller's ApiCallback so that login replies update the shared user session before the
 * caller sees them. For the default login and kind 0, the reply must pass isSuccessful and carry
 * error code 0. When it does, the code sets the session's b flag to true, copies the token to its
 * c field and to the "user_token" preference, and passes the user info to z. The register kind
 * only logs. In every kind the wrapped callback then receives the same call and response, and
 * failures are forwarded unchanged.
 */
package aichat;

import anim.AnimationType;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import com.bumptech.glide.manager.r_2;
import com.selviro.ai.data.response.LoginResponse;
import logging.Logger;
import app.callback2.MultiTypeDispatcher;

// Stores the session of a successful login and passes the response on.
public final class LoginCallback implements ApiCallback {
    public final int kind; // 0=thirdLogin, 1=register, other=login
    public final ApiCallback callback;

    public LoginCallback(ApiCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        r_2 userSession = AnimationType.userSession;
        switch (kind) {
            default:
                Logger.debug("UserViewModel", "login = " + response);
                // Both checks must pass, isSuccessful and then error code 0 in the body; if either
                // fails, the session stays as it was.
                if (response.isSuccessful()) {
                    LoginResponse data1 = (LoginResponse) response.body;
                    Logger.debug("UserViewModel", "login data = " + data1);
                    if (data1 != null && data1.getErrorCode() == 0) {
                        userSession.b = true;
                        String loginToken = data1.getData().getToken();
                        // A null token skips storing it, but the flag and user info are still
                        // updated, so an older token in the session and the preference stays.
                        if (loginToken != null) {
                            userSession.c = loginToken;
                            MultiTypeDispatcher.getInstance().putStringPref("user_token", loginToken);
                        }
                        userSession.z(data1.getData().getUserInfo());
                    }
                }
                // This runs after the session update, so the caller already sees the new state. It
                // also runs for rejected logins, so the caller must inspect the response itself.
                callback.onResponse(call, response);
                break;
            case 1:
                Logger.debug("UserViewModel", "registerUser response = " + response);
                // Registration does not touch the session; the caller gets the raw reply.
                callback.onResponse(call, response);
                break;
            case 0:
                // Same steps as the default login branch, for the third-party login reply.
                Logger.debug("UserViewModel", "thirdLogin = " + response);
                if (response.isSuccessful()) {
                    LoginResponse data2 = (LoginResponse) response.body;
                    Logger.debug("UserViewModel", "thirdLogin data = " + data2);
                    if (data2 != null && data2.getErrorCode() == 0) {
                        userSession.b = true;
                        String thirdToken = data2.getData().getToken();
                        if (thirdToken != null) {
                            userSession.c = thirdToken;
                            MultiTypeDispatcher.getInstance().putStringPref("user_token", thirdToken);
                        }
                        userSession.z(data2.getData().getUserInfo());
                    }
                }
                callback.onResponse(call, response);
                break;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // All three kinds forward the failure unchanged.
        switch (kind) {
            case 0: callback.onFailure(call, t); break;
            case 1: callback.onFailure(call, t); break;
            default: callback.onFailure(call, t); break;
        }
    }
}
