package app.jobs;

import com.selviro.ai.database.entity.RecordInfoEntity;

import app.core.DatabaseRepository;
import app.core.ResultCallback;

/**
 * Receives a loaded record_info row and stores a change to it on the repository's worker thread.
 * Kind 13 sets the record's summary to text, kind 14 its title. A missing row (null) is left
 * alone.
 */
public final class RecordJob implements ResultCallback {
    public final DatabaseRepository repository;
    public final String text;
    public final int kind;

    public RecordJob(DatabaseRepository repository, String text, int kind) {
        this.repository = repository;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onResult(Object obj) {
        if (!(obj instanceof RecordInfoEntity)) {
            return;
        }
        RecordInfoEntity entity = (RecordInfoEntity) obj;
        if (kind == 13) {
            entity.summaryData = text;
        } else if (kind == 14) {
            entity.title = text;
        }
        // The row keeps its id, so the insert replaces it.
        repository.database.recordInfoDao().insert(entity);
    }
}
