package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Two roles under one name. Built with a database it is the record_info DAO: insertion and
 * deletion adapters that the record tasks run. Built without one it is the registry of the
 * observers of the phone's Bluetooth state (observers, and the one observer set at start).
 */
public final class ObserverRegistry {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecordInfoEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<RecordInfoEntity> deletionAdapter;

    public final Set<Object> observers = new HashSet<>();
    public Object observer;

    public ObserverRegistry() {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
    }

    public ObserverRegistry(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RecordInfoEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `record_info` (`id`,`title`,`record_type`,`start_time`,`end_time`,`add_time`,`duration`,`tag`,`file_path`,`list_data`,`text_data`,`summary_data`,`mind_map_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, RecordInfoEntity value) {
                stmt.bindLong(1, value.id);
                bindText(stmt, 2, value.name);
                stmt.bindLong(3, value.recordType);
                stmt.bindLong(4, value.startTime);
                stmt.bindLong(5, value.endTime);
                stmt.bindLong(6, value.addTime);
                stmt.bindLong(7, value.duration);
                bindText(stmt, 8, value.tag);
                bindText(stmt, 9, value.filePath);
                bindText(stmt, 10, value.partList);
                bindText(stmt, 11, value.textData);
                bindText(stmt, 12, value.summary);
                bindText(stmt, 13, value.mindMapData);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RecordInfoEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `record_info` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, RecordInfoEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /** Inserts the record, or replaces the row with its id; returns the row id. */
    public long insert(RecordInfoEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public long save(RecordInfoEntity entity) {
        return insert(entity);
    }
}
