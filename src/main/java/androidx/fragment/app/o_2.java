package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * DialogFragment under the short name the code gives it, with the short member names its dialogs
 * use: {@code j} builds the dialog, {@code m} shows it, {@code i} dismisses it, {@code l} sets it
 * cancelable and {@code n} is the dialog.
 */
public class o_2 extends DialogFragment {
    /** The dialog shown, once built. */
    public Dialog n;

    /** Builds the dialog (onCreateDialog); by default a plain themed dialog. */
    public Dialog j() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        n = j();
        return n;
    }

    /** Sets whether the dialog can be cancelled (setCancelable). */
    public final void l(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** Shows the dialog (show). */
    public final void m(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** Dismisses the dialog, allowing state loss when asked. */
    public final void i(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
