/*
 * Holds one lazily built Room AppDatabase named app_database and hands out its DAOs. Each getter
 * calls ensureInitialized, which runs init while the field is still null, so a failed build is
 * tried again on the next access. init gives Room separate query and transaction thread pools.
 * After a successful build it asks EqInfoEntityManager to queue a reload of its cached EQ list.
 */
package com.belnovel.audio.database.manager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.e_2;
import com.belnovel.audio.database.AppDatabase;
import com.belnovel.audio.database.dao.DeviceInfoDao;
import com.belnovel.audio.database.dao.EqInfoDao;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import app.thread.NamedThreadFactory;
import app.thread.LoggingThreadPoolExecutor;

import drm.ToastUtils;

public class DataBaseManager {
    private AppDatabase database;
    private static final String TAG = "DataBaseManager";

    private DataBaseManager() {
    }


    private static DataBaseManager instance;


     /**
      * Lets callers skip an explicit init call; if the build fails inside init, the field stays
      * null and each later call tries again.
      */
     private void ensureInitialized() {
        if (database == null) {
            e_2.r(TAG, "Database not initialized, calling init()...");
            init();
        }
    }

    public static DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    /**
     * Before init has built the database there is nothing to clear, so the call then does nothing.
     */
    public void clearDB() {
        if (database != null) {
            database.clearAllTables();
        }
    }

    /**
     * The field keeps the closed instance afterwards, so ensureInitialized will not build a new
     * one.
     */
    public void closeDB() {
        if (database != null) {
            database.close();
        }
    }


    /** The one {@code app_database}, built on first use. */
    public AppDatabase getDatabase() {
        ensureInitialized();
        return database;
    }

    /**
     * Returns null instead of throwing when the build failed, so callers must check the result.
     */
    public DeviceInfoDao getDeviceInfoDao() {
        ensureInitialized();
        if (database != null) {
            return database.deviceInfoDao();
        }
        return null;
    }

    public EqInfoDao getEqInfoDao() {
        ensureInitialized();
        if (database != null) {
            return database.eqInfoDao();
        }
        e_2.y(TAG, "Database is still null after ensureInitialized!");
        return null;
    }

    public void init() {
        if (database == null) {
            try {
                e_2.W(TAG, "Initializing database...");
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                    ToastUtils.appContext, 
                    AppDatabase.class, 
                    "app_database"
                );
                // Core size is 5 (the smaller of 50 and 5) and the maximum is 50. A
                // SynchronousQueue stores no tasks, so each task is handed straight to a thread
                // instead of waiting in a queue.
                builder.setTransactionExecutor(new LoggingThreadPoolExecutor(
                        Math.min(50, 5) /*corePoolSize*/,
                        50 /*maxPoolSize*/,
                        TimeUnit.MILLISECONDS /*unit*/,
                        new SynchronousQueue<Runnable>() /*workQueue*/,
                        new NamedThreadFactory("SQLiteTransaction") /*threadFactory*/));
                // Same pool shape as the transaction executor, kept separate so reads run on their
                // own threads.
                builder.setQueryExecutor(new LoggingThreadPoolExecutor(
                        Math.min(50, 5) /*corePoolSize*/,
                        50 /*maxPoolSize*/,
                        TimeUnit.MILLISECONDS /*unit*/,
                        new SynchronousQueue<Runnable>() /*workQueue*/,
                        new NamedThreadFactory("SQLiteQuery") /*threadFactory*/));
                database = builder.build();
                e_2.W(TAG, "Database initialized successfully");
                
                // 确保 EqInfoEntityManager 也被初始化
                EqInfoEntityManager.getInstance().init();
            } catch (Exception e) {
                // The exception is absorbed here and database stays null, so getEqInfoDao returns
                // null and the next access retries the build.
                e_2.y(TAG, "Failed to initialize database: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            e_2.W(TAG, "Database already initialized");
        }

    }
}
