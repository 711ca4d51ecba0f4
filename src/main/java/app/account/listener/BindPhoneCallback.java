/*
 * Receives the results of the phone screen's network calls and turns them into navigation or tip
 * dialogs on BandlePhoneActivity. The action code picks the call being served. For login, a
 * successful response with error code 0 opens HomeActivity and finishes the activity. Every other
 * login outcome calls i(false, false) on verifyHelper while the activity is not destroyed, then
 * shows a failure tip. For the code request, success disables the get-code button, starts the
 * activity's countDownTimer and shows a success tip; any other outcome shows a failure tip.
 */
package app.account.listener;

import androidx.fragment.app.o_2;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import databinding.BandlePhoneBinding;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.LoginResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.BandlePhoneActivity;

import app.navigation.NavigationUtils;

public final class BindPhoneCallback implements ApiCallback {

    // 0: login response, otherwise verification code response
    public final int action;
    public final BandlePhoneActivity activity;

    public BindPhoneCallback(BandlePhoneActivity bandlePhoneActivity, int i) {
        this.action = i;
        this.activity = bandlePhoneActivity;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable throwable) {
        int action = this.action;
        final BandlePhoneActivity activity = this.activity;
        switch (action) {
            // A failed login call closes the loading dialog and reports the failure, as does the
            // code request.
            case 0:
                // The isDestroyed guard keeps verifyHelper from being called on an activity that
                // has already been torn down.
                if (!activity.isDestroyed()) {
                    activity.verifyHelper.i(false, false);
                }
                activity.showTipDialog(activity.getString(R.string.login_fail), false);
                return;
            default:
                activity.showTipDialog(activity.getString(R.string.get_vcode_failed), false);
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        int action = this.action;
        int i = BandlePhoneActivity.DEFAULT_ICON_FLAG;
        final BandlePhoneActivity activity = this.activity;
        switch (action) {
            case 0:
                com.bumptech.glide.e_2.W(activity.tag, "login = " + holder);
                boolean successful = holder.isSuccessful();
                o_2 dialog = activity.verifyHelper;
                if (successful) {
                    // The body comes from holder.secondary and may be null even when the call
                    // succeeded, so a null body and a nonzero error code both fall through to the
                    // failure path below.
                    LoginResponse response = (LoginResponse) holder.secondary;
                    if (response != null && response.getErrorCode() == 0) {
                        NavigationUtils.startActivity(activity, HomeActivity.class);
                        activity.finish();
                        return;
                    }
                    if (!activity.isDestroyed()) {
                        dialog.i(false, false);
                    }
                    // A non-null body maps its error code to text through
                    // ResponseCode.getCodeString, and a null body falls back to the generic login
                    // failure string; error code 0 never gets here because it returned above.
                    activity.showTipDialog(response != null
                            ? ResponseCode.getCodeString(activity, response.getErrorCode())
                            : activity.getString(R.string.login_fail), false);
                    return;
                }
                if (!activity.isDestroyed()) {
                    dialog.i(false, false);
                }
                activity.showTipDialog(activity.getString(R.string.login_fail), false);
                return;
            default:
                if (holder.isSuccessful()) {
                    CommonResponse secondary = (CommonResponse) holder.secondary;
                    com.bumptech.glide.e_2.W(activity.tag, "sendVerifyCode = " + secondary);
                    if (secondary != null && secondary.getErrorCode() == 0) {
                        ((BandlePhoneBinding) activity.binding).tvGetCode.setEnabled(false);
                        activity.countDownTimer.start();
                        activity.showTipDialog(activity.getString(R.string.get_vcode_success), true);
                        return;
                    }
                    activity.showTipDialog(secondary != null
                            ? ResponseCode.getCodeString(activity, secondary.getErrorCode())
                            : activity.getString(R.string.get_vcode_failed), false);
                    return;
                }
                activity.showTipDialog(activity.getString(R.string.get_vcode_failed), false);
                return;
        }
    }
}
