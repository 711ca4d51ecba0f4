/*
 * Ends a pay attempt on the AuthPayActivity by action number: each path closes the pay dialog and
 * shows a tip dialog with no message, titled pay_cancel for action 1 and payment_failed for action
 * 0 and for any value other than 0 and 1.
 */
package app.ui.handlers;

import com.belnovel.audio.R;
import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayRunnable implements Runnable {

  public final AuthPayActivity activity;
  public final int action;

  public AuthPayRunnable(AuthPayActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    int action = this.action;
    AuthPayActivity activity = this.activity;
    switch (action) {

      case 0:
        // Action 0 acts only while the activity's state is not saved. It is the only path here that clears
        // the paying flag.
        if (!activity.getSupportFragmentManager().isStateSaved()) {
          // When the state is saved, action 0 does nothing at all: waitingForPay stays set and the
          // pay dialog stays open.
          activity.waitingForPay = false;
          activity.dismissPayDialog();

          // payment_failed
          String tipTitle = activity.getString(R.string.payment_failed);
          activity.showTipDialog(tipTitle, null);
        }
        return;

      case 1:
        activity.dismissPayDialog();

        String tipTitle2 = activity.getString(R.string.pay_cancel);
        activity.showTipDialog(tipTitle2, null);
        return;

      default:
        activity.dismissPayDialog();
        String tipTitle = activity.getString(R.string.payment_failed);
        activity.showTipDialog(tipTitle, null);
    }
  }

}
