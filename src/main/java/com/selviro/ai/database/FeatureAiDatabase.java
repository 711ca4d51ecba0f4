package com.selviro.ai.database;

import androidx.room.RoomDatabase;

import com.selviro.ai.database.dao.RecordInfoDao;
import com.selviro.ai.database.dao.SimulInterpInfoDao;

/**
 * The AI part's database, feature_ai_database: saved recordings (record_info) and saved
 * simultaneous interpretations (simul_interp_info). Room builds {@code FeatureAiDatabase_Impl}.
 */
public abstract class FeatureAiDatabase extends RoomDatabase {
    public abstract RecordInfoDao recordInfoDao();

    public abstract SimulInterpInfoDao simulInterpInfoDao();
}
