package app.user;

import androidx.lifecycle.ViewModel;

import http.MediaTypeValue;
import http.MultipartPart;
import api2.ApiClient;
import api2.ApiService;
import app.adapters.ApiCallback;
import util.AnalyticsManager;

import java.io.File;

import okhttp3.RequestBody;
import java.util.regex.Pattern;

/**
 * View model for phone login and avatar upload
 */
public final class UserViewModel extends ViewModel {

    public final ApiService api = ApiClient.getApiService();
    /** The same API under the name the account screens' callbacks use. */
    public final ApiService repository = api;

    // ==================== Auth ====================

    /**
     * Logs in with a phone number; '+' signs are removed from it first
     */

    public void loginWithPhone(String phone, String code, String verifyCode, String userCode, ApiCallback callback) {
        // Every '+' is removed, not just a leading one, so "+123" becomes "123".
        String phoneFormat = phone.replace("+","");
        api.sendVerifyCode(phoneFormat, code, verifyCode, userCode).enqueue(callback);
    }

    // ==================== Edit Profile ====================

    public void uploadAvatar(String filePath, UserCallback callback) {
        // An invalid path fails at once through onError2 and sends no request.
        if (AnalyticsManager.isInvalid(filePath)) {
            callback.onError2();
            return;
        }
        File file = new File(filePath);
        Pattern pattern = MediaTypeValue.PATTERN;
        MediaTypeValue mediaType = MediaTypeValue.parse("image/*");
        RequestBody requestFile = RequestBody.create(file, mediaType.mediaType);
        // The file goes out in the form field "image" under its own file name.
        MultipartPart body = MultipartPart.createFormData("image", file.getName(), requestFile);
        api.uploadPicture(body).enqueue(new AvatarUploadCallback(callback));
    }
}
