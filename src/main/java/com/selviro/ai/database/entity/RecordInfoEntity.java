package com.selviro.ai.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved recording (table record_info): its title, times, audio file, the recognised sentences
 * as JSON (partList), the whole text and the summary the server made of it.
 */
@Entity(tableName = "record_info")
public class RecordInfoEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "title")
    public String name;

    @ColumnInfo(name = "record_type")
    public int recordType;

    @ColumnInfo(name = "start_time")
    public long startTime;

    @ColumnInfo(name = "end_time")
    public long endTime;

    @ColumnInfo(name = "add_time")
    public long addTime;

    public long duration;

    public String tag;

    @ColumnInfo(name = "file_path")
    public String filePath;

    @ColumnInfo(name = "list_data")
    public String partList;

    @ColumnInfo(name = "text_data")
    public String textData;

    @ColumnInfo(name = "summary_data")
    public String summary;

    @ColumnInfo(name = "mind_map_data")
    public String mindMapData;
}
