/*
 * Implements the simul_interp_info DAO on one RoomDatabase. Prepared-statement adapters carry
 * entities into insert, update and delete, and read maps each result row back to a
 * SimulInterpInfoEntity. Every write is wrapped in its own transaction on the caller's thread.
 * Every read borrows a pooled query and returns it, with the cursor closed, whether it succeeds or
 * throws. The seven columns appear in the same order in both SQL strings, bindColumns and read,
 * and all four must change together.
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

import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of {@link SimulInterpInfoDao}, written out by hand in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SimulInterpInfoDao_Impl extends SimulInterpInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SimulInterpInfoEntity> __insertionAdapterOfSimulInterpInfoEntity;

  private final EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity> __updateAdapterOfSimulInterpInfoEntity;

  public SimulInterpInfoDao_Impl(RoomDatabase __db) {
    // The delete adapter goes to the superclass, which makes it public as deletionAdapter, and the
    // delete method here calls that same instance.
    super(__db, new EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `simul_interp_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimulInterpInfoEntity value) {
        // Rows are matched on id alone, and an entity whose id is not stored deletes nothing.
        stmt.bindLong(1, value.id);
      }
    });
    this.__db = __db;
    this.__insertionAdapterOfSimulInterpInfoEntity = new EntityInsertionAdapter<SimulInterpInfoEntity>(__db) {
      // With OR REPLACE, a non-zero id already in the table replaces that row: id 3 with row 3
      // present overwrites row 3 and returns 3.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the next id.
        return "INSERT OR REPLACE INTO `simul_interp_info` (`id`,`title`,`src_language`,`tran_language`,`start_time`,`end_time`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimulInterpInfoEntity value) {
        bindColumns(stmt, value);
      }
    };
    // Every column is rewritten for the matching id, and OR ABORT undoes the statement and throws
    // if a constraint is broken.
    this.__updateAdapterOfSimulInterpInfoEntity = new EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `simul_interp_info` SET `id` = ?,`title` = ?,`src_language` = ?,`tran_language` = ?,`start_time` = ?,`end_time` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimulInterpInfoEntity value) {
        bindColumns(stmt, value);
        // The 7 SET values come first, in bindColumns order, and parameter 8 is the WHERE id.
        stmt.bindLong(8, value.id);
      }
    };
  }

  private static void bindColumns(SupportSQLiteStatement stmt, SimulInterpInfoEntity value) {
    // Positions 1 to 7 serve the INSERT column list and the UPDATE SET list alike, so they must
    // follow both.
    stmt.bindLong(1, value.id);
    bindText(stmt, 2, value.title);
    bindText(stmt, 3, value.srcLanguage);
    bindText(stmt, 4, value.tranLanguage);
    stmt.bindLong(5, value.startTime);
    stmt.bindLong(6, value.endTime);
    bindText(stmt, 7, value.data);
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      // bindString does not take null, so a missing string is bound as SQL NULL.
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(SimulInterpInfoEntity entity) {
    // Calls from a coroutine transaction on another thread are refused, and nothing commits unless
    // setTransactionSuccessful runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id used, which is the freshly assigned one when the entity's id was 0.
      long _result = __insertionAdapterOfSimulInterpInfoEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SimulInterpInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is not checked, so a vanished id is ignored.
      __updateAdapterOfSimulInterpInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SimulInterpInfoEntity entity) {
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
  public SimulInterpInfoEntity getById(long id) {
    // Borrowed from the query pool with one argument, and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unknown id leaves the cursor empty and yields null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SimulInterpInfoEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info ORDER BY id DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count, so no rows give an empty list.
      final List<SimulInterpInfoEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static SimulInterpInfoEntity read(Cursor _cursor) {
    final SimulInterpInfoEntity _item = new SimulInterpInfoEntity();
    // Each column is found by name, and a missing one throws.
    _item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
    _item.title = text(_cursor, "title");
    _item.srcLanguage = text(_cursor, "src_language");
    _item.tranLanguage = text(_cursor, "tran_language");
    _item.startTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "start_time"));
    _item.endTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "end_time"));
    _item.data = text(_cursor, "data");
    return _item;
  }

  private static String text(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // NULL text stays null through the isNull check.
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }
}
