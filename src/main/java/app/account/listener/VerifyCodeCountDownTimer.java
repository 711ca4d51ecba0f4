/*
 * Drives the get-code button countdown for eleven account screens from one CountDownTimer
 * subclass, with the action code picking the screen. On each tick the screen's tvGetCode text is
 * set to the whole seconds remaining. On finish the button is re-enabled and its label reset to
 * the get-code string. Every branch except 5 reads the screen's binding first and does nothing
 * when it is null, so a tick or finish that arrives after the binding is cleared changes no view.
 * Actions 6 to 10 and the default also run a screen refresh on finish and use a different seconds
 * string.
 */
package app.account.listener;

import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.BandlePhoneActivity;
import com.belnovel.audio.ui.account.EditEmailActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.account.RegisterActivity;
import com.belnovel.audio.ui.account.RetrievePasswordActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditPasswordActivity;

import databinding.ActivityBindPhoneBinding;
import databinding.ActivityEditEmailBinding;
import databinding.ActivityEditPasswordBinding;
import databinding.ActivityEditPhoneBinding;
import databinding.BandlePhoneBinding;
import databinding.EditEmailBinding;
import app.ui.binding.EditPhoneBinding;
import app.ui.binding.RegisterBinding;
import app.ui.binding.RetrievePasswordBinding;

/**
 * One timer class serves many screens. The action must match the runtime type of the target, or
 * the cast in its branch throws ClassCastException. Values above 10, and negative ones, fall to
 * the default branch and expect the com.selviro.ai.ui RetrievePasswordActivity.
 */
public final class VerifyCodeCountDownTimer extends CountDownTimer {

    // Selects which screen's get-code button the timer updates; 5 drives a CaptureButton
    public final int action;
    /**
     * The screen whose binding the timer updates, typed only as KeyEvent.Callback; each branch
     * casts it to the concrete activity its action expects.
     */
    public final KeyEvent.Callback target;

    /**
     * millisInFuture and countDownInterval go straight to CountDownTimer, while target and action
     * are fixed here and never change, so one instance serves one screen for its whole life.
     */
    public VerifyCodeCountDownTimer(KeyEvent.Callback callback, long millisInFuture, long countDownInterval, int i) {
        super(millisInFuture, countDownInterval);
        this.action = i;
        this.target = callback;
    }

