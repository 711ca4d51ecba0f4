/*
 * Handles the reply to one user profile edit request. kind picks the field of the shared session
 * to update, and value holds the new content. For avatar and nickname edits, the view model gets
 * onSuccess(true) only after error code 0, once the session has been changed. For email and phone
 * edits, it gets the whole response whatever its error code, and the session changes only for code
 * 0. A missing body or a transport failure calls onError2 for every kind.
 */
package aichat;

import anim.AnimationType;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import com.bumptech.glide.manager.r_2;
import com.selviro.ai.data.response.CommonResponse;
import logging.Logger;

// Handles the responses of the user info edit requests.
public final class EditUserCallback implements ApiCallback {
    public final int kind; // 0=phone, 1=email, 2=nickname, other=avatar
    /**
     * The new field content, written into the session only after a reply with error code 0.
     */
    public final String value;
    public final UserCallback viewModel;

    /**
     * The argument order (view model, value, kind) differs from the field order.
     */
    public EditUserCallback(UserCallback viewModel, String value, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        // Reads the shared session from AnimationType once; its o() result receives the setter
        // calls in each branch.
        r_2 session = AnimationType.userSession;
        switch (kind) {
            // The default branch covers every kind other than 0, 1 and 2, so any unknown kind is
            // handled as an avatar edit.
            default:
                Logger.debug("UserViewModel", "editAvatar " + response);
                CommonResponse editAvatarResponse = (CommonResponse) response.body;
                if (editAvatarResponse == null) {
                    viewModel.onError2();
                } else {
                    Logger.debug("UserViewModel", "editAvatar response " + response);
                    // Only error code 0 stores value as the icon URL and reports success; any
                    // other code reports onError2 and leaves the session unchanged.
                    if (editAvatarResponse.getErrorCode() == 0) {
                        session.o().setIconUrl(value);
                        viewModel.onSuccess(true);
                    } else {
                        viewModel.onError2();
                    }
                }
                break;
            case 2:
                Logger.debug("UserViewModel", "editNickname " + response);
                CommonResponse editNameResponse = (CommonResponse) response.body;
                if (editNameResponse == null) {
                    viewModel.onError2();
                } else if (editNameResponse.getErrorCode() == 0) {
                    Logger.debug("UserViewModel", "editNickname SUCCESS " + editNameResponse.getMessage());
                    session.o().setNickName(value);
                    viewModel.onSuccess(true);
                } else {
                    Logger.error("UserViewModel", "editNickname error " + editNameResponse.getMessage());
                    viewModel.onError2();
                }
                break;
            case 1:
                Logger.debug("UserViewModel", "editEmail " + response);
                CommonResponse editEmailResponse = (CommonResponse) response.body;
                if (editEmailResponse == null) {
                    viewModel.onError2();
                } else {
                    // The response goes to onSuccess before its error code is checked, so the
                    // caller has to check the code itself; a nonzero code here only logs.
                    viewModel.onSuccess(editEmailResponse);
                    if (editEmailResponse.getErrorCode() == 0) {
                        Logger.debug("UserViewModel", "editEmail SUCCESS " + editEmailResponse.getMessage());
                        session.o().setEmail(value);
                    } else {
                        Logger.error("UserViewModel", "editEmail error " + editEmailResponse.getMessage());
                    }
                }
                break;
            case 0:
                Logger.debug("UserViewModel", "editPhone " + response);
                CommonResponse editPhoneResponse = (CommonResponse) response.body;
                if (editPhoneResponse == null) {
                    viewModel.onError2();
                } else {
                    // Same as the email branch: the caller gets the response either way, and only
                    // code 0 stores value as the session user name.
                    viewModel.onSuccess(editPhoneResponse);
                    if (editPhoneResponse.getErrorCode() == 0) {
                        Logger.debug("UserViewModel", "editPhone SUCCESS " + editPhoneResponse.getMessage());
                        session.o().setUserName(value);
                    } else {
                        Logger.error("UserViewModel", "editPhone error " + editPhoneResponse.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // Every kind ends in onError2; only the default branch skips the log line.
        switch (kind) {
            default: viewModel.onError2(); break;
            case 2: Logger.debug("UserViewModel", "editNickname " + t); viewModel.onError2(); break;
            case 1: Logger.debug("UserViewModel", "editEmail " + t); viewModel.onError2(); break;
            case 0: Logger.debug("UserViewModel", "editPhone " + t); viewModel.onError2(); break;
        }
    }
}
