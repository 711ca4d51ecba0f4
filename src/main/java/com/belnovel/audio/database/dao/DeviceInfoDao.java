package com.belnovel.audio.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovel.audio.database.entity.DeviceInfoEntity;

import java.util.List;

/**
 * Saved devices of table {@code device_info}, keyed by MAC; {@link DeviceInfoDao_Impl} is the
 * generated form of it.
 */
@Dao
public interface DeviceInfoDao {

    /** Adds the device, or replaces the saved row with the same MAC. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addDevice(DeviceInfoEntity device);

    /** Removes the row with the device's MAC. */
    @Delete
    void removeDevice(DeviceInfoEntity device);

    @Query("SELECT * FROM device_info")
    List<DeviceInfoEntity> getDeviceInfoList();
}
