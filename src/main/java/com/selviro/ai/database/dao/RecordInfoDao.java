package com.selviro.ai.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.List;

/**
 * Reads and writes table record_info. The database and the deletion adapter are public for the
 * tasks that run this DAO's statements on the repository's thread themselves.
 */
public abstract class RecordInfoDao {
  public final RoomDatabase database;

  public final EntityDeletionOrUpdateAdapter<RecordInfoEntity> deletionAdapter;

  protected RecordInfoDao(RoomDatabase database, EntityDeletionOrUpdateAdapter<RecordInfoEntity> deletionAdapter) {
    this.database = database;
    this.deletionAdapter = deletionAdapter;
  }

  /** Stores a new row (id 0 lets the database choose) and returns its id. */
  public abstract long insert(RecordInfoEntity entity);

  public abstract void update(RecordInfoEntity entity);

  public abstract void delete(RecordInfoEntity entity);

  /** The row with this id, or null. */
  public abstract RecordInfoEntity getById(long id);

  /** Every row, newest (highest id) first. */
  public abstract List<RecordInfoEntity> getAll();
}
