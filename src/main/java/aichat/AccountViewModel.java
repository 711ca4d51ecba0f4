package aichat;

import androidx.lifecycle.ViewModel;

import api.OriginalSoundClient;
import api.UserApi;
import app.adapters.ApiCallback;

public final class AccountViewModel extends ViewModel {
    public final UserApi remoteApi = OriginalSoundClient.getApi();
    /** The same accounts API under the names some screens use. */
    public final UserApi apiService = remoteApi;
    public final UserApi api = remoteApi;

    public void sendVerifyCode(String phoneNumber, String areaCode, String verifyCode, String psd, ApiCallback callback) {
        // Every '+' is removed, so "+12" becomes "12".
        String phone = phoneNumber.replace("+", "");
        remoteApi.sendVerifyCode(phone, areaCode, verifyCode, psd).enqueue(callback);
    }

    /** Asks for a verification code (the code screens' other names for sendVerifyCode). */
    public void register(String areaCode, String userName, String type, String lang, ApiCallback callback) {
        sendVerifyCode(areaCode, userName, type, lang, callback);
    }

    public void sendCode(String areaCode, String userName, String type, String lang, ApiCallback callback) {
        sendVerifyCode(areaCode, userName, type, lang, callback);
    }

    /** Sets a new password with a verification code (the retrieve screen's name for it). */
    public void login(String areaCode, String userName, String vcode, String password, ApiCallback callback) {
        resetPassword(areaCode, userName, vcode, password, callback);
    }

    public void resetPassword(String phoneNumber, String areaCode, String verifyCode, String psd, ApiCallback callback) {
        String phone = phoneNumber.replace("+", "");
        // psd is transformed before sending, and the same result fills both password arguments.
        String realPsd = com.bumptech.glide.e_2.B(psd, "YOUR_PASSWORD_SALT");
        remoteApi.resetPassword(phone, areaCode, verifyCode, realPsd, realPsd).enqueue(callback);
    }
}
