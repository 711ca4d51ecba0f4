/*
 * Mutable row of the interpretation history. The six fields default to 0 or null, and each setter
 * stores its value unchecked, so nothing relates the two times or the two languages.
 */
package com.selviro.ai.data;

/**
 * A saved simultaneous interpretation in the history list.
 */
public class SimulInterpInfoListItem {
    private long id;
    private String title;
    private String srcLanguage;
    private String tranLanguage;
    /**
     * Nothing keeps endTime at or after startTime. For example, startTime 5000 and endTime 2000
     * give a length of -3000 if one is computed as endTime minus startTime.
     */
    private long startTime;
    private long endTime;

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

    public String getSrcLanguage() {
        return srcLanguage;
    }

    public void setSrcLanguage(String srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public String getTranLanguage() {
        return tranLanguage;
    }

    public void setTranLanguage(String tranLanguage) {
        this.tranLanguage = tranLanguage;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
