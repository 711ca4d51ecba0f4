/*
 * Implements the AI database on Room. createOpenHelper builds the SQLite helper, whose delegate
 * does three jobs: it creates both tables and the identity row on first open, it checks the live
 * columns against the expected ones when Room asks it to, and it hands the opened database to the
 * invalidation tracker. The two DAOs are made lazily, one of each per database object, and both
 * run their statements through this database. clearAllTables empties both tables in one
 * transaction and then compacts the file. The schema is version 1, and no auto-migrations are
 * declared here.
 */
package com.selviro.ai.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.RecordInfoDao_Impl;
import com.selviro.ai.database.dao.SimulInterpInfoDao;
import com.selviro.ai.database.dao.SimulInterpInfoDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link FeatureAiDatabase}, written out by hand in the form Room
 * generates: schema version 1 with the two tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatureAiDatabase_Impl extends FeatureAiDatabase {
  // The column types and NOT NULL flags here must stay in step with the arrays passed to validate
  // in onValidateSchema, or validation reports the table as changed.
  private static final String RECORD_INFO_SQL = "CREATE TABLE IF NOT EXISTS `record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT)";

  private static final String SIMUL_INTERP_INFO_SQL = "CREATE TABLE IF NOT EXISTS `simul_interp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `src_language` TEXT, `tran_language` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `data` TEXT)";

  /** The schema identity kept in room_master_table; a database made for another schema is refused. */
  private static final String IDENTITY = "feature_ai_database_v1";

  // Volatile, so the unlocked first read in recordInfoDao sees a DAO that another thread has fully
  // built.
  private volatile RecordInfoDao _recordInfoDao;

  private volatile SimulInterpInfoDao _simulInterpInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the delegate below at version 1, with IDENTITY given both as the
    // identity hash and as the legacy hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(RECORD_INFO_SQL);
        _db.execSQL(SIMUL_INTERP_INFO_SQL);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is where RoomOpenHelper reads the stored identity back on open, so this literal
        // must equal IDENTITY.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'feature_ai_database_v1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays, and createAllTables
        // overwrites its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `record_info`");
        _db.execSQL("DROP TABLE IF EXISTS `simul_interp_info`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Room's base class keeps the open connection in mDatabase, and the tracker installs its
        // change bookkeeping on it, so change notifications start only after this runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migrations touch the tables; neither
        // table here is FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // record_info is checked first and the method returns at the first mismatch, so the
        // message names only one table even if both differ.
        RoomOpenHelper.ValidationResult _result = validate(_db, "record_info", new String[][]{
            {"id", "INTEGER", "1"}, {"title", "TEXT", "0"}, {"record_type", "INTEGER", "0"},
            {"start_time", "INTEGER", "0"}, {"end_time", "INTEGER", "0"}, {"add_time", "INTEGER", "0"},
            {"duration", "INTEGER", "0"}, {"tag", "TEXT", "0"}, {"file_path", "TEXT", "0"},
            {"list_data", "TEXT", "0"}, {"text_data", "TEXT", "0"}, {"summary_data", "TEXT", "0"},
            {"mind_map_data", "TEXT", "0"}});
        if (!_result.isValid) {
          return _result;
        }
        return validate(_db, "simul_interp_info", new String[][]{
            {"id", "INTEGER", "1"}, {"title", "TEXT", "0"}, {"src_language", "TEXT", "0"},
            {"tran_language", "TEXT", "0"}, {"start_time", "INTEGER", "0"}, {"end_time", "INTEGER", "0"},
            {"data", "TEXT", "0"}});
      }
    }, IDENTITY, IDENTITY);
    // Hands the caller's context and database name, with the callback above, to whichever helper
    // factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Compares a table with its expected columns, each {name, type, primary key position}; text
   * columns may be null, the others may not.
   */
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String table, String[][] columns) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<>(columns.length);
    for (String[] column : columns) {
      // Example: {"id","INTEGER","1"} becomes a NOT NULL column at primary key position 1, while
      // {"title","TEXT","0"} becomes a nullable column outside the key. This matches the CREATE
      // statements, where every INTEGER column is NOT NULL and no TEXT column is.
      boolean notNull = !"TEXT".equals(column[1]);
      _columns.put(column[0], new TableInfo.Column(column[0], column[1], notNull, Integer.parseInt(column[2]), null, TableInfo.CREATED_FROM_ENTITY));
    }
    // The expected table has no foreign keys and no indices, so an existing table that has either
    // does not compare equal.
    final TableInfo _info = new TableInfo(table, _columns, new HashSet<>(0), new HashSet<>(0));
    final TableInfo _existing = TableInfo.read(_db, table);
    // On a mismatch, the result carries both table descriptions so that the failed open reports
    // exactly what differs.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "(" + FeatureAiDatabase.class.getName() + ").\n"
          + " Expected:\n" + _info + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the two real
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_info", "simul_interp_info");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming can take long, so calls from the main thread are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction empties both tables together, or leaves both as they were if a delete
      // fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `record_info`");
      _db.execSQL("DELETE FROM `simul_interp_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // a caller still holds one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, because every column maps straight to a long, an int or
    // a String.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(RecordInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(SimulInterpInfoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Schema version 1 declares no auto-migration specs and no auto-migrations.
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public RecordInfoDao recordInfoDao() {
    // Double-checked creation: once the field is set, the fast path skips the lock, and the second
    // null check under the lock stops two racing threads from each building a DAO.
    if (_recordInfoDao != null) {
      return _recordInfoDao;
    }
    synchronized (this) {
      if (_recordInfoDao == null) {
        _recordInfoDao = new RecordInfoDao_Impl(this);
      }
      return _recordInfoDao;
    }
  }

  @Override
  public SimulInterpInfoDao simulInterpInfoDao() {
    // The same lazy, locked creation as recordInfoDao, kept in its own field.
    if (_simulInterpInfoDao != null) {
      return _simulInterpInfoDao;
    }
    synchronized (this) {
      if (_simulInterpInfoDao == null) {
        _simulInterpInfoDao = new SimulInterpInfoDao_Impl(this);
      }
      return _simulInterpInfoDao;
    }
  }
}
