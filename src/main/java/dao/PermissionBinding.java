package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selviro.ai.database.entity.SimulInterpInfoEntity;

/**
 * The simul_interp_info DAO: insertion and deletion adapters that the interpretation tasks run.
 */
public final class PermissionBinding {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<SimulInterpInfoEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity> deletionAdapter;

    public PermissionBinding(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SimulInterpInfoEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `simul_interp_info` (`id`,`title`,`src_language`,`tran_language`,`start_time`,`end_time`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SimulInterpInfoEntity value) {
                stmt.bindLong(1, value.id);
                ObserverRegistry.bindText(stmt, 2, value.title);
                ObserverRegistry.bindText(stmt, 3, value.srcLanguage);
                ObserverRegistry.bindText(stmt, 4, value.tranLanguage);
                stmt.bindLong(5, value.startTime);
                stmt.bindLong(6, value.endTime);
                ObserverRegistry.bindText(stmt, 7, value.data);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `simul_interp_info` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SimulInterpInfoEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    /** Inserts the interpretation, or replaces the row with its id; returns the row id. */
    public long insert(SimulInterpInfoEntity entity) {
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
}
