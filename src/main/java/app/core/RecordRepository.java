package app.core;

import com.selviro.ai.database.entity.RecordInfoEntity;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * The one repository of recordings and interpretations: DatabaseRepository under the name and
 * fields its callers use. Every field names the same instance and the same executor.
 */
public class RecordRepository extends DatabaseRepository {

    public static final RecordRepository instance = new RecordRepository();
    public static final RecordRepository INSTANCE = instance;
    public static final RecordRepository repository = instance;
    public static final ExecutorService EXECUTOR = executor;

    /** Loads the record with this id and hands it, or null, to the callback. */
    public void submit(long recordId, ResultCallback callback) {
        loadById(recordId, callback);
    }

    /** Deletes the record's audio file and its row, then reports true to the callback. */
    public void deleteRecord(long recordId, ResultCallback callback) {
        loadById(recordId, entity -> {
            if (entity != null) {
                String path = ((RecordInfoEntity) entity).filePath;
                if (path != null && !path.isEmpty()) {
                    new File(path).delete();
                }
            }
            new EntityQueryTask(this, recordId, callback, 3).run();
        });
    }
}
