package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

/**
 * The earphone part's tips dialog: a title, a message (with an optional icon and an optional
 * extra tip), a confirm button and, when cancelable, a cancel button. Confirm goes to the
 * listener's onAction, cancel to its onCancel; the dialog closes either way.
 *
 * <p>Screens fill the fields before showing it and name some of them differently: the message is
 * also content, the extra tip is tips (shown when showTips or requireTips is set), the cancel
 * button is also showCancel (tipsOnly hides it), and the listener is also callback,
 * listenerConfirm, confirmListener or onConfirmListener. type, mode and dialogType are kept for the screens that set
 * them (0, a plain tips dialog).
 */
public class DeviceFindDialog extends o_2 {

    public String title;
    public String message;
    public String content;
    public String tips;
    public boolean showTips;
    public boolean requireTips;
    public boolean cancelable;
    public boolean showCancel;
    public boolean tipsOnly;
    public int iconRes;
    public int type;
    public int mode;
    public int dialogType;
    public DialogListener listener;
    public DialogListener callback;
    public DialogListener listenerConfirm;
    public DialogListener confirmListener;
    public DialogListener onConfirmListener;

    public DeviceFindDialog() {
    }

    /** Shows the dialog (m). */
    public final void showDialog(FragmentManager manager, String tag) {
        m(manager, tag);
    }

    private DialogListener target() {
        if (listener != null) {
            return listener;
        }
        if (callback != null) {
            return callback;
        }
        if (listenerConfirm != null) {
            return listenerConfirm;
        }
        return confirmListener != null ? confirmListener : onConfirmListener;
    }

    @Override
    public final Dialog j() {
        String text = !TextUtils.isEmpty(message) ? message : content;
        if ((showTips || requireTips) && !TextUtils.isEmpty(tips)) {
            text = TextUtils.isEmpty(text) ? tips : text + "\n\n" + tips;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Closed before the listener runs, so that an answer it waits for may show this dialog again.
                    FragmentManager manager = getParentFragmentManager();
                    dismiss();
                    manager.executePendingTransactions();
                    DialogListener target = target();
                    if (target != null) {
                        target.onAction();
                    }
                });
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if ((cancelable || showCancel) && !tipsOnly) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                DialogListener target = target();
                if (target != null) {
                    target.onCancel();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
