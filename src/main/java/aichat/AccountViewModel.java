package aichat;

import androidx.lifecycle.ViewModel;

import api.OriginalSoundClient;
import api.UserApi;
import app.adapters.ApiCallback;

public final class AccountViewModel extends ViewModel {
    public final UserApi remoteApi = OriginalSoundClient.getApi();

    public void sendVerifyCode(String phoneNumber, String areaCode, String verifyCode, String psd, ApiCallback callback) {
        // Every '+' is removed, so "+12" becomes "12".
        String phone = phoneNumber.replace("+", "");
        remoteApi.sendVerifyCode(phone, areaCode, verifyCode, psd).enqueue(callback);
    }

    public void resetPassword(String phoneNumber, String areaCode, String verifyCode, String psd, ApiCallback callback) {
        String phone = phoneNumber.replace("+", "");
        // psd is transformed before sending, and the same result fills both password arguments.
        String realPsd = com.bumptech.glide.e_2.B(psd, "YOUR_PASSWORD_KEY");
        remoteApi.resetPassword(phone, areaCode, verifyCode, realPsd, realPsd).enqueue(callback);
    }
}
