package app.ui.handlers;

import com.selviro.ai.database.entity.RecordInfoEntity;

import aichat.RecordSummaryViewModel;
import app.core.ResultCallback;

/**
 * Receives a record_info row loaded on the database thread. Kind 12 fills the summary screen's
 * view model from it (its live data post to the main thread); a missing row leaves it empty.
 */
public final class RecordInfoCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public RecordInfoCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object obj) {
        if (kind == 12 && obj instanceof RecordInfoEntity) {
            RecordSummaryViewModel.restoreFromEntity((RecordSummaryViewModel) target, (RecordInfoEntity) obj);
        }
    }
}
