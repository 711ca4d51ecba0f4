package com.selviro.ai.data;

/**
 * One saved recording in the record list: its title, length in milliseconds and when it was added.
 */
public class AudioRecordListItem {

    private long id;
    private String title;
    private long duration;
    private long addTime;

    public AudioRecordListItem() {
    }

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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
