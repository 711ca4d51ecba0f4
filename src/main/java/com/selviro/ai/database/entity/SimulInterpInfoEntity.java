package com.selviro.ai.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved simultaneous interpretation (table simul_interp_info): its languages, start and end
 * times, and its sentences as JSON (data).
 */
@Entity(tableName = "simul_interp_info")
public class SimulInterpInfoEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String title;

    @ColumnInfo(name = "src_language")
    public String srcLanguage;

    @ColumnInfo(name = "tran_language")
    public String tranLanguage;

    @ColumnInfo(name = "start_time")
    public long startTime;

    @ColumnInfo(name = "end_time")
    public long endTime;

    public String data;
}
