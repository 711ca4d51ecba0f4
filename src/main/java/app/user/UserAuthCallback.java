/*
 * Wraps another ApiCallback for register and login. Kind 0 (register) forwards the response
 * unchanged. Any other kind (login) first checks for a successful response with error code 0; on
 * that, it updates the shared user manager and the "user_token" preference, then forwards to next
 * in every case. Failures go to next unchanged.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.bumptech.glide.e_2;
import com.bumptech.glide.m_2;
import com.belnovel.audio.data.response.LoginResponse;

import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;

/**
 * Callback for register/login auth responses — stores token and user info
 */
public final class UserAuthCallback implements ApiCallback {
    public final ApiCallback next;
    public final int kind; // 0=register, 1 and others=login

    public UserAuthCallback(ApiCallback next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // All three branches do the same thing, so kind has no effect on failure.
        switch (kind) {
            case 0: next.onFailure(call, t); break;
            case 1: next.onFailure(call, t); break;
            default: next.onFailure(call, t); break;
        }
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder holder) {
        if (kind == 0) {
            e_2.W("UserViewModel", "registerUser response = " + holder);
            next.onResponse(call, holder);
            return;
        }
        e_2.W("UserViewModel", "login = " + holder);
        if (holder.isSuccessful()) {
            LoginResponse data = (LoginResponse) holder.secondary;
            e_2.W("UserViewModel", "login data = " + data);
            if (data != null && data.getErrorCode() == 0) {
                m_2 mgr = UserManagerHolder.userManager;
                mgr.a_5 = true;
                String token = data.getData().getToken();
                // A null token leaves the previous b and the preference untouched, while a_5 is
                // still set to true and the user info is still passed to o.
                if (token != null) {
                    mgr.b = token;
                    MultiActionHandler.getInstance().putStringPref("user_token", token);
                }
                mgr.o(data.getData().getUserInfo());
            }
        }
        // This runs after the manager update, so next sees the new state; it also runs for failed
        // logins.
        next.onResponse(call, holder);
    }
}
