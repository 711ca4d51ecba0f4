package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * DialogFragment under the short name the code gives it, with the short member names its dialogs
 * use: {@code j} builds the dialog, {@code m} shows it and {@code i} dismisses it.
 */
public class o_2 extends DialogFragment {

    /** Builds the dialog (onCreateDialog); by default a plain themed dialog. */
    public Dialog j() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return j();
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
