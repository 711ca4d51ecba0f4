/*
 * Receives the results of the feedback screen: the label picked in the option dialog, and whether
 * the feedback submission worked. Every path works on the same FeedbackActivity. A picked label
 * updates the product-type text and the productType field. A result first calls i(false, false) on
 * feedbackTypeDialog when that dialog is added, then shows a result dialog.
 */
package app.feedback;

import app.dialog.CaptchaHelper;
import app.dialog.EqDialogCallback;
import product.FeedbackSource;
import app.ui.binding.FeedbackBinding;
import app.user.UserCallback;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.FeedbackActivity;

public final class FeedbackCallback implements UserCallback, EqDialogCallback {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // app.dialog.EqDialogCallback
    public final void onSelected(int i, String str) {
        FeedbackActivity feedbackActivity = this.activity;
        ((FeedbackBinding) feedbackActivity.binding).tvProductType.setText(str);
        // Searches the FeedbackSource values by label, and the first exact, case-sensitive match
        // wins. If no label equals str, productType is set to null.
        FeedbackSource[] values = FeedbackSource.values();
        int length = values.length;
        FeedbackSource feedbackSource = null;
        int i3 = 0;
        while (true) {
            if (i3 >= length) {
                break;
            }
            FeedbackSource feedbackSource2 = values[i3];
            if (!feedbackSource2.getLabel().equals(str)) {
                i3++;
            } else {
                feedbackSource = feedbackSource2;
                break;
            }
        }
        feedbackActivity.productType = feedbackSource;
    }

    @Override // app.user.UserCallback
    public final void onError2() {
        FeedbackActivity feedbackActivity = this.activity;
        CaptchaHelper captchaHelper = feedbackActivity.feedbackTypeDialog;
        // The isAdded check keeps i from being called on a dialog that is not attached; onSuccess
        // has the same guard.
        if (captchaHelper.isAdded()) {
            captchaHelper.i(false, false);
        }
        feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.feedback_fail), true);
    }

    @Override // app.user.UserCallback
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        FeedbackActivity feedbackActivity = this.activity;
        CaptchaHelper captchaHelper = feedbackActivity.feedbackTypeDialog;
        if (captchaHelper.isAdded()) {
            captchaHelper.i(false, false);
        }
        feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.feedback_success), true);
    }
}
