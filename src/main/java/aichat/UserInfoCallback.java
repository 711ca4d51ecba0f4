/*
 * Checks the user info reply and sets the shared session's b flag to match. On error code 0 the
 * flag becomes true and the user info is passed to z; any other outcome sets it false. The caller
 * gets onSuccess with the user info or onError2.
 */
package aichat;

import anim.AnimationType;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import app.ui.handlers.UserInfoMediaCallback;
import com.selviro.ai.data.response.UserInfoResponse;
import logging.Logger;

// Updates the login state from the user info response.
public final class UserInfoCallback implements ApiCallback {
    public final UserCallback callback;

    public UserInfoCallback(UserInfoMediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        Logger.debug("UserViewModel", "getUserInfo " + response);
        if (response.isSuccessful()) {
            UserInfoResponse data = (UserInfoResponse) response.body;
            if (data == null) {
                callback.onError2();
                AnimationType.userSession.b = false;
                return;
            }
            // A body with a nonzero code logs the server message and clears the flag after
            // notifying.
            if (data.getErrorCode() != 0) {
                callback.onError2();
                Logger.debug("UserViewModel", "getUserInfo " + data.getMessage());
                AnimationType.userSession.b = false;
            } else {
                // onSuccess runs before the session is updated, so code inside it still sees the
                // previous session state.
                callback.onSuccess(data.getData().getUserInfo());
                AnimationType.userSession.b = true;
                AnimationType.userSession.z(data.getData().getUserInfo());
            }
        } else {
            callback.onError2();
            AnimationType.userSession.b = false;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        Logger.debug("UserViewModel", "getUserInfo onFailure" + t);
        // Here the flag is cleared before onError2, so the caller already sees false, unlike the
        // reply paths.
        AnimationType.userSession.b = false;
        callback.onError2();
    }
}
