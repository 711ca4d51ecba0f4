/*
 * Handles the two server replies of the password-change screen: index 0 serves the
 * verification-code request and any other index serves the password change itself. Both paths read
 * a CommonResponse from the holder body, treat error code 0 as success and turn any other code
 * into text with ResponseCode.getCodeString. Every outcome reaches the user through the activity's
 * showTip.
 */
package app.ui.handlers;

import com.belnovel.audio.R;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.EditPasswordActivity;

import databinding.ActivityEditPasswordBinding;
import app.feedback.CallbackAdapter;
import log.Logger;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

public final class EditPasswordCallback implements ApiCallback {
    /**
     * Picks the branch in both callbacks: 0 for the code request, anything else for the change
     * request. It is fixed at construction.
     */
    public final int variantIndex;
    public final EditPasswordActivity activity;

    public EditPasswordCallback(EditPasswordActivity activity, int index) {
        this.variantIndex = index;
        this.activity = activity;
    }

    @Override // app.adapters.ApiCallback
    public final void onFailure(ApiCall call, Throwable th) {
        int i = this.variantIndex;
        EditPasswordActivity editPasswordActivity = this.activity;
        // A network failure only shows a tip here. The get-code button is not re-enabled, so it
        // keeps whatever state the activity gave it before the call.
        switch (i) {
            case 0:
                Logger.debug(editPasswordActivity.tag, "error = " + th.getMessage());
                editPasswordActivity.showTip(editPasswordActivity.getString(R.string.get_vcode_failed), null);
                return;
            default:
                String string = editPasswordActivity.getString(R.string.modification_failed);
                editPasswordActivity.showTip(string, null);
                return;
        }
    }

    @Override // app.adapters.ApiCallback
    public final void onResponse(ApiCall call, MultiTypeHolder data) {
        int i = this.variantIndex;
        EditPasswordActivity editPasswordActivity = this.activity;
        switch (i) {
            case 0:
                if (data.isSuccessful()) {
                    CommonResponse commonResponse = (CommonResponse) data.body;
                    Logger.info(editPasswordActivity.tag, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null) {
                        int errorCode = commonResponse.getErrorCode();
                        // On code 0 the button is disabled before the timer starts, so a second
                        // code request cannot be sent from this reply.
                        if (errorCode == 0) {
                            ((ActivityEditPasswordBinding) editPasswordActivity.binding).getCodeButton.setEnabled(false);
                            editPasswordActivity.updateButtonColor();
                            editPasswordActivity.verifyCodeTimer.start();
                            editPasswordActivity.showTip(editPasswordActivity.getString(R.string.get_vcode_success), null);
                            ((ActivityEditPasswordBinding) editPasswordActivity.binding).getCodeButton.setEnabled(false);
                            editPasswordActivity.updateButtonColor();
                            return;
                        }
                        // Any other code is shown as text. The button is enabled again for every
                        // code except 2014, which leaves it disabled; for example, code 2014 shows
                        // its message and keeps the button off.
                        editPasswordActivity.showTip(ResponseCode.getCodeString(editPasswordActivity, errorCode), null);
                        ((ActivityEditPasswordBinding) editPasswordActivity.binding).getCodeButton.setEnabled(errorCode != 2014);
                        editPasswordActivity.updateButtonColor();
                        return;
                    }
                    // A successful reply with no body shows nothing and leaves the button as it
                    // was.
                    return;
                }
                // An unsuccessful reply re-enables the button so the user can retry.
                String failed = editPasswordActivity.getString(R.string.get_vcode_failed);
                editPasswordActivity.showTip(failed, null);
                ((ActivityEditPasswordBinding) editPasswordActivity.binding).getCodeButton.setEnabled(true);
                editPasswordActivity.updateButtonColor();
                return;
            default:
                if (data.isSuccessful()) {
                    CommonResponse commonResponse2 = (CommonResponse) data.body;
                    // Only a non-null body with code 0 counts as success. Its tip gets a
                    // CallbackAdapter built with 20 and this callback, while every failure tip
                    // gets no follow-up.
                    if (commonResponse2 != null && commonResponse2.getErrorCode() == 0) {
                        String string = editPasswordActivity.getString(R.string.modification_successful);
                        CallbackAdapter callbackAdapter = new CallbackAdapter(20, this);
                        editPasswordActivity.showTip(string, callbackAdapter);
                        return;
                    }
                    // A null body falls back to the generic modification-failed text instead of a
                    // code message.
                    String codeString2 = commonResponse2 != null
                            ? ResponseCode.getCodeString(editPasswordActivity, commonResponse2.getErrorCode())
                            : editPasswordActivity.getString(R.string.modification_failed);
                    editPasswordActivity.showTip(codeString2, null);
                    return;
                }
                String string2 = editPasswordActivity.getString(R.string.modification_failed);
                editPasswordActivity.showTip(string2, null);
                return;
        }
    }
}
