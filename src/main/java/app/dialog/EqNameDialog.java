package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.l_2;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.o_2;

import com.belnovel.audio.R;

import app.adapter.DispatchClickListener;

/**
 * The earphone part's text entry dialog (an EQ preset's name, the device name, the nickname): a
 * title, an edit field with a hint, OK and cancel. OK closes the dialog and hands the text to the
 * callback (kind 11 of DispatchClickListener); when emptyMessage is set, empty text only shows
 * that message. Screens set the callback as callback, listener or onConfirmListener.
 */
public class EqNameDialog extends o_2 {

    public static final int DEFAULT_VALUE = 0;

    public String title;
    public String hint;
    public String emptyMessage;
    public InputListener callback;
    public InputListener listener;
    public InputListener onConfirmListener;

    public EqNameDialog() {
    }

    @Override
    public final Dialog j() {
        if (listener != null) {
            callback = listener;
        } else if (onConfirmListener != null) {
            callback = onConfirmListener;
        }
        EditText edit = new EditText(requireActivity());
        edit.setId(R.id.et_input);
        edit.setSingleLine(true);
        edit.setHint(hint);
        FrameLayout root = new FrameLayout(requireActivity());
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding / 2, padding, 0);
        root.addView(edit);
        l_2 binding = new l_2(root, edit);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setView(root)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
        // OK is wired once the buttons exist, so the click goes through DispatchClickListener.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new DispatchClickListener(this, 11, binding)));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