    /**
     * Runs when the countdown reaches its end and restores the get-code button. CountDownTimer
     * skips it after cancel, so a cancelled countdown leaves the button as the last tick left it.
     */
    @Override
    public void onFinish() {
        int action = this.action;
        KeyEvent.Callback callback = this.target;
        switch (action) {
            case 0:
                BandlePhoneActivity bandlePhoneActivity = (BandlePhoneActivity) callback;
                BandlePhoneBinding bandlePhoneBinding = (BandlePhoneBinding) bandlePhoneActivity.binding;
                // A null binding means the screen's views are gone, and the timer then finishes
                // without touching anything.
                if (bandlePhoneBinding != null) {
                    // Re-enabling undoes the setEnabled(false) done in BindPhoneCallback when the
                    // code was sent, so the button becomes tappable again only after the full
                    // countdown.
                    bandlePhoneBinding.tvGetCode.setEnabled(true);
                    ((BandlePhoneBinding) bandlePhoneActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 1:
                // Action 1 targets the com.belnovel EditEmailActivity, not the com.selviro one
                // that action 7 expects; the two share a simple name, so the imports decide which
                // class a branch casts to.
                EditEmailActivity editEmailActivity = (EditEmailActivity) callback;
                EditEmailBinding editEmailBinding = (EditEmailBinding) editEmailActivity.binding;
                if (editEmailBinding != null) {
                    editEmailBinding.tvGetCode.setEnabled(true);
                    ((EditEmailBinding) editEmailActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 2:
                // Action 2 pairs the com.belnovel EditPhoneActivity with
                // app.ui.binding.EditPhoneBinding, while action 9 uses the com.selviro class and
                // ActivityEditPhoneBinding.
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) callback;
                int i3 = EditPhoneActivity.INITIAL_VALUE;
                EditPhoneBinding editPhoneBinding = (EditPhoneBinding) editPhoneActivity.binding;
                if (editPhoneBinding != null) {
                    editPhoneBinding.tvGetCode.setEnabled(true);
                    ((EditPhoneBinding) editPhoneActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 3:
                // Action 3 pairs the com.belnovel RegisterActivity with
                // app.ui.binding.RegisterBinding, while action 10 uses the fully qualified
                // com.selviro class with databinding.RegisterBinding.
                RegisterActivity registerActivity = (RegisterActivity) callback;
                int i4 = RegisterActivity.INITIAL_VALUE;
                RegisterBinding registerBinding = (RegisterBinding) registerActivity.binding;
                if (registerBinding != null) {
                    registerBinding.tvGetCode.setEnabled(true);
                    ((RegisterBinding) registerActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 4:
                // Action 4 is the com.belnovel RetrievePasswordActivity; the com.selviro class of
                // the same name is reached only through the default branch.
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) callback;
                int i5 = RetrievePasswordActivity.INITIAL_VALUE;
                RetrievePasswordBinding retrievePasswordBinding = (RetrievePasswordBinding) retrievePasswordActivity.binding;
                if (retrievePasswordBinding != null) {
                    retrievePasswordBinding.tvGetCode.setEnabled(true);
                    ((RetrievePasswordBinding) retrievePasswordActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 5:
                // The CameraX capture button's finish: left out of the build, see VerifyCodeCountDownTimerLeftOut.
                return;
            case 6:
                // From action 6 on, finish also calls a screen-specific refresh after enabling the
                // button and before resetting the label, so the refresh runs with tvGetCode
                // already enabled.
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) callback;
                ActivityBindPhoneBinding bindPhoneBinding = (ActivityBindPhoneBinding) bindPhoneActivity.binding;
                if (bindPhoneBinding != null) {
                    bindPhoneBinding.tvGetCode.setEnabled(true);
                    // updateButtonState is static on BindPhoneActivity and takes the activity as
                    // its argument, unlike the instance method used for action 8.
                    BindPhoneActivity.updateButtonState(bindPhoneActivity);
                    ((ActivityBindPhoneBinding) bindPhoneActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 7:
                // Action 7 names the com.selviro EditEmailActivity in full because the
                // com.belnovel class of that name is imported for action 1.
                com.selviro.ai.ui.EditEmailActivity editEmailActivity2 = (com.selviro.ai.ui.EditEmailActivity) callback;
                ActivityEditEmailBinding activityEditEmailBinding = (ActivityEditEmailBinding) editEmailActivity2.binding;
                if (activityEditEmailBinding != null) {
                    activityEditEmailBinding.tvGetCode.setEnabled(true);
                    com.selviro.ai.ui.EditEmailActivity.updateButtonState(editEmailActivity2);
                    ((ActivityEditEmailBinding) editEmailActivity2.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 8:
                // Action 8 uses the imported com.selviro EditPasswordActivity, whose
                // updateButtonColor is called as an instance method.
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) callback;
                ActivityEditPasswordBinding activityEditPasswordBinding = (ActivityEditPasswordBinding) editPasswordActivity.binding;
                if (activityEditPasswordBinding != null) {
                    activityEditPasswordBinding.tvGetCode.setEnabled(true);
                    editPasswordActivity.updateButtonColor();
                    ((ActivityEditPasswordBinding) editPasswordActivity.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 9:
                // Action 9 calls the static updateConfirmButtonColor with the activity rather than
                // an instance method.
                com.selviro.ai.ui.EditPhoneActivity editPhoneActivity2 = (com.selviro.ai.ui.EditPhoneActivity) callback;
                ActivityEditPhoneBinding activityEditPhoneBinding = (ActivityEditPhoneBinding) editPhoneActivity2.binding;
                if (activityEditPhoneBinding != null) {
                    activityEditPhoneBinding.tvGetCode.setEnabled(true);
                    com.selviro.ai.ui.EditPhoneActivity.updateConfirmButtonColor(editPhoneActivity2);
                    ((ActivityEditPhoneBinding) editPhoneActivity2.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            case 10:
                // Action 10 and the default both refresh through updateUserIdColor on the activity
                // itself.
                com.selviro.ai.ui.RegisterActivity registerActivity2 = (com.selviro.ai.ui.RegisterActivity) callback;
                databinding.RegisterBinding activityRegisterBinding = (databinding.RegisterBinding) registerActivity2.binding;
                if (activityRegisterBinding != null) {
                    activityRegisterBinding.tvGetCode.setEnabled(true);
                    registerActivity2.updateUserIdColor();
                    ((databinding.RegisterBinding) registerActivity2.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
            default:
                // The default has no fixed code, so a screen added to this switch needs its own
                // case placed before default, in both onFinish and onTick.
                com.selviro.ai.ui.RetrievePasswordActivity retrievePasswordActivity2 = (com.selviro.ai.ui.RetrievePasswordActivity) callback;
                databinding.RetrievePasswordBinding activityRetrievePasswordBinding = (databinding.RetrievePasswordBinding) retrievePasswordActivity2.binding;
                if (activityRetrievePasswordBinding != null) {
                    activityRetrievePasswordBinding.tvGetCode.setEnabled(true);
                    retrievePasswordActivity2.updateUserIdColor();
                    ((databinding.RetrievePasswordBinding) retrievePasswordActivity2.binding).tvGetCode.setText(R.string.get_vcode);
                    return;
                }
                return;
        }
    }

    /**
     * Runs at each interval while time remains. The milliseconds left are divided by 1000 with
     * integer division, so the seconds shown round down: 60,000 ms shows 60 and 59,400 ms shows
     * 59. Each branch changes only the text and leaves the enabled state to whoever started the
     * timer.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        int action = this.action;
        KeyEvent.Callback callback = this.target;
        switch (action) {
            case 0:
                // Dividing before the cast means the int holds seconds, so overflow would need
                // more than Integer.MAX_VALUE seconds left.
                int i = (int) (millisUntilFinished / 1000);
                BandlePhoneActivity bandlePhoneActivity = (BandlePhoneActivity) callback;
                BandlePhoneBinding bandlePhoneBinding = (BandlePhoneBinding) bandlePhoneActivity.binding;
                if (bandlePhoneBinding != null) {
                    // Actions 0 to 4 format the count through R.string.second, passing it as a
                    // String argument, while actions from 6 on use R.string.vcode_second.
                    bandlePhoneBinding.tvGetCode.setText(bandlePhoneActivity.getString(R.string.second, String.valueOf(i)));
                    return;
                }
                return;
            case 1:
                int i3 = (int) (millisUntilFinished / 1000);
                // The same seconds value feeds every branch; only the activity class, binding
                // class and string resource change from one action to the next.
                EditEmailActivity editEmailActivity = (EditEmailActivity) callback;
                EditEmailBinding editEmailBinding = (EditEmailBinding) editEmailActivity.binding;
                if (editEmailBinding != null) {
                    editEmailBinding.tvGetCode.setText(editEmailActivity.getString(R.string.second, String.valueOf(i3)));
                    return;
                }
                return;
            case 2:
                int i5 = (int) (millisUntilFinished / 1000);
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) callback;
                int i6 = EditPhoneActivity.INITIAL_VALUE;
                EditPhoneBinding editPhoneBinding = (EditPhoneBinding) editPhoneActivity.binding;
                if (editPhoneBinding != null) {
                    editPhoneBinding.tvGetCode.setText(editPhoneActivity.getString(R.string.second, String.valueOf(i5)));
                    return;
                }
                return;
            case 3:
                int i7 = (int) (millisUntilFinished / 1000);
                RegisterActivity registerActivity = (RegisterActivity) callback;
                int i8 = RegisterActivity.INITIAL_VALUE;
                RegisterBinding registerBinding = (RegisterBinding) registerActivity.binding;
                if (registerBinding != null) {
                    registerBinding.tvGetCode.setText(registerActivity.getString(R.string.second, String.valueOf(i7)));
                    return;
                }
                return;
            case 4:
                int i9 = (int) (millisUntilFinished / 1000);
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) callback;
                int i10 = RetrievePasswordActivity.INITIAL_VALUE;
                RetrievePasswordBinding retrievePasswordBinding = (RetrievePasswordBinding) retrievePasswordActivity.binding;
                if (retrievePasswordBinding != null) {
                    retrievePasswordBinding.tvGetCode.setText(retrievePasswordActivity.getString(R.string.second, String.valueOf(i9)));
                    return;
                }
                return;
            case 5:
                // The CameraX capture button's tick: left out of the build, see VerifyCodeCountDownTimerLeftOut.
                return;
            case 6:
                // Ticks for actions 6 to 10 and the default never call the refresh methods used on
                // finish; only the label text changes while the countdown runs.
                int i11 = (int) (millisUntilFinished / 1000);
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) callback;
                ActivityBindPhoneBinding bindPhoneBinding = (ActivityBindPhoneBinding) bindPhoneActivity.binding;
                if (bindPhoneBinding != null) {
                    bindPhoneBinding.tvGetCode.setText(bindPhoneActivity.getString(R.string.vcode_second, String.valueOf(i11)));
                    return;
                }
                return;
            case 7:
                int i13 = (int) (millisUntilFinished / 1000);
                com.selviro.ai.ui.EditEmailActivity editEmailActivity2 = (com.selviro.ai.ui.EditEmailActivity) callback;
                ActivityEditEmailBinding activityEditEmailBinding = (ActivityEditEmailBinding) editEmailActivity2.binding;
                if (activityEditEmailBinding != null) {
                    activityEditEmailBinding.tvGetCode.setText(editEmailActivity2.getString(R.string.vcode_second, String.valueOf(i13)));
                    return;
                }
                return;
            case 8:
                int i15 = (int) (millisUntilFinished / 1000);
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) callback;
                ActivityEditPasswordBinding activityEditPasswordBinding = (ActivityEditPasswordBinding) editPasswordActivity.binding;
                if (activityEditPasswordBinding != null) {
                    activityEditPasswordBinding.tvGetCode.setText(editPasswordActivity.getString(R.string.vcode_second, String.valueOf(i15)));
                    return;
                }
                return;
            case 9:
                int i17 = (int) (millisUntilFinished / 1000);
                com.selviro.ai.ui.EditPhoneActivity editPhoneActivity2 = (com.selviro.ai.ui.EditPhoneActivity) callback;
                ActivityEditPhoneBinding activityEditPhoneBinding = (ActivityEditPhoneBinding) editPhoneActivity2.binding;
                if (activityEditPhoneBinding != null) {
                    activityEditPhoneBinding.tvGetCode.setText(editPhoneActivity2.getString(R.string.vcode_second, String.valueOf(i17)));
                    return;
                }
                return;
            case 10:
                int i19 = (int) (millisUntilFinished / 1000);
                com.selviro.ai.ui.RegisterActivity registerActivity2 = (com.selviro.ai.ui.RegisterActivity) callback;
                databinding.RegisterBinding activityRegisterBinding = (databinding.RegisterBinding) registerActivity2.binding;
                if (activityRegisterBinding != null) {
                    activityRegisterBinding.tvGetCode.setText(registerActivity2.getString(R.string.vcode_second, String.valueOf(i19)));
                    return;
                }
                return;
            default:
                int i21 = (int) (millisUntilFinished / 1000);
                // As in onFinish, any action outside 0 to 10 casts to the com.selviro
                // RetrievePasswordActivity, so the same action-to-screen mapping must hold in both
                // methods.
                com.selviro.ai.ui.RetrievePasswordActivity retrievePasswordActivity2 = (com.selviro.ai.ui.RetrievePasswordActivity) callback;
                databinding.RetrievePasswordBinding activityRetrievePasswordBinding = (databinding.RetrievePasswordBinding) retrievePasswordActivity2.binding;
                // A null binding skips only this tick's update; later ticks check again, so the
                // label resumes if the binding is set again.
                if (activityRetrievePasswordBinding != null) {
                    activityRetrievePasswordBinding.tvGetCode.setText(retrievePasswordActivity2.getString(R.string.vcode_second, String.valueOf(i21)));
                    return;
                }
                return;
        }
    }
}
