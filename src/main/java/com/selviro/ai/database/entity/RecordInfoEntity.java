package com.selviro.ai.database.entity;

/**
 * One saved recording in table record_info: its title, type, times, duration, audio file and the
 * transcription (list_data the parts as JSON, text_data the full text), summary and mind map.
 */
public class RecordInfoEntity {
    public long id;
    public String title;
    public int recordType;
    public long startTime;
    public long endTime;
    public long addTime;
    public long duration;
    public String tag;
    public String filePath;
    public String listData;
    public String textData;
    public String summaryData;
    public String mindMapData;
}
