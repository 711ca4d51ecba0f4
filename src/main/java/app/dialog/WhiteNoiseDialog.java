/*
 * Shows a bottom panel of white-noise categories as tabs in a GridLayout above a three-column grid
 * of the chosen category's music. categories must be set before j runs; j loads the first category
 * into the shared adapter, builds one tab per category with a TabClickListener that swaps the
 * adapter's list, and sets the adapter's listener. onStart anchors the window to the bottom at
 * full width.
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
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import com.bumptech.glide.f_2;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.data.response.MusicListDataAndCate;

import java.util.List;

import utils.AnalyticsManager;

public class WhiteNoiseDialog extends o_2 {
    public static final int DEFAULT;

    /**
     * One adapter per fragment, reused across tab switches: TabClickListener replaces its list
     * instead of building a new adapter.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(5);
    /**
     * Raw list whose entries are cast to MusicListDataAndCate; its order is the tab order, and
     * index 0 is shown first.
     */
    public List categories;

    public c_2 callback;

    static {
        DEFAULT = 0;
    }

    @Override
    public final Dialog j() {
        AlertDialog.Builder builder;
        FragmentActivity activity = requireActivity();
        builder = new AlertDialog.Builder(activity);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_white_noise, null, false);
        // Bind the required child views; a missing one is reported below
        int missingId = R.id.gl_cate;
        GridLayout gridLayout = (GridLayout) f_2.q(view, R.id.gl_cate);
        if (gridLayout != null) {
            missingId = R.id.rv_music_list;
            RecyclerView rvMusicList = (RecyclerView) f_2.q(view, R.id.rv_music_list);
            if (rvMusicList != null) {
                missingId = R.id.view_top_line;
                // view_top_line only has to exist; it is not kept.
                if (f_2.q(view, R.id.view_top_line) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    requireContext();
                    // Three columns per row, so 7 tracks fill rows of 3, 3 and 1.
                    rvMusicList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                    rvMusicList.setAdapter(adapter);

                    // With null or empty categories no tabs are built, the adapter list is not set
                    // and no click listener is assigned, but the dialog still shows.
                    if (categories != null && !categories.isEmpty()) {
                        adapter.setList(((MusicListDataAndCate) categories.get(0)).getMusicList());

                        int i = 0;
                        // Every TabClickListener shares this array; clicks only happen after the
                        // loop, so by then each slot is filled.
                        TextView[] tabs = new TextView[categories.size()];
                        for (; i < categories.size(); i++) {
                            TextView tab = new TextView(gridLayout.getContext());
                            tabs[i] = tab;
                            //设置上下左右的padding
                            int padding = AnalyticsManager.dpToPx(requireContext(), 8.0F);
                            tab.setPadding(padding, padding, padding, padding);
                            //修改文本颜色
                            tab.setTextColor(requireContext().getColorStateList(R.color.selector_text_color));
                            //修改背景色
                            tab.setBackground(requireContext().getDrawable(R.drawable.bg_wnoise_tab_selected));
                            // Tab text comes from the category at the same index the listener will
                            // use.
                            MusicListDataAndCate data = (MusicListDataAndCate) categories.get(i);
                            String name = data.getCateName();
                            tabs[i].setText(name);
                            gridLayout.addView(tab);
                            // Only the first tab starts selected, matching the list loaded from
                            // category 0 above.
                            if (i == 0) {
                                tab.setSelected(true);
                            }
                            tab.setOnClickListener(new TabClickListener(WhiteNoiseDialog.this, tabs, tab, i));
                        }
                        adapter.listener = new c_2(11, this);
                    }

                    builder.setView(root);
                    final AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        window.setDimAmount(0.4f);
                    }

                    return dialog;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = n;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Same window setup as TimePickerDialog: bottom, full width, content height, zero
            // decor padding, applied by setAttributes.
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
