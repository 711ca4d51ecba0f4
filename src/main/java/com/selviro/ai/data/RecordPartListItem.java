package com.selviro.ai.data;

/**
 * One recognised sentence of a recording, with its time from the start.
 */
public class RecordPartListItem {

    private String id;
    private String data;
    private long time;

    public RecordPartListItem() {
    }

    public RecordPartListItem(String id, String data, long time) {
        this.id = id;
        this.data = data;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
