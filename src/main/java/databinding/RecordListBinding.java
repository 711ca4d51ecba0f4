/*
 * Holds the recordings list screen's root and five child views passed in by the caller. recordList
 * and emptyView are second names for rvContent and llNoRecord: the same objects, so either name
 * reaches the same view.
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
 * View binding of the recordings screen (ai_activity_record_list).
 */
public final class RecordListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final LinearLayout llNoRecord;
    public final RecyclerView rvContent;
    /**
     * tvImportAudio and tvStartRecord have no alias, so handlers use these names only.
     */
    public final TextView tvImportAudio;
    public final TextView tvStartRecord;
    /** The same views under the names the handlers use. */
    public final RecyclerView recordList;
    public final LinearLayout emptyView;

    public RecordListBinding(ConstraintLayout root, ImageView ivBack, LinearLayout llNoRecord,
            RecyclerView rvContent, TextView tvImportAudio, TextView tvStartRecord) {
        this.root = root;
        this.ivBack = ivBack;
        this.llNoRecord = llNoRecord;
        this.rvContent = rvContent;
        this.tvImportAudio = tvImportAudio;
        this.tvStartRecord = tvStartRecord;
        this.recordList = rvContent;
        this.emptyView = llNoRecord;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
