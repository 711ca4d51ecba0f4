/*
 * Loads every row of one table through Room and passes them as an ArrayList to a ResultCallback.
 * Type 0 reads simul_interp_info and any other type reads record_info, both ordered by id from
 * highest to lowest. The task runs on whatever thread calls run, and the callback fires on that
 * same thread after the cursor is closed. The given DatabaseRepository must already hold its
 * database. An empty table yields an empty list, never null.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.SimulInterpInfoDao;

import shared.AnimationType;

import app.permission.PermissionConstants;

import java.util.ArrayList;

public final class RecordListQueryTask implements Runnable {
    public final int type;
    public final DatabaseRepository database;
    public final ResultCallback callback;

    public RecordListQueryTask(DatabaseRepository db, ResultCallback callback, int type) {
        this.type = type;
        this.database = db;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only 0 selects the simul_interp_info branch; 1, 2 or a negative type all read
        // record_info.
        switch (type) {
            case 0: {
                ResultCallback cb = this.callback;
                SimulInterpInfoDao simulDao = this.database.database.simulInterpInfoDao();
                // Zero bind arguments, since the query has no placeholders. ORDER BY id DESC
                // returns ids 3, 7, 5 as 7, 5, 3.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info ORDER BY id DESC", 0);
                ((RoomDatabase) simulDao.database).assertNotSuspendingTransaction();
                // The cursor is closed and the pooled statement released in finally even if a
                // column read throws; the callback then never runs.
                Cursor cursor = PermissionConstants.query((RoomDatabase) simulDao.database, statement);
                ArrayList list;
                try {
                    // Column positions are resolved once by name, before the loop, and reused for
                    // every row.
                    int idIndex = AnimationType.getColumnIndex(cursor, "id");
                    int titleIndex = AnimationType.getColumnIndex(cursor, "title");
                    int srcLanguageIndex = AnimationType.getColumnIndex(cursor, "src_language");
                    int tranLanguageIndex = AnimationType.getColumnIndex(cursor, "tran_language");
                    int startTimeIndex = AnimationType.getColumnIndex(cursor, "start_time");
                    int endTimeIndex = AnimationType.getColumnIndex(cursor, "end_time");
                    int dataIndex = AnimationType.getColumnIndex(cursor, "data");
                    // Presized to the row count. For an empty result the loop body never runs and
                    // an empty list is delivered.
                    list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one, and false after the last row ends the loop.
                    while (cursor.moveToNext()) {
                        SimulInterpInfoEntity simulInterpInfoEntity = new SimulInterpInfoEntity();
                        simulInterpInfoEntity.id = cursor.getLong(idIndex);
                        // Text columns map SQL NULL to null, while numeric columns are read with
                        // no null check.
                        simulInterpInfoEntity.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        simulInterpInfoEntity.srcLanguage = cursor.isNull(srcLanguageIndex) ? null : cursor.getString(srcLanguageIndex);
                        simulInterpInfoEntity.tranLanguage = cursor.isNull(tranLanguageIndex) ? null : cursor.getString(tranLanguageIndex);
                        simulInterpInfoEntity.startTime = cursor.getLong(startTimeIndex);
                        simulInterpInfoEntity.endTime = cursor.getLong(endTimeIndex);
                        simulInterpInfoEntity.data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                        list.add(simulInterpInfoEntity);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // Delivered only after cleanup, on the thread running this task.
                cb.onResult(list);
                return;
            }
            default: {
                ResultCallback cb = this.callback;
                RecordInfoDao recordDao = this.database.database.recordInfoDao();
                // Same unparameterized pooled query, newest id first, against record_info.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM record_info ORDER BY id DESC", 0);
                ((RoomDatabase) recordDao.database).assertNotSuspendingTransaction();
                Cursor cursor = PermissionConstants.query((RoomDatabase) recordDao.database, statement);
                ArrayList list;
                try {
                    int idIndex = AnimationType.getColumnIndex(cursor, "id");
                    int titleIndex = AnimationType.getColumnIndex(cursor, "title");
                    int recordTypeIndex = AnimationType.getColumnIndex(cursor, "record_type");
                    int startTimeIndex = AnimationType.getColumnIndex(cursor, "start_time");
                    int endTimeIndex = AnimationType.getColumnIndex(cursor, "end_time");
                    int addTimeIndex = AnimationType.getColumnIndex(cursor, "add_time");
                    int durationIndex = AnimationType.getColumnIndex(cursor, "duration");
                    int tagIndex = AnimationType.getColumnIndex(cursor, "tag");
                    int filePathIndex = AnimationType.getColumnIndex(cursor, "file_path");
                    int listDataIndex = AnimationType.getColumnIndex(cursor, "list_data");
                    int textDataIndex = AnimationType.getColumnIndex(cursor, "text_data");
                    int summaryDataIndex = AnimationType.getColumnIndex(cursor, "summary_data");
                    int mindMapDataIndex = AnimationType.getColumnIndex(cursor, "mind_map_data");
                    // Same presizing as the other branch, so an empty record_info table gives an
                    // empty list.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        RecordInfoEntity recordInfoEntity = new RecordInfoEntity();
                        recordInfoEntity.id = cursor.getLong(idIndex);
                        recordInfoEntity.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        // record_type is read as an int and the four time and duration columns as
                        // longs, all without null checks.
                        recordInfoEntity.recordType = cursor.getInt(recordTypeIndex);
                        recordInfoEntity.startTime = cursor.getLong(startTimeIndex);
                        recordInfoEntity.endTime = cursor.getLong(endTimeIndex);
                        recordInfoEntity.addTime = cursor.getLong(addTimeIndex);
                        recordInfoEntity.duration = cursor.getLong(durationIndex);
                        recordInfoEntity.tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                        recordInfoEntity.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        recordInfoEntity.listData = cursor.isNull(listDataIndex) ? null : cursor.getString(listDataIndex);
                        recordInfoEntity.textData = cursor.isNull(textDataIndex) ? null : cursor.getString(textDataIndex);
                        recordInfoEntity.summaryData = cursor.isNull(summaryDataIndex) ? null : cursor.getString(summaryDataIndex);
                        recordInfoEntity.mindMapData = cursor.isNull(mindMapDataIndex) ? null : cursor.getString(mindMapDataIndex);
                        list.add(recordInfoEntity);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // Delivered after cleanup, on the thread running this task.
                cb.onResult(list);
                return;
            }
        }
    }
}
