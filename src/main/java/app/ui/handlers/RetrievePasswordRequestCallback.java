/*
 * Handles the two server calls made from the recovery screen, chosen by the action code: 0 for the
 * verification code request and any other value for the password reset. A call counts as
 * successful only when the response reports success and its body has error code 0. Otherwise a tip
 * shows either the error text mapped from the code or a generic failure message. For code requests
 * the callback also sets the enabled state of the view the click handler disabled, calling
 * updateUserIdColor after each change.
 */
package app.ui.handlers;

import com.belnovel.audio.R;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.ui.RetrievePasswordActivity;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import databinding.RetrievePasswordBinding;
import app.log.Logger;

public final class RetrievePasswordRequestCallback implements ApiCallback {

    private final int action;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordRequestCallback(RetrievePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiCall apiCall, Throwable e) {
        // On a call failure, the code request logs the message and re-enables the view so the user
        // can ask again. The reset only shows a failure tip.
        switch (action) {
            case 0:
                Logger.e(activity.TAG, "error = " + e.getMessage());
                activity.showTip(activity.getString(R.string.get_vcode_failed), null);
                ((RetrievePasswordBinding) activity.binding).e.setEnabled(true);
                activity.updateUserIdColor();
                break;
            default:
                String retrievePasswordFail = activity.getString(R.string.retrieve_password_fail);
                activity.showTip(retrievePasswordFail, null);
                break;
        }
    }

    @Override
    public void onResponse(ApiCall apiCall, MultiTypeHolder response) {
        switch (action) {
            case 0:
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = (CommonResponse) response.secondary;
                    int i = RetrievePasswordActivity.DEFAULT_MODE;
                    Logger.i(activity.TAG, "sendVerifyCode = " + commonResponse);
                    // A null body shows no tip and leaves the view disabled.
                    if (commonResponse != null) {
                        int code = commonResponse.getErrorCode();
                        // Error code 0 means the code was sent, so the countdown starts and the
                        // success tip shows. The button stays disabled until the countdown ends,
                        // and updateUserIdColor follows each change.
                        if (code == 0) {
                            ((RetrievePasswordBinding) activity.binding).e.setEnabled(false);
                            activity.updateUserIdColor();
                            activity.vcodeTimer.start();
                            activity.showTip(activity.getString(R.string.get_vcode_success), null);
                            ((RetrievePasswordBinding) activity.binding).e.setEnabled(false);
                            activity.updateUserIdColor();
                        } else {
                            // Any other error code shows its mapped text. The view is re-enabled
                            // unless the code is 2014, which keeps it disabled.
                            activity.showTip(ResponseCode.getCodeString(activity, code), null);
                            ((RetrievePasswordBinding) activity.binding).e.setEnabled(code != 2014);
                            activity.updateUserIdColor();
                        }
                    }
                } else {
                    // An unsuccessful response is handled like a call failure: tip, re-enable,
                    // colour update.
                    String loginFail = activity.getString(R.string.get_vcode_failed);
                    activity.showTip(loginFail, null);
                    ((RetrievePasswordBinding) activity.binding).e.setEnabled(true);
                    activity.updateUserIdColor();
                }
                break;
            default:
                if (response.isSuccessful()) {
                    CommonResponse commonResponse2 = (CommonResponse) response.secondary;
                    // The reset counts as done only for a non-null body with error code 0.
                    // Dismissing the success tip runs MultiCallback 2.
                    if (commonResponse2 == null || commonResponse2.getErrorCode() != 0) {
                        // A null body falls back to the generic failure text. Otherwise the error
                        // code is mapped through ResponseCode.getCodeString.
                        String code2 = commonResponse2 == null
                                ? activity.getString(R.string.retrieve_password_fail)
                                : ResponseCode.getCodeString(activity, commonResponse2.getErrorCode());
                        activity.showTip(code2, null);
                    } else {
                        String retrievePasswordSucee = activity.getString(R.string.retrieve_password_success);
                        // MultiCallback 2 receives this callback, whose activity field is public.
                        MultiCallback dismissAction = new MultiCallback(2, this);
                        activity.showTip(retrievePasswordSucee, dismissAction);
                    }
                } else {
                    // An unsuccessful response shows the generic failure tip only.
                    String retrievePasswordFail2 = activity.getString(R.string.retrieve_password_fail);
                    activity.showTip(retrievePasswordFail2, null);
                }
                break;
        }
    }
}
