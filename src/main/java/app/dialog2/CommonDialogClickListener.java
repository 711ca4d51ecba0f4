/*
 * Routes clicks from the common dialog's two buttons: after calling i(false, false) on the parent,
 * type 0 calls the callback's onConfirm and any other type its onCancel, skipping the call when no
 * callback is set.
 */
package app.dialog2;

import android.view.View;

public final class CommonDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CommonDialog mParent;

    public CommonDialogClickListener(CommonDialog commonDialog, int idx) {
        this.type = idx;
        this.mParent = commonDialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = CommonDialog.DEFAULT_CODE;
                this.mParent.i(false, false);
                // The callback is read at click time, not when the listener was built, so a
                // callback assigned after j ran still gets the click.
                ConfirmCallback l = this.mParent.callback;
                if (l != null) {
                    l.onConfirm();
                    return;
                }
                return;

            default:
                this.mParent.i(false, false);
                ConfirmCallback l2 = this.mParent.callback;
                if (l2 != null) {
                    l2.onCancel();
                    return;
                }
                return;
        }
    }
}
