/*
 * Holds the recording screen's root and ten child views passed in by the caller, and gives most of
 * them second names for the handlers. Each alias field holds the same object as its id-named
 * field, not a copy, so a change made through either name shows through the other.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the recording screen (ai_activity_record).
 */
public final class RecordBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * ivBack is the only child view with no alias, so handlers reach it by this name alone.
     */
    public final ImageView ivBack;
    public final ImageView ivControl;
    public final ImageView ivVoiceLevel;
    public final LinearLayout llControl;
    public final LinearLayout llNoRecord;
    public final LinearLayout llSave;
    public final RecyclerView rvContent;
    public final TextView tvControl;
    public final TextView tvRecordMsg;
    public final TextView tvRecordTime;
    /** The same views under the names the handlers use. */
    public final TextView statusText;
    public final ImageView recordButton;
    public final TextView pauseText;
    public final LinearLayout emptyView;
    /**
     * recordingHint and voiceLevelIcon are both set to ivVoiceLevel, so this one image has three
     * names.
     */
    public final ImageView recordingHint;
    public final LinearLayout saveButton;
    public final RecyclerView recordList;
    public final TextView durationText;
    public final ImageView voiceLevelIcon;

    /**
     * Several parameters share a type, so swapping two of them compiles but binds both the
     * id-named fields and their aliases to the wrong views.
     */
    public RecordBinding(ConstraintLayout root, ImageView ivBack, ImageView ivControl,
            ImageView ivVoiceLevel, LinearLayout llControl, LinearLayout llNoRecord, LinearLayout llSave,
            RecyclerView rvContent, TextView tvControl, TextView tvRecordMsg, TextView tvRecordTime) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivControl = ivControl;
        this.ivVoiceLevel = ivVoiceLevel;
        this.llControl = llControl;
        this.llNoRecord = llNoRecord;
        this.llSave = llSave;
        this.rvContent = rvContent;
        this.tvControl = tvControl;
        this.tvRecordMsg = tvRecordMsg;
        this.tvRecordTime = tvRecordTime;
        // Aliases are set from the parameters, so removing or renaming a view means editing its
        // own assignment and each alias line that repeats it.
        this.statusText = tvRecordMsg;
        this.recordButton = ivControl;
        this.pauseText = tvControl;
        this.emptyView = llNoRecord;
        this.recordingHint = ivVoiceLevel;
        this.saveButton = llSave;
        this.recordList = rvContent;
        this.durationText = tvRecordTime;
        this.voiceLevelIcon = ivVoiceLevel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
