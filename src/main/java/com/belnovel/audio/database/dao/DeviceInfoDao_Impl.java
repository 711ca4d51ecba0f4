/*
 * Maps DeviceInfoEntity objects to rows of device_info and back, on the database it is given.
 * Inserts go through an INSERT OR REPLACE adapter and deletes through a DELETE by MAC, each
 * wrapped in its own transaction. Reads run SELECT * and build one entity per row, resolving
 * column indices by name. Null text fields are bound and read back as SQL NULL, while the three
 * numeric fields are always written and read as numbers.
 */
package com.belnovel.audio.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnovel.audio.database.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link DeviceInfoDao} as Room generates it (written by hand: no annotation processor runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  // The database that owns this DAO; every statement and transaction here runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceInfoEntity> __insertionAdapterOfDeviceInfoEntity;

  private final EntityDeletionOrUpdateAdapter<DeviceInfoEntity> __deletionAdapterOfDeviceInfoEntity;

  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a second addDevice with the same mac overwrites the saved row rather
    // than failing.
    this.__insertionAdapterOfDeviceInfoEntity = new EntityInsertionAdapter<DeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device_info` (`mac`,`device_name`,`license`,`ble_mac`,`product_id`,`location`,`longitude`,`latitude`,`last_record_time`,`color_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfoEntity value) {
        // Binding positions follow the column list in createQuery: 1 mac through 10 color_id.
        // Swapping two text positions would store values in the wrong columns without any error.
        bindText(stmt, 1, value.getMac());
        bindText(stmt, 2, value.getDeviceName());
        bindText(stmt, 3, value.getLicense());
        bindText(stmt, 4, value.getBleMac());
        stmt.bindLong(5, value.getProductId());
        bindText(stmt, 6, value.getLocation());
        bindText(stmt, 7, value.getLongitude());
        bindText(stmt, 8, value.getLatitude());
        stmt.bindLong(9, value.getLastRecordTime());
        stmt.bindLong(10, value.getColorId());
      }
    };
    // Deletes match on mac alone, so every other field of the entity passed in is ignored.
    this.__deletionAdapterOfDeviceInfoEntity = new EntityDeletionOrUpdateAdapter<DeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_info` WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfoEntity value) {
        // A null mac binds NULL, and mac = NULL is never true in SQL, so such a delete removes no
        // rows.
        bindText(stmt, 1, value.getMac());
      }
    };
  }

  // Routes null to bindNull so that nullable text columns are stored as SQL NULL instead of going
  // to bindString.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Every column is text or a number, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addDevice(DeviceInfoEntity device) {
    // The insert runs in its own transaction; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceInfoEntity.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeDevice(DeviceInfoEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so removing a device that is not saved does
      // nothing.
      __deletionAdapterOfDeviceInfoEntity.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceInfoEntity> getDeviceInfoList() {
    final String _sql = "SELECT * FROM device_info";
    // The query has no arguments, and the statement is released in the finally block so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are found by name once per call, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_mac");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLastRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_record_time");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
      // getCount sizes the list; an empty table yields an empty list, not null.
      final List<DeviceInfoEntity> _result = new ArrayList<DeviceInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceInfoEntity _item = new DeviceInfoEntity();
        // Text columns are checked for NULL before reading; the NOT NULL number columns are read
        // directly.
        _item.setMac(_cursor.isNull(_cursorIndexOfMac) ? null : _cursor.getString(_cursorIndexOfMac));
        _item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
        _item.setLicense(_cursor.isNull(_cursorIndexOfLicense) ? null : _cursor.getString(_cursorIndexOfLicense));
        _item.setBleMac(_cursor.isNull(_cursorIndexOfBleMac) ? null : _cursor.getString(_cursorIndexOfBleMac));
        _item.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _item.setLocation(_cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation));
        _item.setLongitude(_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude));
        _item.setLatitude(_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude));
        _item.setLastRecordTime(_cursor.getLong(_cursorIndexOfLastRecordTime));
        _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
