package com.selviro.ai.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.util.List;

/**
 * Reads and writes table simul_interp_info. The database and the deletion adapter are public for
 * the tasks that run this DAO's statements on the repository's thread themselves.
 */
public abstract class SimulInterpInfoDao {
  public final RoomDatabase database;

  public final EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity> deletionAdapter;

  protected SimulInterpInfoDao(RoomDatabase database, EntityDeletionOrUpdateAdapter<SimulInterpInfoEntity> deletionAdapter) {
    this.database = database;
    this.deletionAdapter = deletionAdapter;
  }

  /** Stores a new row (id 0 lets the database choose) and returns its id. */
  public abstract long insert(SimulInterpInfoEntity entity);

  public abstract void update(SimulInterpInfoEntity entity);

  public abstract void delete(SimulInterpInfoEntity entity);

  /** The row with this id, or null. */
  public abstract SimulInterpInfoEntity getById(long id);

  /** Every row, newest (highest id) first. */
  public abstract List<SimulInterpInfoEntity> getAll();
}
