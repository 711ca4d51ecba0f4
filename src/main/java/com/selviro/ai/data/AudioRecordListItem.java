/*
 * Mutable record of one saved recording. Every field starts at its default (0 or null) and changes
 * only through its setter, which stores the value without checks.
 */
package com.selviro.ai.data;

/**
 * A saved recording in the record list.
 */
public class AudioRecordListItem {
    /**
     * The class never assigns an id itself, so it stays 0 until setId is called.
     */
    private long id;
    private String title;
    private long addTime;
    private long duration;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
