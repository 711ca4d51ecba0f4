package com.belnovel.audio.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.belnovel.audio.database.dao.DeviceInfoDao;
import com.belnovel.audio.database.dao.EqInfoDao;
import com.belnovel.audio.database.entity.DeviceInfoEntity;
import com.belnovel.audio.database.entity.EqInfoEntity;

/**
 * The earphone part's Room database {@code app_database}: saved devices and custom EQs.
 * {@code DataBaseManager} builds it, once; {@link AppDatabase_Impl} is Room's generated form.
 */
@Database(entities = {DeviceInfoEntity.class, EqInfoEntity.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DeviceInfoDao deviceInfoDao();

    public abstract EqInfoDao eqInfoDao();
}
