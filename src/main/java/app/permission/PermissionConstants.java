package app.permission;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The permission sets the app asks for, and the Room entry points its database code goes through
 * (handed on to Room). The class is named from many packages; those names extend this one.
 */
public class PermissionConstants {

    /** Fine and coarse location, for finding the earbuds and for scanning before Android 12. */
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static final String[] PERMISSIONS = LOCATION_PERMISSIONS;

    /** Scanning for and connecting to earbuds from Android 12 on. */
    public static final String[] NEW_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION"};

    /** Scanning for earbuds before Android 12. */
    public static final String[] OLD_PERMISSIONS = LOCATION_PERMISSIONS;

    public static final String[] SCAN_PERMISSIONS_S = NEW_PERMISSIONS;

    public static final String[] SCAN_PERMISSIONS = OLD_PERMISSIONS;

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> createDatabaseBuilder(Context context, Class<T> type, String name) {
        return databaseBuilder(context, type, name);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> createDatabase(Context context, Class<T> type, String name) {
        return databaseBuilder(context, type, name);
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
