package com.selviro.ai.data;

/**
 * One transcribed part of a recording: its session id, text and start time in ms.
 */
public class RecordPartListItem {
    private String sid;
    private String data;
    private long time;

    public RecordPartListItem() {
    }

    public RecordPartListItem(String sid, String data, long time) {
        this.sid = sid;
        this.data = data;
        this.time = time;
    }

    public String getSid() {
        return sid;
    }

    public String getData() {
        return data;
    }

    public long getTime() {
        return time;
    }
}
