/*
 * Shows a discount offer dialog with a text action and an image action. j inflates the layout,
 * checks five child views and passes them to a u_2 constructor. It hands both clicks to
 * DialogClickListener, which calls into the PayInfoListener in callback for type 0. There is no
 * onDestroyView reset here, so callback and hint stay set on a reused instance.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.belnovel.audio.R;

import app.ui.handlers.PayInfoListener;
import app.util.StringUtils;

public class DiscountDialog extends o_2 {

    public static final int DEFAULT_CODE = 0;

    public PayInfoListener callback;
    public String hint;

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_disconut, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.iv_cancel;
        // The five views are checked in this order, and the first null one is named in the
        // exception at the end.
        ImageView ivCancel = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_cancel);
        if (ivCancel != null) {
            missingId = R.id.iv_top_logo;
            ImageView ivTopLogo = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_top_logo);
            if (ivTopLogo != null) {
                missingId = R.id.ll_content;
                LinearLayout llContent = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_content);
                if (llContent != null) {
                    missingId = R.id.tv_activate_now;
                    TextView tvActivateNow = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_activate_now);
                    if (tvActivateNow != null) {
                        missingId = R.id.tv_discount_text;
                        TextView tvDiscountText = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_discount_text);
                        if (tvDiscountText != null) {
                            u_2 binding = new u_2((ConstraintLayout) view,
                                    ivCancel, ivTopLogo, llContent, tvActivateNow, tvDiscountText, 11);
                            // Only a hint that StringUtils.isEmpty rejects as empty is skipped;
                            // any other hint replaces the layout's own hint on the binding's g
                            // view.
                            if (!StringUtils.isEmpty(hint)) {
                                ((TextView) binding.g).setHint(hint);
                            }
                            // Below, the binding's f view gets type 0, which leads to onPayNow,
                            // and its c view gets type 1, which only calls i(false, false).
                            builder.setView(binding.j());
                            ((TextView) binding.f).setOnClickListener(new DialogClickListener(this, 0));
                            ((ImageView) binding.c).setOnClickListener(new DialogClickListener(this, 1));
                            Dialog dialog = builder.create();
                            // Outside touches do not cancel it; the transparent window and 0.4 dim
                            // match the other dialogs.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                            dialog.getWindow().setDimAmount(0.4f);
                            return dialog;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
