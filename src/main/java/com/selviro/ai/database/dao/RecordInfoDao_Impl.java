/*
 * Implements the record_info DAO against one RoomDatabase. Three statement adapters bind a
 * RecordInfoEntity's fields for insert, update and delete, and read rebuilds an entity from a
 * query row. Each write runs in its own transaction on the calling thread. Each read acquires a
 * pooled query, runs it, and closes the cursor and releases the query in a finally block.
 * bindColumns, read, the SQL strings and the entity all follow the table's column list, so a new
 * column has to be added to every one of them.
 */
package com.selviro.ai.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of {@link RecordInfoDao}, written out by hand in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordInfoDao_Impl extends RecordInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordInfoEntity> __insertionAdapterOfRecordInfoEntity;

  private final EntityDeletionOrUpdateAdapter<RecordInfoEntity> __updateAdapterOfRecordInfoEntity;

  public RecordInfoDao_Impl(RoomDatabase __db) {
    // The deletion adapter is built here and handed to the superclass, which exposes it as
    // deletionAdapter, and delete below uses that same object.
    super(__db, new EntityDeletionOrUpdateAdapter<RecordInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `record_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordInfoEntity value) {
        // Only the id is bound, so rows match by id alone, and deleting an entity whose id is
        // absent changes nothing.
        stmt.bindLong(1, value.id);
      }
    });
    this.__db = __db;
    this.__insertionAdapterOfRecordInfoEntity = new EntityInsertionAdapter<RecordInfoEntity>(__db) {
      // OR REPLACE lets a non-zero id that already exists overwrite that row: inserting an entity
      // with id 7 while row 7 is present replaces row 7 and returns 7.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the next id.
        return "INSERT OR REPLACE INTO `record_info` (`id`,`title`,`record_type`,`start_time`,`end_time`,`add_time`,`duration`,`tag`,`file_path`,`list_data`,`text_data`,`summary_data`,`mind_map_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordInfoEntity value) {
        bindColumns(stmt, value);
      }
    };
    // Rewrites every column of the row whose id matches, including id with its own value, and OR
    // ABORT makes a constraint failure undo the statement and throw.
    this.__updateAdapterOfRecordInfoEntity = new EntityDeletionOrUpdateAdapter<RecordInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `record_info` SET `id` = ?,`title` = ?,`record_type` = ?,`start_time` = ?,`end_time` = ?,`add_time` = ?,`duration` = ?,`tag` = ?,`file_path` = ?,`list_data` = ?,`text_data` = ?,`summary_data` = ?,`mind_map_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordInfoEntity value) {
        bindColumns(stmt, value);
        // Parameter 14 is the WHERE id, after the 13 SET values that bindColumns fills in table
        // order.
        stmt.bindLong(14, value.id);
      }
    };
  }

  private static void bindColumns(SupportSQLiteStatement stmt, RecordInfoEntity value) {
    // Index n fills the nth column of both the INSERT list and the UPDATE SET list, so this order
    // must match both SQL strings.
    stmt.bindLong(1, value.id);
    bindText(stmt, 2, value.title);
    stmt.bindLong(3, value.recordType);
    stmt.bindLong(4, value.startTime);
    stmt.bindLong(5, value.endTime);
    stmt.bindLong(6, value.addTime);
    stmt.bindLong(7, value.duration);
    bindText(stmt, 8, value.tag);
    bindText(stmt, 9, value.filePath);
    bindText(stmt, 10, value.listData);
    bindText(stmt, 11, value.textData);
    bindText(stmt, 12, value.summaryData);
    bindText(stmt, 13, value.mindMapData);
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      // A null string is bound as SQL NULL explicitly, because bindString does not accept null.
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(RecordInfoEntity entity) {
    // The call is refused from inside a coroutine transaction on another thread, and the insert
    // commits only if setTransactionSuccessful is reached before endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id SQLite used is returned, which for an entity with id 0 is the next free id.
      long _result = __insertionAdapterOfRecordInfoEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RecordInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is ignored, so updating an id that no longer exists fails
      // silently.
      __updateAdapterOfRecordInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RecordInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RecordInfoEntity getById(long id) {
    // A pooled query with one argument slot, which release in the finally block returns to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM record_info WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When no row matches, the cursor is empty and the result is null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordInfoEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM record_info ORDER BY id DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count, and an empty table gives an empty list rather than
      // null.
      final List<RecordInfoEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static RecordInfoEntity read(Cursor _cursor) {
    final RecordInfoEntity _item = new RecordInfoEntity();
    // Columns are looked up by name, so their order in SELECT * does not matter, but a missing
    // column throws.
    _item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
    _item.title = text(_cursor, "title");
    _item.recordType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "record_type"));
    _item.startTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "start_time"));
    _item.endTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "end_time"));
    _item.addTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "add_time"));
    _item.duration = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration"));
    _item.tag = text(_cursor, "tag");
    _item.filePath = text(_cursor, "file_path");
    _item.listData = text(_cursor, "list_data");
    _item.textData = text(_cursor, "text_data");
    _item.summaryData = text(_cursor, "summary_data");
    _item.mindMapData = text(_cursor, "mind_map_data");
    return _item;
  }

  private static String text(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // The isNull check keeps NULL as null for the nullable text columns.
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }
}
