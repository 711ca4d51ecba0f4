package com.belnovel.audio.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnovel.audio.database.entity.EqInfoEntity;

import java.util.List;

/**
 * Custom EQs of table {@code eq_info}; {@link EqInfoDao_Impl} is Room's generated form of it.
 */
@Dao
public interface EqInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addEqInfo(EqInfoEntity info);

    @Delete
    void removeEqInfo(EqInfoEntity info);

    @Delete
    void removeEqInfo(List<EqInfoEntity> infoList);

    @Query("SELECT * FROM eq_info WHERE device_tag = :deviceTag and custom_index = :index")
    EqInfoEntity getEqInfo(String deviceTag, int index);

    @Query("SELECT * FROM eq_info")
    List<EqInfoEntity> getEqInfoList();

    @Query("SELECT * FROM eq_info WHERE device_tag = :deviceTag order by custom_index ")
    List<EqInfoEntity> getEqInfoList(String deviceTag);
}
