/*
 * Reports a picture upload to a UserCallback. onSuccess receives the path string only when the
 * body is present with error code 0 and non-null data. Every other reply, and any transport
 * failure, calls onError2.
 */
package aichat;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import app.ui.handlers.UserInfoMediaCallback;
import com.selviro.ai.data.response.UploadFileResponse;
import logging.Logger;

// Passes the path of the uploaded picture on.
public final class UploadPicCallback implements ApiCallback {
    public final UserCallback callback;

    /**
     * A UserInfoMediaCallback is stored as a UserCallback, so that type implements UserCallback.
     */
    public UploadPicCallback(UserInfoMediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        Logger.debug("UserViewModel", "uploadPic " + response);
        UploadFileResponse data = (UploadFileResponse) response.body;
        if (data == null) {
            callback.onError2();
        } else {
            Logger.debug("UserViewModel", "uploadPic response " + data);
            if (data.getErrorCode() == 0) {
                UploadFileResponse.UploadFileData uploadData = data.getData();
                // Error code 0 with null data calls onError2, so the caller
                // still gets a reply.
                if (uploadData != null) {
                    String path = uploadData.getPath();
                    callback.onSuccess(path);
                } else {
                    callback.onError2();
                }
            } else {
                callback.onError2();
            }
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // The failure is logged under the editAvatar label, not uploadPic.
        Logger.debug("UserViewModel", "editAvatar " + t);
        callback.onError2();
    }
}
