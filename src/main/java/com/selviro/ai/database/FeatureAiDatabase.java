package com.selviro.ai.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import dao.ObserverRegistry;
import dao.PermissionBinding;

/**
 * The AI part's database, feature_ai_database: recordings and simultaneous interpretations.
 * FeatureAiDatabase_Impl is what Room builds.
 */
@Database(entities = {RecordInfoEntity.class, SimulInterpInfoEntity.class}, version = 1, exportSchema = false)
public abstract class FeatureAiDatabase extends RoomDatabase {

    public abstract ObserverRegistry recordInfoDao();

    public abstract PermissionBinding simulInterpInfoDao();

    public ObserverRegistry recordDao() {
        return recordInfoDao();
    }
}
