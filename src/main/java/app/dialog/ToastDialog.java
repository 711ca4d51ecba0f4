/*
 * Shows a short message with an optional icon, then runs c_2(29, this) on the main thread after 2
 * seconds. Callers set message, iconRes and listener before j runs; onDestroyView cancels the
 * pending task and resets those fields so the instance starts blank.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import app.adapters.MultiTypeHolder;

import com.galvozo.fota.c_2;
import com.bumptech.glide.f_2;
import com.belnovel.audio.R;

public class ToastDialog extends o_2 {
    public static final int DEFAULT;

    public OnActionListener listener;
    public int iconRes;
    public String message = "";
    /**
     * Bound to the main looper so the delayed task runs on the UI thread, and owned per instance
     * so onDestroyView cancels only its own posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT = 0;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ToastDialog() {
    }


    @Override
    public final Dialog j() {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_toast, null, false);
        // Bind the required child views; a missing one is reported below
        int missingId = R.id.iv_msg_icon;
        ImageView ivMsgIcon = (ImageView) f_2.q(view, R.id.iv_msg_icon);
        if (ivMsgIcon != null) {
            missingId = R.id.tv_msg;
            TextView tvMsg = (TextView) f_2.q(view, R.id.tv_msg);
            if (tvMsg != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                MultiTypeHolder viewBinding = new MultiTypeHolder(root, ivMsgIcon, tvMsg, 9);
                builder.setView(root);
                ((TextView) viewBinding.second).setText(message);

                // iconRes 0 means no icon; GONE removes the view from layout instead of leaving an
                // empty gap.
                if (iconRes != 0) {
                    ((ImageView) viewBinding.first).setVisibility(View.VISIBLE);
                    ((ImageView) viewBinding.first).setImageResource(iconRes);
                } else {
                    ((ImageView) viewBinding.first).setVisibility(View.GONE);
                }
                // Posted each time j builds the dialog; 2000L is 2 seconds.
                handler.postDelayed(new c_2(29, this), 2000L);
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0.4f);
                return dialog;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token clears every pending callback, so the delayed task cannot fire after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        listener = null;
        iconRes = 0;
        message = "";
        l(true);
    }
}
