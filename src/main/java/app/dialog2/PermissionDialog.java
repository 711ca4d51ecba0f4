/*
 * Shows a title and body text pinned to the top of the screen. j inflates the layout, checks the
 * two text views and writes title and content into the binding. onStart stretches the window
 * across the top edge. onDestroyView empties both strings, so a reused instance shows blank text
 * unless the caller sets them again.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.belnovel.audio.R;

import app.layouts.PermissionBinding;

public class PermissionDialog extends o_2 {

    public String title;
    public String content;

    /** Shows the dialog (show), under the name some callers use. */
    public final void showDialog(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** Closes the dialog (dismiss), under the name some callers use. */
    public final void dismissDialog() {
        dismiss();
    }

    /**
     * Empty strings are the defaults; j writes both fields without a check, so an unset field
     * shows as blank text.
     */
    public PermissionDialog() {
        this.title = "";
        this.content = "";
    }

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_permissions, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.tv_msg;
        TextView tvMsg = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_msg);
        if (tvMsg != null) {
            missingId = R.id.tv_msg_title;
            TextView tvTitle = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_msg_title);
            if (tvTitle != null) {
                PermissionBinding binding = new PermissionBinding((ConstraintLayout) view, tvMsg, tvTitle, 12, 0);
                builder.setView((ConstraintLayout) binding.root);
                ((TextView) binding.titleView).setText(title);
                ((TextView) binding.contentView).setText(content);
                Dialog dialog = builder.create();
                // Outside touches do not cancel; onStart sets the window background to transparent
                // again.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                dialog.getWindow().setDimAmount(0.4f);
                return dialog;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to "" returns both fields to the constructor's defaults.
        title = "";
        content = "";
        l(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is changed when n or its window is null.
        Dialog dialog = this.n;
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // TOP | CENTER_HORIZONTAL with x and y at 0 places the window flush against the top. Width
        // -1 (MATCH_PARENT) with height -2 (WRAP_CONTENT) makes it span the full width and fit its
        // content.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
    }
}
