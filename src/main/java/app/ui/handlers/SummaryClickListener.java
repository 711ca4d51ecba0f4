/*
 * Handles the summary screen's title-bar buttons by action code: finish, copy the shown tab's text
 * to the clipboard, or open a drop-down menu whose items each get a RecordSummaryMenuClickListener
 * carrying their index. Copying reads the view model's summary or segment live data at the moment
 * of the tap. When that text is empty, nothing is copied and no toast is shown.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnovel.audio.R;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.util.List;

import aichat.RecordSummaryViewModel;
import app.analytics.AnalyticsManager;
import app.task.BaseTask;
import app.util.StringUtils;
import drm.ToastUtils;

/**
 * The summary screen's title bar: 0 goes back, 1 copies the shown tab's text (the transcript or
 * the summary), 2 opens the menu of rename, delete and summarise again.
 */
public final class SummaryClickListener extends BaseTask {
    public final RecordSummaryActivity activity;
    public final int action;

    public SummaryClickListener(RecordSummaryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void execute() {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                copyShownText();
                break;
            // Any code other than 0 and 1 opens the menu, anchored on the more icon.
            default:
                showMenu(activity.binding.ivMore);
                break;
        }
    }

    private void copyShownText() {
        RecordSummaryViewModel viewModel = activity.viewModel;
        // Without a view model there is nothing to read, so the tap does nothing.
        if (viewModel == null) {
            return;
        }
        String text;
        // Tab 2 holds the summary; every other tab index copies the transcript built from the
        // parts.
        if (activity.tabIndex == 2) {
            text = viewModel.getSummaryLiveData().d();
        } else {
            StringBuilder builder = new StringBuilder();
            // A missing segment live data or an unset list leaves the builder empty, and the empty
            // check below then ends the copy.
            List<RecordPartListItem> parts = viewModel.segmentsLiveData == null ? null : viewModel.segmentsLiveData.d();
            if (parts != null) {
                for (RecordPartListItem part : parts) {
                    // A newline goes between parts, never before the first: parts a, b and c give
                    // a, newline, b, newline, c.
                    if (builder.length() > 0) {
                        builder.append('\n');
                    }
                    builder.append(part.getData());
                }
            }
            text = builder.toString();
        }
        // Empty text, including a null summary, returns here before the clipboard is touched or
        // the toast shown.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(activity, activity.getString(R.string.text_copy_tip));
    }

    /** A small menu under anchor: rename, delete, summarise again. */
    private void showMenu(View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        PopupWindow popup = ToastUtils.createPopupWindow(activity, content);
        // The label order fixes the index handed to each item's listener: 0 rename, 1 delete, 2
        // summarise again.
        int[] labels = {R.string.edit_name, R.string.eq_delete, R.string.lbl_summary};
        int padding = AnalyticsManager.dp2px(activity, 12f);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(activity);
            item.setText(labels[i]);
            // The vertical padding is dp2px of 12, and the sides get twice that.
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(new RecordSummaryMenuClickListener(activity, popup, i));
            content.addView(item);
        }
        popup.showAsDropDown(anchor);
    }
}
