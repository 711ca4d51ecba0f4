package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.o_2;

/**
 * The earphone part's loading dialog: a spinner shown while a request or a connection runs (a
 * feedback being sent, a phone code being checked, an earbud being connected). Taps outside do
 * not close it; the screen dismisses it when the work ends.
 */
public class CaptchaHelper extends o_2 {

    public CaptchaHelper() {
    }

    @Override
    public final Dialog j() {
        ProgressBar spinner = new ProgressBar(requireActivity());
        FrameLayout content = new FrameLayout(requireActivity());
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(spinner);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(content).create();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Closes the dialog (allowing state loss when asked). */
    public final void close(boolean allowStateLoss, boolean fromOnDismiss) {
        i(allowStateLoss, fromOnDismiss);
    }
}
