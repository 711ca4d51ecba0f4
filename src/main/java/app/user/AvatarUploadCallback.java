/*
 * Handles the reply to the multipart avatar upload that UserViewModel.uploadAvatar sends. A call
 * failure, a null UploadFileResponse, a nonzero error code or missing data all end in onError2.
 * Only error code 0 with data hands the uploaded path to onSuccess.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.bumptech.glide.e_2;
import com.belnovel.audio.data.response.UploadFileResponse;

/**
 * Callback for the avatar picture upload; passes the uploaded path on
 */
public final class AvatarUploadCallback implements ApiCallback {
    public final UserCallback callback;

    public AvatarUploadCallback(UserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        e_2.W("UserViewModel", "editAvatar " + t);
        callback.onError2();
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder holder) {
        e_2.W("UserViewModel", "uploadPic " + holder);
        UploadFileResponse picResponse = (UploadFileResponse) holder.secondary;
        // With no parsed body there is no error code to check, so this is a failure.
        if (picResponse == null) { callback.onError2(); return; }
        e_2.W("UserViewModel", "uploadPic response " + picResponse);
        if (picResponse.getErrorCode() == 0) {
            UploadFileResponse.UploadFileData picData = picResponse.getData();
            if (picData != null) {
                callback.onSuccess(picData.getPath());
            } else {
                callback.onError2();
            }
        }
        else  {
            callback.onError2();
        }
    }
}
