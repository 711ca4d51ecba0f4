/*
 * Builds a confirm/cancel message dialog from public fields that a caller sets before showing it:
 * title, message, button label, an optional icon and whether the cancel button shows. j inflates
 * the layout, checks every required child view and fills them from those fields. It wires both
 * buttons to CommonDialogClickListener, which reports the press through the ConfirmCallback in
 * callback. onDestroyView puts the fields back to defaults, so one instance can be configured and
 * shown again.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.belnovel.audio.R;

import app.util.StringUtils;

public class CommonDialog extends o_2 {

    public static final int DEFAULT_CODE = 0;

    public ConfirmCallback callback;
    public String title;
    public String message;
    public final String cancelText;
    public String confirmText;
    public int iconRes;
    public boolean cancelVisible;

    /**
     * An empty confirmText leaves the OK button's layout text in place, since j applies it only
     * when non-empty. Title and message are always written, so empty ones show as blank.
     */
    public CommonDialog() {
        this.title = "";
        this.message = "";
        this.confirmText = "";
        this.cancelText = "";
        this.cancelVisible = true;
    }

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_common, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.iv_msg_icon;
        // Each lookup is null-checked in a fixed order, with missingId moved forward just before
        // it, so only the first null view gets named; a null tv_ok is reported even if
        // view_width_line is also null.
        ImageView ivIcon = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_msg_icon);
        if (ivIcon != null) {
            missingId = R.id.msg_header_container;
            if ((ConstraintLayout) com.bumptech.glide.f_2.q(view, R.id.msg_header_container) != null) {
                missingId = R.id.tv_cancel;
                TextView tvCancel = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_cancel);
                if (tvCancel != null) {
                    missingId = R.id.tv_msg;
                    TextView tvMsg = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_msg);
                    if (tvMsg != null) {
                        missingId = R.id.tv_msg_title;
                        TextView tvTitle = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_msg_title);
                        if (tvTitle != null) {
                            missingId = R.id.tv_ok;
                            TextView tvOk = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_ok);
                            if (tvOk != null) {
                                missingId = R.id.view_height_line;
                                if (com.bumptech.glide.f_2.q(view, R.id.view_height_line) != null) {
                                    missingId = R.id.view_width_line;
                                    View widthLine = com.bumptech.glide.f_2.q(view, R.id.view_width_line);
                                    if (widthLine != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's root element must be one.
                                        builder.setView((ConstraintLayout) view);
                                        tvTitle.setText(title);
                                        tvMsg.setText(message);
                                        if (!StringUtils.isEmpty(confirmText)) {
                                            tvOk.setText(confirmText);
                                        }
                                        String cancel = this.cancelText;
                                        if (!StringUtils.isEmpty(cancel)) {
                                            tvCancel.setText(cancel);
                                        }
                                        // A non-zero iconRes shows the icon in place of the text
                                        // title. 0 is the unset value, both from the field default
                                        // and after onDestroyView, and keeps the text title.
                                        if (iconRes != 0) {
                                            //设置icon
                                            ivIcon.setVisibility(View.VISIBLE);
                                            tvTitle.setVisibility(View.GONE);
                                            ivIcon.setImageResource(iconRes);
                                        } else {
                                            ivIcon.setVisibility(View.GONE);
                                            tvTitle.setVisibility(View.VISIBLE);
                                        }
                                        if (cancelVisible) {
                                            tvCancel.setVisibility(View.VISIBLE);
                                            widthLine.setVisibility(View.VISIBLE);
                                        } else {
                                            // With cancel hidden, the button is GONE and frees its
                                            // space, but the divider becomes INVISIBLE and keeps
                                            // its space in the layout.
                                            tvCancel.setVisibility(View.GONE);
                                            widthLine.setVisibility(View.INVISIBLE);
                                        }

                                        // Index 0 marks the confirm button;
                                        // CommonDialogClickListener treats every index other than
                                        // 0, such as this 1, as cancel.
                                        tvOk.setOnClickListener(new CommonDialogClickListener(this, 0));
                                        tvCancel.setOnClickListener(new CommonDialogClickListener(this, 1));
                                        Dialog dialog = builder.create();
                                        // Outside touches do not cancel; the transparent window
                                        // background lets the layout's own shape show, and 0.4
                                        // dims the screen behind.
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                                        dialog.getWindow().setDimAmount(0.4f);
                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping callback releases the caller once the view is gone, and the other fields return
        // to their defaults so a reused instance does not show the previous content.
        callback = null;
        iconRes = 0;
        cancelVisible = true;
        title = "";
        message = "";
        // Unlike the constructor's empty string, the reset label is the confirm string resource,
        // so on a reused dialog j writes that text onto the OK button even when the caller sets
        // none.
        confirmText = getString(R.string.confirm);
        l(true);
    }
}
