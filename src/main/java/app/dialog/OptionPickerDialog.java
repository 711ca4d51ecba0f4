/*
 * Shows a wheel picker for choosing one entry from a list, titled with title and starting at
 * selectedPosition, which callers set before j runs. j inflates dialog_picker, checks each
 * required child in a fixed order, styles the wheel, wires OK to DispatchClickListener and Cancel
 * to s_2 (both with code 12) and returns an AlertDialog. onStart then resizes the shown dialog's
 * window to full width, centered.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import app.adapter.DispatchClickListener;

import com.bumptech.glide.f_2;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;

import java.util.List;

import utils.AnalyticsManager;

public class OptionPickerDialog extends o_2 {
    public static final int DEFAULT;
    /**
     * Empty by default, so the title view gets empty text when no title is set.
     */
    public String title = "";
    /**
     * Handed to the wheel as its starting position; stays 0 unless the caller sets it.
     */
    public int selectedPosition;
    public List items;
    public EqDialogCallback listener;

    static {
        DEFAULT = 0;
    }

    /**
     * Delegates to setData, so the same null rule applies.
     */
    public final void setItems(List data) {
        setData(data);
    }

    public final void setData(List data) {
        // A null list is ignored, so any earlier list stays in place rather than being cleared.
        if (data != null) {
            items = data;
        }
    }

    @Override
    public final Dialog j() {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null, false);
        // Bind the required child views; a missing one is reported below
        int missingId = R.id.tv_cancel;
        TextView tvCancel = (TextView) f_2.q(view, R.id.tv_cancel);
        // missingId is advanced before each lookup, so if, say, tv_title comes back null, control
        // falls through with missingId already naming tv_title for the exception.
        if (tvCancel != null) {
            missingId = R.id.tv_ok;
            TextView tvOk = (TextView) f_2.q(view, R.id.tv_ok);
            if (tvOk != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) f_2.q(view, R.id.tv_title);
                if (tvTitle != null) {
                    missingId = R.id.view_height_line;
                    View viewHeightLine = f_2.q(view, R.id.view_height_line);
                    if (viewHeightLine != null) {
                        missingId = R.id.view_width_line;
                        View viewWidthLine = f_2.q(view, R.id.view_width_line);
                        if (viewWidthLine != null) {
                            missingId = R.id.wheel_option;
                            OptionWheelLayout wheelOption = (OptionWheelLayout) f_2.q(view, R.id.wheel_option);
                            if (wheelOption != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                s3_2 viewBinding = new s3_2((ConstraintLayout) view, tvCancel, tvOk, tvTitle,
                                        viewHeightLine, viewWidthLine, wheelOption);
                                builder.setView(viewBinding.a());
                                // Styling only: indicator off, curtain and atmospheric effects on,
                                // with colors and sizes read from resources and converted through
                                // AnalyticsManager.
                                wheelOption.setIndicatorEnabled(false);
                                wheelOption.setCurtainEnabled(true);
                                wheelOption.setAtmosphericEnabled(true);
                                wheelOption.setCurtainColor(getContext().getColor(R.color.picker_selected_item_bg_color));
                                wheelOption.setCurtainCorner(1);
                                wheelOption.setCurtainRadius(AnalyticsManager.dpToPx(getContext(), 8.0F));
                                wheelOption.setVisibleItemCount(3);
                                wheelOption.setSelectedTextBold(false);
                                wheelOption.setSelectedTextColor(getContext().getColor(R.color.color_333));
                                wheelOption.setTextColor(getContext().getColor(R.color.color_999));
                                wheelOption.setSelectedTextSize(AnalyticsManager.spToPx(getContext(), 16.0F));
                                wheelOption.setTextSize(AnalyticsManager.spToPx(getContext(), 14.0F));
                                if (items != null) {
                                    wheelOption.setData(items);
                                }
                                // Applied after the data, so the position refers to the list just
                                // set.
                                wheelOption.setDefaultPosition(selectedPosition);

                                // OK receives the whole binding, Cancel only the fragment; both
                                // carry code 12, and what each does is decided inside those
                                // listener classes.
                                tvOk.setOnClickListener(new DispatchClickListener(this, 12, viewBinding));
                                tvCancel.setOnClickListener(new s_2(12, this));
                                tvTitle.setText(title);
                                Dialog dialog = builder.create();
                                // Tapping outside cancels the picker, unlike PolicyDialog.
                                dialog.setCanceledOnTouchOutside(true);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // The transparent background lets the layout's own shape show,
                                    // and 0.4 darkens the screen behind on a 0 to 1 scale.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    window.setDimAmount(0.4f);
                                }
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a name of
        // the form package:id/entry for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // n is read as the dialog; when it is null there is no window to resize yet.
        Dialog dialog = n;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height, centered; clearing the decor padding lets the content
            // reach the screen edges, and setAttributes is what applies the changed params.
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            View view = window.getDecorView();
            //左, 上, 右, 下
            view.setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }
}
