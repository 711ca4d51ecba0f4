/*
 * Dialog fragment offering camera, gallery and cancel choices. j() inflates the layout, requires
 * four child views, gives each of the three text rows a ChooseDialogClickListener with its own
 * action code, and returns an AlertDialog that cancels on an outside touch. onStart then restyles
 * the window to full width and content height with a transparent background. The callback field is
 * read when a row is tapped, so it must be set before the user picks the camera or gallery row.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnovel.audio.R;

import binding.DialogPickerBinding;
import app.ui.handlers.UserInfoCallback;

public class ChoosePhotoDialog extends androidx.fragment.app.o_2 {
    public static final int ZERO = 0;
    /**
     * If this stays null, the camera and gallery rows do nothing beyond the listener's first call.
     */
    public UserInfoCallback callback;

    @Override
    public final Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        View view = this.requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_choose_photo, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // holds the id of the view that failed, and the exception below names it.
        int missingId = R.id.tv_cancel;
        TextView tvCancel = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_cancel);
        if (tvCancel != null) {
            missingId = R.id.tv_choose_photo;
            TextView tvChoosePhoto = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_choose_photo);
            if (tvChoosePhoto != null) {
                missingId = R.id.tv_photo;
                TextView tvPhoto = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_photo);
                if (tvPhoto != null) {
                    missingId = R.id.view_line;
                    View viewLine = com.bumptech.glide.f_2.q(view, R.id.view_line);
                    if (viewLine != null) {
                        DialogPickerBinding binding = new DialogPickerBinding((ConstraintLayout) view, tvCancel,
                                tvChoosePhoto, tvPhoto, viewLine, 10);
                        ((TextView) binding.tvCancel).setOnClickListener(new ChooseDialogClickListener(this, 0));
                        ((TextView) binding.tvPhoto).setOnClickListener(new ChooseDialogClickListener(this, 1));
                        ((TextView) binding.tvChoosePhoto).setOnClickListener(new ChooseDialogClickListener(this, 2));
                        builder.setView(binding.getRoot());
                        Dialog dialog = builder.create();
                        // Touching outside cancels the dialog, and the 0.4 dim leaves the screen
                        // behind partly visible.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setDimAmount(0.4F);
                        return dialog;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.n;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so the window draws no frame of its own behind
                // the inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics dm = new DisplayMetrics();
                this.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = 80;
                lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }
}
