package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.o_2;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import app.adapter.DispatchClickListener;
import app.feedback.AvatarUploadCallback;

/**
 * The earphone part's birthday picker: a date wheel with OK and cancel. OK closes the dialog and
 * sends the date to the profile (kind 10 of DispatchClickListener). Screens set the callback as
 * callback or listener.
 */
public class NicknameEditor extends o_2 {

    public static final int DEFAULT_VALUE = 0;

    public AvatarUploadCallback callback;
    public AvatarUploadCallback listener;

    public NicknameEditor() {
    }

    @Override
    public final Dialog j() {
        if (listener != null) {
            callback = listener;
        }
        DateWheelLayout wheel = new DateWheelLayout(requireActivity());
        FrameLayout root = new FrameLayout(requireActivity());
        root.addView(wheel);
        u_2 binding = new u_2(root, wheel, null, null, null, null, 12);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(root)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new DispatchClickListener(this, 10, binding)));
        return dialog;
    }
}
