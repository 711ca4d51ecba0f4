/*
 * Finishes profile edit requests chosen by kind. When the server accepts one, the submitted value
 * is copied into the object returned by UserManagerHolder.userManager.j(). Phone goes to the user
 * name; nickname, sex, location and birth go to their own fields; any other kind sets the icon
 * URL. Call failures and null bodies always end in onError2.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.bumptech.glide.e_2;
import com.belnovel.audio.data.response.CommonResponse;

import app.manager.UserManagerHolder;

/**
 * Callback for edit* methods
 */
public final class UserEditCallback implements ApiCallback {
    public final UserCallback callback;
    /**
     * This is the same string that was sent to the server. It is written locally unchanged on
     * success, so it must be the edited value itself.
     */
    public final String value;
    public final int kind; // 0=phone,1=nickname,2=gender,3=location,4=birth,other=avatar

    public UserEditCallback(UserCallback callback, String value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // Kinds other than 0 to 4 skip this switch entirely, yet every kind still reaches onError2
        // after it.
        switch (kind) {
            case 0: e_2.W("UserViewModel", "editPhone " + t); break;
            case 1: e_2.W("UserViewModel", "editNickname " + t); break;
            case 2: e_2.W("UserViewModel", "editNickname " + t); break;
            case 3: e_2.W("UserViewModel", "editNickname " + t); break;
            case 4: e_2.W("UserViewModel", "editUserBirth " + t); break;
        }
        callback.onError2();
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder holder) {
        switch (kind) {
            case 0: // editPhone
                e_2.W("UserViewModel", "editPhone " + holder);
                CommonResponse resp0 = (CommonResponse) holder.secondary;
                if (resp0 == null) { callback.onError2(); break; }
                // The phone branch passes the whole response to onSuccess before checking the
                // error code, so callers are told of success even when the number is rejected. The
                // local user name changes only for code 0.
                callback.onSuccess(resp0);
                if (resp0.getErrorCode() == 0) {
                    e_2.W("UserViewModel", "editPhone SUCCESS " + resp0.getMessage());
                    // The phone string is stored through setUserName; no separate phone field is
                    // written.
                    UserManagerHolder.userManager.j().setUserName(value);
                } else {
                    e_2.y("UserViewModel", "editPhone error " + resp0.getMessage());
                }
                break;
            case 1: // editNickname
                e_2.W("UserViewModel", "editNickname " + holder);
                CommonResponse resp1 = (CommonResponse) holder.secondary;
                if (resp1 == null) { callback.onError2(); break; }
                // Nickname, gender, location and birth follow one shape. A nonzero code goes to
                // onError2 with no local change. Code 0 writes value and only then calls
                // onSuccess(true), so the local user already holds the new value when the caller
                // is told.
                if (resp1.getErrorCode() != 0) { e_2.y("UserViewModel", "editNickname error " + resp1.getMessage()); callback.onError2(); break; }
                e_2.W("UserViewModel", "editNickname SUCCESS " + resp1.getMessage());
                UserManagerHolder.userManager.j().setNickName(value);
                callback.onSuccess(true);
                break;
            case 2: // editUserGender
                e_2.W("UserViewModel", "editUserGender " + holder);
                CommonResponse resp2 = (CommonResponse) holder.secondary;
                if (resp2 == null) { callback.onError2(); break; }
                if (resp2.getErrorCode() != 0) { e_2.y("UserViewModel", "editUserGender error " + resp2.getMessage()); callback.onError2(); break; }
                e_2.W("UserViewModel", "editUserGender SUCCESS " + resp2.getMessage());
                // Gender is stored as the raw string passed in, with no mapping.
                UserManagerHolder.userManager.j().setSex(value);
                callback.onSuccess(true);
                break;
            case 3: // editUserLocation
                e_2.W("UserViewModel", "editUserLocation " + holder);
                CommonResponse resp3 = (CommonResponse) holder.secondary;
                if (resp3 == null) { callback.onError2(); break; }
                if (resp3.getErrorCode() != 0) { e_2.y("UserViewModel", "editUserLocation error " + resp3.getMessage()); callback.onError2(); break; }
                e_2.W("UserViewModel", "editUserLocation SUCCESS " + resp3.getMessage());
                UserManagerHolder.userManager.j().setLocation(value);
                callback.onSuccess(true);
                break;
            case 4: // editUserBirth
                e_2.W("UserViewModel", "editUserBirth " + holder);
                CommonResponse resp4 = (CommonResponse) holder.secondary;
                if (resp4 == null) { callback.onError2(); break; }
                if (resp4.getErrorCode() != 0) { e_2.y("UserViewModel", "editUserBirth error " + resp4.getMessage()); callback.onError2(); break; }
                e_2.W("UserViewModel", "editUserBirth SUCCESS " + resp4.getMessage());
                UserManagerHolder.userManager.j().setBirth(value);
                callback.onSuccess(true);
                break;
            default: // editAvatar
                e_2.W("UserViewModel", "editAvatar " + holder);
                CommonResponse response = (CommonResponse) holder.secondary;
                if (response == null) { callback.onError2(); break; }
                e_2.W("UserViewModel", "editAvatar response " + holder);
                if (response.getErrorCode() == 0) {
                    // Any kind outside 0 to 4, for example 5 or -1, lands in this branch and
                    // stores value as the icon URL when the code is 0.
                    UserManagerHolder.userManager.j().setIconUrl(value);
                    callback.onSuccess(true);
                } else {
                    callback.onError2();
                }
                break;
        }
    }
}
