package shared;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Cursor helper of the record queries under its R8 name: Room's CursorUtil.
 */
public final class AnimationType {

    private AnimationType() {
    }

    /** The index of the named column; throws when the query has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
