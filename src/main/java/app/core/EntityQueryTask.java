/*
 * Runs one Room database operation on the calling thread and hands the outcome to a
 * ResultCallback. Type 0 loads a simul_interp_info row by id, type 1 loads a record_info row by
 * id, type 2 deletes a simul_interp_info row, and any other type deletes a record_info row. The
 * repository's database must be set before run, since every branch reads it directly. A load
 * delivers the entity or null. A delete always delivers true once its transaction commits.
 */
package app.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.SimulInterpInfoDao;

import shared.AnimationType;

import app.permission.PermissionConstants;

public final class EntityQueryTask implements Runnable {
    public final int type;
    public final DatabaseRepository database;
    public final long id;
    public final ResultCallback callback;

    public EntityQueryTask(DatabaseRepository db, ResultCallback callback, long id, int type) {
        this.type = type;
        this.database = db;
        this.callback = callback;
        this.id = id;
    }

    /**
     * Takes the id before the callback; otherwise identical to the constructor above.
     */
    public EntityQueryTask(DatabaseRepository db, long recordId, ResultCallback callback, int type) {
        this.type = type;
        this.database = db;
        this.id = recordId;
        this.callback = callback;
    }

    @Override
    public void run() {
        ResultCallback cb = callback;
        DatabaseRepository repo = database;
        long entityId = id;

        // Only 0, 1 and 2 select specific branches; 3, 7 or a negative type all fall to the
        // record_info delete in the default branch.
        switch (type) {
            case 0: {
                SimulInterpInfoDao binding = repo.database.simulInterpInfoDao();
                // Room pools query objects. acquire takes one sized for a single bind argument,
                // and the release in the finally block returns it to the pool.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info WHERE id = ?", 1);
                // Bind positions are 1-based, so index 1 fills the sole ? placeholder with the id.
                statement.bindLong(1, entityId);
                ((RoomDatabase) binding.database).assertNotSuspendingTransaction();
                // The cursor returned here is read in the try block and closed in finally, even if
                // a column getter throws.
                Cursor query = PermissionConstants.query((RoomDatabase) binding.database, statement);
                SimulInterpInfoEntity simulInterpInfoEntity;
                try {
                    // Column positions are looked up by name once, before the row is read.
                    int idIndex = AnimationType.getColumnIndex(query, "id");
                    int titleIndex = AnimationType.getColumnIndex(query, "title");
                    int srcLanguageIndex = AnimationType.getColumnIndex(query, "src_language");
                    int tranLanguageIndex = AnimationType.getColumnIndex(query, "tran_language");
                    int startTimeIndex = AnimationType.getColumnIndex(query, "start_time");
                    int endTimeIndex = AnimationType.getColumnIndex(query, "end_time");
                    int dataIndex = AnimationType.getColumnIndex(query, "data");
                    // Only the first row is read; when no row matches, the entity stays null and
                    // the callback receives null.
                    if (query.moveToFirst()) {
                        simulInterpInfoEntity = new SimulInterpInfoEntity();
                        simulInterpInfoEntity.id = query.getLong(idIndex);
                        // Text columns keep SQL NULL as Java null, while numeric columns are read
                        // with no null check.
                        simulInterpInfoEntity.title = query.isNull(titleIndex) ?
                                null : query.getString(titleIndex);
                        simulInterpInfoEntity.srcLanguage = query.isNull(srcLanguageIndex) ?
                                null : query.getString(srcLanguageIndex);
                        simulInterpInfoEntity.tranLanguage = query.isNull(tranLanguageIndex) ? null : query.getString(tranLanguageIndex);
                        simulInterpInfoEntity.startTime = query.getLong(startTimeIndex);
                        simulInterpInfoEntity.endTime = query.getLong(endTimeIndex);
                        simulInterpInfoEntity.data = query.isNull(dataIndex) ? null : query.getString(dataIndex);
                    } else {
                        simulInterpInfoEntity = null;
                    }
                } finally {
                    // Cleanup runs even when reading throws; in that case the exception leaves run
                    // and the callback is never called.
                    query.close();
                    statement.release();
                }
                // Called only after the cursor is closed, with the entity or null, on the thread
                // running this task.
                cb.onResult(simulInterpInfoEntity);
                return;
            }

            case 1: {
                RecordInfoDao registry = repo.database.recordInfoDao();
                // Same single-placeholder pooled query as type 0, against record_info.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM record_info WHERE id = ?", 1);
                statement.bindLong(1, entityId);
                ((RoomDatabase) registry.database).assertNotSuspendingTransaction();
                Cursor query = PermissionConstants.query((RoomDatabase) registry.database, statement);
                RecordInfoEntity recordInfoEntity;
                try {
                    int idIndex = AnimationType.getColumnIndex(query, "id");
                    int titleIndex = AnimationType.getColumnIndex(query, "title");
                    // record_type is read as an int and the four time and duration columns as
                    // longs, none with a null check, unlike the six text columns.
                    int recordTypeIndex = AnimationType.getColumnIndex(query, "record_type");
                    int startTimeIndex = AnimationType.getColumnIndex(query, "start_time");
                    int endTimeIndex = AnimationType.getColumnIndex(query, "end_time");
                    int addTimeIndex = AnimationType.getColumnIndex(query, "add_time");
                    int durationIndex = AnimationType.getColumnIndex(query, "duration");
                    int tagIndex = AnimationType.getColumnIndex(query, "tag");
                    int filePathIndex = AnimationType.getColumnIndex(query, "file_path");
                    int listDataIndex = AnimationType.getColumnIndex(query, "list_data");
                    int textDataIndex = AnimationType.getColumnIndex(query, "text_data");
                    int summaryDataIndex = AnimationType.getColumnIndex(query, "summary_data");
                    int mindMapDataIndex = AnimationType.getColumnIndex(query, "mind_map_data");
                    // As with type 0, a missing row delivers null to the callback.
                    if (query.moveToFirst()) {
                        recordInfoEntity = new RecordInfoEntity();
                        recordInfoEntity.id = query.getLong(idIndex);
                        recordInfoEntity.title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                        recordInfoEntity.recordType = query.getInt(recordTypeIndex);
                        recordInfoEntity.startTime = query.getLong(startTimeIndex);
                        recordInfoEntity.endTime = query.getLong(endTimeIndex);
                        recordInfoEntity.addTime = query.getLong(addTimeIndex);
                        recordInfoEntity.duration = query.getLong(durationIndex);
                        recordInfoEntity.tag = query.isNull(tagIndex) ? null : query.getString(tagIndex);
                        recordInfoEntity.filePath = query.isNull(filePathIndex) ? null : query.getString(filePathIndex);
                        recordInfoEntity.listData = query.isNull(listDataIndex) ? null : query.getString(listDataIndex);
                        recordInfoEntity.textData = query.isNull(textDataIndex) ? null : query.getString(textDataIndex);
                        recordInfoEntity.summaryData = query.isNull(summaryDataIndex) ? null : query.getString(summaryDataIndex);
                        recordInfoEntity.mindMapData = query.isNull(mindMapDataIndex) ? null : query.getString(mindMapDataIndex);
                    } else {
                        recordInfoEntity = null;
                    }
                } finally {
                    query.close();
                    statement.release();
                }
                // Delivered after cleanup, on the thread running this task.
                cb.onResult(recordInfoEntity);
                return;
            }

            case 2: {
                // Only the id is filled in before this entity goes to the deletion adapter.
                SimulInterpInfoEntity entityC = new SimulInterpInfoEntity();
                entityC.id = entityId;
                SimulInterpInfoDao binding = repo.database.simulInterpInfoDao();
                ((RoomDatabase) binding.database).assertNotSuspendingTransaction();
                ((RoomDatabase) binding.database).beginTransaction();
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back; the exception then leaves run without calling the callback.
                try {
                    ((EntityDeletionOrUpdateAdapter) binding.deletionAdapter).handle(entityC);
                    ((RoomDatabase) binding.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) binding.database).endTransaction();
                }
                // True is sent whether or not a row had this id, since the count returned by
                // handle is not read.
                cb.onResult(true);
                return;
            }

            default: {
                // Mirrors type 2 for record_info: only the id is set, the delete runs in a
                // transaction that rolls back on an exception, and true is sent even if no row was
                // removed.
                RecordInfoEntity entityD = new RecordInfoEntity();
                entityD.id = entityId;
                RecordInfoDao registry = repo.database.recordInfoDao();
                ((RoomDatabase) registry.database).assertNotSuspendingTransaction();
                ((RoomDatabase) registry.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) registry.deletionAdapter).handle(entityD);
                    ((RoomDatabase) registry.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) registry.database).endTransaction();
                }
                cb.onResult(true);
                return;
            }
        }
    }
}
