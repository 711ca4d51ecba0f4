/*
 * Handles the discount dialog's two clicks: both call i(false, false) on the parent. Only type 0
 * then calls onPayNow on the callback's host, and that call is skipped when no callback is set.
 */
package app.dialog2;

import android.view.View;

import app.ui.handlers.PayInfoListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final DiscountDialog mParent;

    public DialogClickListener(DiscountDialog discountDialog, int idx) {
        this.type = idx;
        this.mParent = discountDialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = DiscountDialog.DEFAULT_CODE;
                this.mParent.i(false, false);
                PayInfoListener l = this.mParent.callback;
                if (l != null) {
                    // A callback that is set must carry a non-null host, since onPayNow is called
                    // on it directly.
                    l.host.onPayNow();
                    return;
                }
                return;

            default:
                this.mParent.i(false, false);
                return;
        }
    }
}
