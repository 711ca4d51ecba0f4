/*
 * Handles the server replies of the registration screen: index 0 serves the verification-code
 * request and any other index serves the registration itself. Each path reads a CommonResponse
 * from the holder body, treats error code 0 as success and turns other codes into text with
 * ResponseCode.getCodeString. Results reach the user through showTip, and updateUserIdColor runs
 * after each change to the get-code button.
 */
package app.ui.handlers;

import com.belnovel.audio.R;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.RegisterActivity;

import databinding.RegisterBinding;
import log.Logger;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

public final class RegisterCallback implements ApiCallback {
    /**
     * 0 selects the code-request branch and anything else the registration branch, in both
     * callbacks.
     */
    public final int variantIndex;
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity, int index) {
        this.variantIndex = index;
        this.activity = activity;
    }

    @Override // app.adapters.ApiCallback
    public final void onFailure(ApiCall call, Throwable th) {
        int i = this.variantIndex;
        RegisterActivity registerActivity = this.activity;
        switch (i) {
            // A network failure during the code request shows the failure tip and re-enables the
            // get-code button so the user can ask again.
            case 0:
                Logger.debug(registerActivity.tag, "error = " + th.getMessage());
                registerActivity.showTip(registerActivity.getString(R.string.get_vcode_failed), null);
                ((RegisterBinding) registerActivity.binding).getCodeButton.setEnabled(true);
                registerActivity.updateUserIdColor();
                return;
            default:
                String string = registerActivity.getString(R.string.register_fail);
                registerActivity.showTip(string, null);
                return;
        }
    }

    @Override // app.adapters.ApiCallback
    public final void onResponse(ApiCall call, MultiTypeHolder data) {
        int i = this.variantIndex;
        RegisterActivity registerActivity = this.activity;
        switch (i) {
            case 0:
                if (data.isSuccessful()) {
                    CommonResponse commonResponse = (CommonResponse) data.body;
                    Logger.info(registerActivity.tag, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null) {
                        int errorCode = commonResponse.getErrorCode();
                        // On code 0 the button is disabled before the countdown timer starts, so
                        // this reply cannot lead to a second code request.
                        if (errorCode == 0) {
                            ((RegisterBinding) registerActivity.binding).getCodeButton.setEnabled(false);
                            registerActivity.updateUserIdColor();
                            registerActivity.verifyCodeTimer.start();
                            registerActivity.showTip(registerActivity.getString(R.string.get_vcode_success), null);
                            return;
                        }
                        // Other codes are shown as text and re-enable the button, except 2014,
                        // which leaves it disabled; for example, code 2014 shows its message with
                        // the button off.
                        registerActivity.showTip(ResponseCode.getCodeString(registerActivity, errorCode), null);
                        ((RegisterBinding) registerActivity.binding).getCodeButton.setEnabled(commonResponse.getErrorCode() != 2014);
                        registerActivity.updateUserIdColor();
                        return;
                    }
                    // A successful reply with no body changes nothing on screen.
                    return;
                }
                // An unsuccessful reply shows the failure tip and re-enables the button.
                String failed = registerActivity.getString(R.string.get_vcode_failed);
                registerActivity.showTip(failed, null);
                ((RegisterBinding) registerActivity.binding).getCodeButton.setEnabled(true);
                registerActivity.updateUserIdColor();
                return;
            default:
                if (data.isSuccessful()) {
                    CommonResponse commonResponse2 = (CommonResponse) data.body;
                    Logger.info(registerActivity.tag, "registerUser commonResponse = " + commonResponse2);
                    // Success needs a non-null body with code 0. Its tip carries an ActionCallback
                    // built with 1 and this callback, while every failure tip carries none.
                    if (commonResponse2 != null && commonResponse2.getErrorCode() == 0) {
                        registerActivity.showTip(registerActivity.getString(R.string.register_success), new ActionCallback(1, this));
                        return;
                    }
                    // A null body shows the generic register-fail text instead of a code message.
                    registerActivity.showTip(commonResponse2 != null
                            ? ResponseCode.getCodeString(registerActivity, commonResponse2.getErrorCode())
                            : registerActivity.getString(R.string.register_fail), null);
                    return;
                }
                String string = registerActivity.getString(R.string.register_fail);
                registerActivity.showTip(string, null);
                return;
        }
    }
}
