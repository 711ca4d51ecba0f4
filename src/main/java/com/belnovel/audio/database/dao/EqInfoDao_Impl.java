/*
 * Stores and reads equaliser rows in the `eq_info` table of a Room database. Each row holds a
 * device tag, a name, a custom flag, a custom index, and frequency and gain lists saved as text.
 * Writes go through two statement adapters built once in the constructor, and each write runs in
 * its own transaction that commits only if the adapter call returns normally. Reads take a pooled
 * query, bind its arguments, open a cursor through PermissionConstants.query, and map columns by
 * name into new EqInfoEntity objects. The cursor is closed and the statement released in a finally
 * block. Deletes and single lookups identify a row by the pair device_tag and custom_index.
 */
package com.belnovel.audio.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.belnovel.audio.database.Converters;
import com.belnovel.audio.database.entity.EqInfoEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dbutil.PermissionConstants;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EqInfoDao_Impl implements EqInfoDao {
  // Shared by both adapters and every query; each method calls assertNotSuspendingTransaction on
  // it before touching it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an insert that breaks a uniqueness constraint of `eq_info` replaces
  // the old row instead of failing.
  private final EntityInsertionAdapter<EqInfoEntity> __insertionAdapterOfEqInfoEntity;

  // Matches rows only by device_tag and custom_index, so the other fields of the entity passed in
  // play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<EqInfoEntity> __deletionAdapterOfEqInfoEntity;

  public EqInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEqInfoEntity = new EntityInsertionAdapter<EqInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by position in bind below, so column order here and bind
        // indices 1 to 6 must change together.
        return "INSERT OR REPLACE INTO `eq_info` (`device_tag`,`name`,`is_custom`,`custom_index`,`freq`,`gain`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EqInfoEntity value) {
        // Null strings go through bindNull so the column stores SQL NULL rather than a string.
        if (value.getDeviceTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceTag());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 or 0; the read paths treat any nonzero value as
        // true.
        _tmp = value.isCustom() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCustomIndex());
        // The frequency list is saved as one text value via Converters; if the conversion yields
        // null, the column is set to NULL.
        final String _tmp_1 = Converters.listIntToStr(value.getFreq());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = Converters.listFloatToStr(value.getGain());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfEqInfoEntity = new EntityDeletionOrUpdateAdapter<EqInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `eq_info` WHERE `device_tag` = ? AND `custom_index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EqInfoEntity value) {
        // With a null tag the WHERE clause compares `device_tag = NULL`, which SQL never counts as
        // true, so such an entity deletes nothing.
        if (value.getDeviceTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceTag());
        }
        stmt.bindLong(2, value.getCustomIndex());
      }
    };
  }

  // Returns an empty list; Converters is called statically in this class rather than passed in.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addEqInfo(EqInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert did not throw; endTransaction in finally
    // then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEqInfoEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeEqInfo(EqInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows from handle is discarded, so deleting a row that does not exist
      // passes silently.
      __deletionAdapterOfEqInfoEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeEqInfo(List<EqInfoEntity> infoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction: if any of them throws, none are committed.
      __deletionAdapterOfEqInfoEntity.handleMultiple(infoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EqInfoEntity getEqInfo(final String deviceTag, final int index) {
    final String _sql = "SELECT * FROM eq_info WHERE device_tag = ? and custom_index = ?";
    // The second argument of acquire is the number of bind arguments, 2 here; the pooled statement
    // is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceTag);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = PermissionConstants.query(__db, _statement);
    try {
      // Column positions are looked up once by name, so the mapping below keeps working if the
      // column order of `SELECT *` changes.
      final int _cursorIndexOfDeviceTag = cursorutil.AnimationType.getColumnIndex(_cursor, "device_tag");
      final int _cursorIndexOfName = cursorutil.AnimationType.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIsCustom = cursorutil.AnimationType.getColumnIndex(_cursor, "is_custom");
      final int _cursorIndexOfCustomIndex = cursorutil.AnimationType.getColumnIndex(_cursor, "custom_index");
      final int _cursorIndexOfFreq = cursorutil.AnimationType.getColumnIndex(_cursor, "freq");
      final int _cursorIndexOfGain = cursorutil.AnimationType.getColumnIndex(_cursor, "gain");
      final EqInfoEntity _result;
      // Only the first row is read; with no matching row the method returns null. If several rows
      // share a tag and index, only the first the cursor yields is returned.
      if (_cursor.moveToFirst()) {
        _result = new EqInfoEntity();
        final String _tmpDeviceTag;
        if (_cursor.isNull(_cursorIndexOfDeviceTag)) {
          _tmpDeviceTag = null;
        } else {
          _tmpDeviceTag = _cursor.getString(_cursorIndexOfDeviceTag);
        }
        _result.setDeviceTag(_tmpDeviceTag);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsCustom;
        final int _tmp;
        // is_custom is read as an int and turned into a boolean: 1 gives true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp != 0;
        _result.setCustom(_tmpIsCustom);
        final int _tmpCustomIndex;
        _tmpCustomIndex = _cursor.getInt(_cursorIndexOfCustomIndex);
        _result.setCustomIndex(_tmpCustomIndex);
        final List<Integer> _tmpFreq;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFreq)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFreq);
        }
        // The stored text, or null for a NULL column, is handed to Converters.strToListInt to
        // rebuild the frequency list.
        _tmpFreq = Converters.strToListInt(_tmp_1);
        _result.setFreq(_tmpFreq);
        final List<Float> _tmpGain;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGain);
        }
        _tmpGain = Converters.strToListFloat(_tmp_2);
        _result.setGain(_tmpGain);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike, so the cursor never leaks and the pooled
      // statement is given back; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EqInfoEntity> getEqInfoList() {
    // The query has no ORDER BY, so the order of the returned list is not fixed.
    final String _sql = "SELECT * FROM eq_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = PermissionConstants.query(__db, _statement);
    try {
      final int _cursorIndexOfDeviceTag = cursorutil.AnimationType.getColumnIndex(_cursor, "device_tag");
      final int _cursorIndexOfName = cursorutil.AnimationType.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIsCustom = cursorutil.AnimationType.getColumnIndex(_cursor, "is_custom");
      final int _cursorIndexOfCustomIndex = cursorutil.AnimationType.getColumnIndex(_cursor, "custom_index");
      final int _cursorIndexOfFreq = cursorutil.AnimationType.getColumnIndex(_cursor, "freq");
      final int _cursorIndexOfGain = cursorutil.AnimationType.getColumnIndex(_cursor, "gain");
      // Sizes the list to the row count up front so it does not need to grow while adding rows.
      final List<EqInfoEntity> _result = new ArrayList<EqInfoEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop ends after the last one.
      while (_cursor.moveToNext()) {
        final EqInfoEntity _item;
        _item = new EqInfoEntity();
        final String _tmpDeviceTag;
        if (_cursor.isNull(_cursorIndexOfDeviceTag)) {
          _tmpDeviceTag = null;
        } else {
          _tmpDeviceTag = _cursor.getString(_cursorIndexOfDeviceTag);
        }
        _item.setDeviceTag(_tmpDeviceTag);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsCustom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp != 0;
        _item.setCustom(_tmpIsCustom);
        final int _tmpCustomIndex;
        _tmpCustomIndex = _cursor.getInt(_cursorIndexOfCustomIndex);
        _item.setCustomIndex(_tmpCustomIndex);
        final List<Integer> _tmpFreq;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFreq)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFreq);
        }
        _tmpFreq = Converters.strToListInt(_tmp_1);
        _item.setFreq(_tmpFreq);
        final List<Float> _tmpGain;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGain);
        }
        _tmpGain = Converters.strToListFloat(_tmp_2);
        _item.setGain(_tmpGain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EqInfoEntity> getEqInfoList(final String deviceTag) {
    // Rows come back sorted by custom_index in ascending order; a null deviceTag binds NULL, which
    // matches no row, so the list is empty.
    final String _sql = "SELECT * FROM eq_info WHERE device_tag = ? order by custom_index ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = PermissionConstants.query(__db, _statement);
    try {
      final int _cursorIndexOfDeviceTag = cursorutil.AnimationType.getColumnIndex(_cursor, "device_tag");
      final int _cursorIndexOfName = cursorutil.AnimationType.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIsCustom = cursorutil.AnimationType.getColumnIndex(_cursor, "is_custom");
      final int _cursorIndexOfCustomIndex = cursorutil.AnimationType.getColumnIndex(_cursor, "custom_index");
      final int _cursorIndexOfFreq = cursorutil.AnimationType.getColumnIndex(_cursor, "freq");
      final int _cursorIndexOfGain = cursorutil.AnimationType.getColumnIndex(_cursor, "gain");
      // Starts empty when no rows match, so callers get an empty list rather than null.
      final List<EqInfoEntity> _result = new ArrayList<EqInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EqInfoEntity _item;
        _item = new EqInfoEntity();
        final String _tmpDeviceTag;
        if (_cursor.isNull(_cursorIndexOfDeviceTag)) {
          _tmpDeviceTag = null;
        } else {
          _tmpDeviceTag = _cursor.getString(_cursorIndexOfDeviceTag);
        }
        _item.setDeviceTag(_tmpDeviceTag);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsCustom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp != 0;
        _item.setCustom(_tmpIsCustom);
        final int _tmpCustomIndex;
        _tmpCustomIndex = _cursor.getInt(_cursorIndexOfCustomIndex);
        _item.setCustomIndex(_tmpCustomIndex);
        final List<Integer> _tmpFreq;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFreq)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFreq);
        }
        _tmpFreq = Converters.strToListInt(_tmp_1);
        _item.setFreq(_tmpFreq);
        final List<Float> _tmpGain;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGain);
        }
        _tmpGain = Converters.strToListFloat(_tmp_2);
        _item.setGain(_tmpGain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
