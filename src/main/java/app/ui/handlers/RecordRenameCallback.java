package app.ui.handlers;

import com.selviro.ai.ui.RecordSummaryActivity;

import aichat.RecordSummaryViewModel;
import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.dialog2.EditCallback;
import app.jobs.RecordJob;
import app.util.StringUtils;

/**
 * The rename dialog of the summary screen (kind 0): a non-empty name becomes the record's title,
 * on screen at once and in the database.
 */
public final class RecordRenameCallback implements EditCallback {
    public final int kind;
    public final RecordSummaryActivity activity;

    public RecordRenameCallback(int kind, RecordSummaryActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onInput(String name) {
        if (StringUtils.isBlank(name)) {
            return;
        }
        RecordSummaryViewModel viewModel = activity.viewModel;
        if (viewModel.titleLiveData != null) {
            viewModel.titleLiveData.i(name);
        }
        DatabaseRepository repository = RecordRepository.instance;
        repository.loadById(viewModel.recordId, new RecordJob(repository, name, 14));
    }

    @Override
    public void onCancel() {
    }
}
