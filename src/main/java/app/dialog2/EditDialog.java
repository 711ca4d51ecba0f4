/*
 * Shows a text-input dialog. j inflates the layout, checks five child views and passes them to a
 * u_2 constructor. It writes text, or title when text is empty, into the binding's f view, sets
 * hint on its e field and caps that field's input length. Clicks on the binding's g view go to a
 * DispatchClickListener given this dialog and the binding, and the cancel view's clicks go to an
 * s_2 holding this dialog.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;

import app.adapter.DispatchClickListener;
import app.util.StringUtils;

public class EditDialog extends o_2 {

    public static final int DEFAULT_CODE = 0;

    public EditCallback callback;
    public String text;
    public String hint;
    /** The heading under the name some callers use; text wins when both are set. */
    public String title;

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_common_edit, null, false);
        // Look up the required child views; a missing one fails with its resource name.
        int missingId = R.id.msg_header_container;
        ConstraintLayout header = (ConstraintLayout) com.bumptech.glide.f_2.q(view, R.id.msg_header_container);
        if (header != null) {
            missingId = R.id.tv_cancel;
            View tvCancel = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_cancel);
            if (tvCancel != null) {
                missingId = R.id.tv_msg;
                EditText etMsg = (EditText) com.bumptech.glide.f_2.q(view, R.id.tv_msg);
                if (etMsg != null) {
                    missingId = R.id.tv_msg_title;
                    TextView tvTitle = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_msg_title);
                    if (tvTitle != null) {
                        missingId = R.id.tv_ok;
                        TextView tvOk = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_ok);
                        if (tvOk != null) {
                            u_2 binding = new u_2((ConstraintLayout) view,
                                    header, tvCancel, etMsg, tvTitle, tvOk, 9);
                            if (!StringUtils.isEmpty(null)) {
                                ((EditText) binding.e).setText(null);
                            }
                            // Example: text "A" with title "B" shows "A"; text "" with title "B"
                            // shows "B"; both empty leaves the layout's text unchanged.
                            if (!StringUtils.isEmpty(text)) {
                                ((TextView) binding.f).setText(text);
                            }
                            if (StringUtils.isEmpty(text) && !StringUtils.isEmpty(title)) {
                                ((TextView) binding.f).setText(title);
                            }
                            // The hint is set only when non-empty, so otherwise the layout's own
                            // hint stays.
                            if (!StringUtils.isEmpty(hint)) {
                                ((EditText) binding.e).setHint(hint);
                            }
                            // The LengthFilter(20) set just below keeps input to 20 characters;
                            // pasted text longer than that is cut down to fit.
                            builder.setView(binding.j());
                            ((EditText) binding.e).setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                            ((TextView) binding.g).setOnClickListener(new DispatchClickListener(this, 24, binding));
                            tvCancel.setOnClickListener(new s_2(21, this));
                            Dialog dialog = builder.create();
                            // Outside touches do not cancel. There is no onDestroyView reset, so
                            // text, hint, title and callback stay set on a reused instance.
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
