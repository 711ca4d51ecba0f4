/*
 * Finishes three account requests, chosen by kind: 0 is feedback, 1 is account deletion, and any
 * other value is password change. Every call failure ends in onError2. Feedback and deletion call
 * onSuccess(true) only for error code 0, and deletion first clears the shared user manager state
 * and the stored token. Password change passes the whole CommonResponse to onSuccess whatever its
 * code.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.bumptech.glide.e_2;
import com.bumptech.glide.m_2;
import com.belnovel.audio.data.response.CommonResponse;

import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;

/**
 * Callback for feedback, account deletion and password change
 */
public final class UserActionCallback implements ApiCallback {
    public final UserCallback callback;
    public final int kind; // 0=feedback,1=delete,other=editPassword

    public UserActionCallback(UserCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        switch (kind) {
            case 0: callback.onError2(); break;
            case 1:
                e_2.W("UserViewModel", "deleteUser " + t);
                callback.onError2();
                break;
            default:
                e_2.W("UserViewModel", "editPassword " + t);
                callback.onError2();
                break;
        }
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder holder) {
        switch (kind) {
            case 0: // submitFeedback
                // Only the feedback branch checks isSuccessful; the other two branches rely on the
                // null check of holder.secondary alone.
                if (!holder.isSuccessful()) { callback.onError2(); break; }
                CommonResponse resp0 = (CommonResponse) holder.secondary;
                if (resp0 == null) { callback.onError2(); break; }
                if (resp0.getErrorCode() == 0) { callback.onSuccess(true); }
                else { e_2.y("UserViewModel", "submitFeedback error " + resp0.getMessage()); callback.onError2(); }
                break;
            case 1: // deleteUser
                e_2.W("UserViewModel", "deleteUser " + holder);
                CommonResponse resp = (CommonResponse) holder.secondary;
                if (resp == null) { callback.onError2(); break; }
                e_2.W("UserViewModel", "deleteUser response " + resp);
                if (resp.getErrorCode() == 0) {
                    m_2 mgr = UserManagerHolder.userManager;
                    // These undo what UserAuthCallback does on login, which sets a_5 to true and b
                    // to the token. Clearing them and the "user_token" preference before onSuccess
                    // means the caller already sees the cleared state.
                    mgr.a_5 = false;
                    mgr.b = "";
                    MultiActionHandler.getInstance().putStringPref("user_token", "");
                    callback.onSuccess(true);
                } else {
                    callback.onError2();
                }
                break;
            default: // editPassword
                e_2.W("UserViewModel", "editPassword " + holder);
                CommonResponse resp2 = (CommonResponse) holder.secondary;
                if (resp2 == null) { callback.onError2(); break; }
                // onSuccess runs before the error code is examined, so a rejected change still
                // arrives as success carrying the response, and callers must read getErrorCode
                // themselves.
                callback.onSuccess(resp2);
                if (resp2.getErrorCode() == 0) {
                    e_2.W("UserViewModel", "editPassword SUCCESS " + resp2.getMessage());
                } else {
                    e_2.y("UserViewModel", "editPassword error " + resp2.getMessage());
                }
                break;
        }
    }
}
