/*
 * Builds an AlertDialog holding a wheel picker and an ok text view. j inflates ai_dialog_picker,
 * looks up three required views by id, wraps them in a ChatItemBinding, styles the wheel, fills it
 * from options at defaultPosition and hands clicks on the ok text to a DispatchClickListener.
 * options and defaultPosition are read only while j runs, so they must be set before the dialog is
 * built.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import app.adapter.DispatchClickListener;
import databinding.ChatItemBinding;
import app.analytics.AnalyticsManager;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.belnovel.audio.R;

import java.util.List;

public class OptionPickerDialogFragment extends o_2 {
    public static final int DEFAULT_VALUE = 0;

    public DialogCallback callback;
    public List options;
    public int defaultPosition;

    @Override
    public final Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View inflate = inflater.inflate(R.layout.ai_dialog_picker, null, false);
        // id is reassigned before each lookup, so the exception at the end names the first view
        // that was missing.
        int id = R.id.tv_ok;
        TextView tvOk = (TextView) com.bumptech.glide.f_2.q(inflate, id);
        if (tvOk != null) {
            id = R.id.view_height_line;
            View viewHeightLine = com.bumptech.glide.f_2.q(inflate, id);
            if (viewHeightLine != null) {
                id = R.id.wheel_option;
                OptionWheelLayout wheelOption = (OptionWheelLayout) com.bumptech.glide.f_2.q(inflate, id);
                if (wheelOption != null) {
                    // The views go in as ok text, line, wheel; later code reads them back as
                    // firstView for the click listener and thirdView for the wheel.
                    ChatItemBinding binding = new ChatItemBinding((ConstraintLayout) inflate, tvOk, viewHeightLine, wheelOption, 21);

                    builder.setView(binding.getRoot());
                    OptionWheelLayout wheel = (OptionWheelLayout) binding.thirdView;
                    wheel.setIndicatorEnabled(false);
                    wheel.setCurtainEnabled(true);
                    wheel.setAtmosphericEnabled(true);
                    wheel.setCurtainColor(getContext().getColor(R.color.ai_picker_selected_item_bg_color));
                    wheel.setCurtainCorner(1);
                    wheel.setCurtainRadius(AnalyticsManager.dpToPx(getContext(), 5));
                    wheel.setVisibleItemCount(3);
                    wheel.setSelectedTextBold(false);
                    wheel.setSelectedTextColor(getContext().getColor(R.color.ai_text_color));
                    wheel.setTextColor(getContext().getColor(R.color.ai_text_color));
                    // Sizes are turned from sp into pixels by scaledDensity and rounded by adding
                    // 0.5 before the cast: at scaledDensity 1.5, 17 sp gives 25.5 + 0.5 = 26 px
                    // and 15 sp gives 23 px.
                    wheel.setSelectedTextSize((int) (17 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
                    wheel.setTextSize((int) (15 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
                    // A null options list skips setData, but setDefaultPosition is still called
                    // with whatever defaultPosition holds.
                    if (options != null) {
                        ((OptionWheelLayout) binding.thirdView).setData(options);
                    }
                    ((OptionWheelLayout) binding.thirdView).setDefaultPosition(defaultPosition);
                    ((TextView) binding.firstView).setOnClickListener(new DispatchClickListener(this, 25, binding));

                    // Touching outside cancels the dialog; the transparent window background lets
                    // only the layout's own background show, over a 0.4 dim.
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setDimAmount(0.4f);
                    return dialog;
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the stored id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
