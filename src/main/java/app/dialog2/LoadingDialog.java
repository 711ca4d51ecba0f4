/*
 * Shows a loading indicator with a message. j inflates the layout and checks the loading
 * container, progress bar and text views. It keeps the binding and the text view in fields and, if
 * the fragment is added, posts a BackgroundTask holding this dialog to the activity's UI thread.
 * It then returns a dialog that outside touches do not cancel.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.belnovel.audio.R;

import databinding.ChatItemBinding;
import app.work.BackgroundTask;

public class LoadingDialog extends o_2 {

    public ChatItemBinding binding;
    public String message;
    /** The message's view, set with binding. */
    public TextView messageView;

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_loading, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.ll_loading;
        LinearLayout llLoading = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_loading);
        if (llLoading != null) {
            missingId = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) com.bumptech.glide.f_2.q(view, R.id.pb_loading);
            if (pbLoading != null) {
                missingId = R.id.tv_loading;
                TextView tvLoading = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_loading);
                if (tvLoading != null) {
                    binding = new ChatItemBinding((ConstraintLayout) view, llLoading, pbLoading, tvLoading, 20);
                    // binding and messageView are both assigned before the task is posted below,
                    // so both are already set when it runs on the UI thread.
                    messageView = tvLoading;
                    // isAdded guards requireActivity, which throws when the fragment has no
                    // activity.
                    if (isAdded()) {
                        requireActivity().runOnUiThread(new BackgroundTask(6, this));
                    }
                    builder.setView(binding.getRoot());
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    // Transparent window and 0.4 dim, as in the other dialogs here.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    dialog.getWindow().setDimAmount(0.4f);
                    return dialog;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Handler handler = new Handler();
    }
}
