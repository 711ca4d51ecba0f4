/*
 * Holds the transcript and summary screen's root and fourteen child views passed in by the caller,
 * and gives four of those views second names through five alias fields. Each alias holds the same
 * object as its id-named field, not a copy, so state set through one name, such as the seek
 * position or a play icon, shows through the other.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a recording's transcript and summary screen (ai_activity_record_summary).
 */
public final class RecordSummaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView ivMore;
    public final ImageView ivPlayOrPause;
    public final LinearLayout llControlBar;
    public final RecyclerView rvContent;
    public final SeekBar sbProgress;
    public final ScrollView svSummary;
    public final TextView tvDuration;
    public final TextView tvNowDuration;
    public final TextView tvSummary;
    public final TextView tvTextOrigin;
    public final TextView tvTextSummary;
    public final TextView tvTitle;
    /** The same views under the names the playback and summary handlers use. */
    public final ImageView ivPlay;
    public final SeekBar seekBar;
    /**
     * tvCurrentTime is tvNowDuration; tvDuration has no alias, so the two time labels differ only
     * by their id names.
     */
    public final TextView tvCurrentTime;
    /**
     * summaryText is tvSummary, not tvTextSummary; these are two different views.
     */
    public final TextView summaryText;
    /** The same views under the names the handlers use. */
    public final ImageView playButton;

    /**
     * The six TextView parameters at the end share one type, so a swap among them compiles but
     * binds the wrong labels, aliases included.
     */
    public RecordSummaryBinding(ConstraintLayout root, ImageView ivBack, ImageView ivCopy,
            ImageView ivMore, ImageView ivPlayOrPause, LinearLayout llControlBar, RecyclerView rvContent,
            SeekBar sbProgress, ScrollView svSummary, TextView tvDuration, TextView tvNowDuration,
            TextView tvSummary, TextView tvTextOrigin, TextView tvTextSummary, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivMore = ivMore;
        this.ivPlayOrPause = ivPlayOrPause;
        this.llControlBar = llControlBar;
        this.rvContent = rvContent;
        this.sbProgress = sbProgress;
        this.svSummary = svSummary;
        this.tvDuration = tvDuration;
        this.tvNowDuration = tvNowDuration;
        this.tvSummary = tvSummary;
        this.tvTextOrigin = tvTextOrigin;
        this.tvTextSummary = tvTextSummary;
        this.tvTitle = tvTitle;
        this.ivPlay = ivPlayOrPause;
        this.seekBar = sbProgress;
        this.tvCurrentTime = tvNowDuration;
        this.summaryText = tvSummary;
        this.playButton = ivPlayOrPause;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
