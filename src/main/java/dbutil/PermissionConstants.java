package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's query helper under the name the generated {@code EqInfoDao_Impl} calls it by.
 */
public final class PermissionConstants {

    private PermissionConstants() {
    }

    /** Runs the query on the database, as {@code DBUtil.query} does, without copying the cursor. */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
