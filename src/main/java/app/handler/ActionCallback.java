package app.handler;

import com.belnovel.audio.ui.setting.UserInfoActivity;

import app.dialog2.ConfirmCallback;
import app.feedback.CallbackAdapter;
import app.feedback.UserInfoCallback;
import permission.PermissionListener;

/**
 * Follow-ups of account actions. Kind 5 answers a permission request: the camera permission
 * asked for a new avatar (target: the CallbackAdapter of kind 0 whose target is the profile
 * screen's UserInfoCallback); once granted, the camera opens. Kind 25 confirms the tip that the
 * AI phone number change succeeded (target: the CallbackAdapter whose target is that
 * EditPhoneActivity): the screen closes.
 */
public final class ActionCallback implements PermissionListener, ConfirmCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        // Denied: nothing opens.
        if (granted && kind == 5) {
            UserInfoActivity activity = ((UserInfoCallback) ((CallbackAdapter) target).target).activity;
            UserInfoActivity.openCamera(activity);
        }
    }

    @Override
    public void onConfirm() {
        if (kind == 25) {
            ((com.selviro.ai.ui.EditPhoneActivity) ((CallbackAdapter) target).target).finish();
        }
    }

    @Override
    public void onCancel() {
    }
}
