/*
 * Runs database work on one single-thread executor shared by all instances, so tasks run one at a
 * time in submission order. loadById submits a type 1 record lookup, and the callback fires on the
 * executor thread.
 */
package app.core;

import com.selviro.ai.database.FeatureAiDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseRepository {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public FeatureAiDatabase database;

    public final void loadById(long recordId, ResultCallback callback) {
        EntityQueryTask task = new EntityQueryTask(this, callback, recordId, 1);
        executor.execute(task);
    }
}
