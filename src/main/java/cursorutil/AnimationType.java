package cursorutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's cursor helper under the name the generated {@code EqInfoDao_Impl} calls it by.
 */
public final class AnimationType {

    private AnimationType() {
    }

    /** The index of the named column, throwing when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
