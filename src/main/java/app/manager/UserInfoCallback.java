/*
 * Handles the reply to a user info request. A successful reply with error code 0 sets the
 * manager's a_5 to true and passes the returned user info to its o method. A call failure sets a_5
 * to false, and every other outcome only logs.
 */
package app.manager;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import com.bumptech.glide.e_2;
import com.bumptech.glide.m_2;

import com.belnovel.audio.data.response.UserInfoResponse;

public final class UserInfoCallback implements ApiCallback {
    public final m_2 manager;

    public UserInfoCallback(m_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        e_2.W("LoginManager", "getUserInfoFromNet response = " + holder);

        // An unsuccessful holder or a nonzero error code leaves a_5 unchanged.
        if (holder.isSuccessful()) {
            UserInfoResponse response = (UserInfoResponse) holder.secondary;
            if (response == null) {
                e_2.y("LoginManager", "getUserInfoFromNet error");
                return;
            }

            e_2.W("LoginManager", "getUserInfoFromNet info  " + response);

            if (response.getErrorCode() == 0) {
                m_2 manager = this.manager;
                manager.a_5 = true;
                manager.o(response.getData().getUserInfo());
            }
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        e_2.y("LoginManager", "getUserInfoFromNet error");
        this.manager.a_5 = false;
    }
}
