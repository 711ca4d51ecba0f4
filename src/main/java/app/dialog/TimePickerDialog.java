/*
 * Shows a bottom time picker for hours, minutes and seconds. j inflates dialog_time_picker, checks
 * its four required views in order, labels and styles the wheel, wires OK to DispatchClickListener
 * and Cancel to s_2 (both with code 13) and returns an AlertDialog. onStart then anchors the
 * window to the bottom at full width.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import app.adapter.DispatchClickListener;
import app.devices.MusicDataObserver;

import com.bumptech.glide.f_2;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;

import entity.TimeValue;
import utils.AnalyticsManager;
import binding.DialogPickerBinding;

public class TimePickerDialog extends o_2 {
    public static final int DEFAULT;

    public MusicDataObserver callback;

    static {
        DEFAULT = 0;
    }

    @Override
    public final Dialog j() {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_time_picker, null, false);
        // Bind the required child views; a missing one is reported below
        int missingId = R.id.time_picker;
        TimeWheelLayout timeWheel = (TimeWheelLayout) f_2.q(view, R.id.time_picker);
        // missingId is set before each lookup, so the exception names the first view that came
        // back null.
        if (timeWheel != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = (TextView) f_2.q(view, R.id.tv_cancel);
            if (tvCancel != null) {
                missingId = R.id.tv_ok;
                TextView tvOk = (TextView) f_2.q(view, R.id.tv_ok);
                if (tvOk != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) f_2.q(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // Positional binding: first is the wheel, second Cancel, third OK, fourth
                        // the title, which is how the code below reaches them.
                        DialogPickerBinding viewBinding = new DialogPickerBinding((ConstraintLayout) view,
                                timeWheel, tvCancel, tvOk, tvTitle, 6);
                        builder.setView(viewBinding.getRoot());
                        TimeWheelLayout timePicker = (TimeWheelLayout) viewBinding.first;
                        String hour = getString(R.string.hour);
                        String minute = getString(R.string.minute);
                        String second = getString(R.string.second_simple);
                        // e, f and g receive the hour, minute and second strings in that order.
                        timePicker.e.setText(hour);
                        timePicker.f.setText(minute);
                        timePicker.g.setText(second);
                        // One 8dp value used as side padding: both sides of the hour label, only
                        // the left of the minute label.
                        int i = AnalyticsManager.dpToPx(requireContext(), 8.0F);
                        timePicker.m(TimeValue.of(0, 1, 0),
                                TimeValue.of(23, 59, 0), null);
                        timePicker.setDefaultValue(new TimeValue());
                        timePicker.getHourLabelView().setPadding(i, 0, i, 0);
                        timePicker.getMinuteLabelView().setPadding(i, 0, 0, 0);

                        // Styling only, as in OptionPickerDialog but with bold selected text, one
                        // text color for both states and a 5dp curtain radius.
                        timePicker.setIndicatorEnabled(false);
                        timePicker.setCurtainEnabled(true);
                        timePicker.setAtmosphericEnabled(true);
                        timePicker.setCurtainColor(getContext().getColor(R.color.picker_selected_item_bg_color));
                        timePicker.setCurtainRadius(AnalyticsManager.dpToPx(getContext(), 5.0F));
                        timePicker.setCurtainCorner(1);
                        timePicker.setVisibleItemCount(3);
                        timePicker.setSelectedTextBold(true);
                        timePicker.setSelectedTextColor(getContext().getColor(R.color.text_color));
                        timePicker.setTextColor(getContext().getColor(R.color.text_color));
                        timePicker.setSelectedTextSize(AnalyticsManager.spToPx(getContext(), 18.0F));
                        timePicker.setTextSize(AnalyticsManager.spToPx(getContext(), 15.0F));

                        ((TextView) viewBinding.third).setOnClickListener(new DispatchClickListener(this, 13, viewBinding));
                        ((TextView) viewBinding.second).setOnClickListener(new s_2(13, this));

                        // By this point OK (third) dispatches code 13 with the binding and Cancel
                        // (second) gets s_2 with 13; the title view keeps its inflated text.
                        final AlertDialog dialog = builder.create();
                        // Outside taps cancel; create has built the window, so getWindow is used
                        // without a check.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.4f);
                        return dialog;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // n is read as the dialog; when it is null there is no window to adjust.
        Dialog dialog = n;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity plus full width and zero decor padding make the picker span edge to
            // edge along the bottom; setAttributes applies the changed params.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            View view = window.getDecorView();
            //左, 上, 右, 下
            view.setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }
}
