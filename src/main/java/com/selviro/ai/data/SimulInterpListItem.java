/*
 * One interpreted sentence. The full constructor sets all seven fields; afterwards only src, tran
 * and tranLang can change, so index, sid, srcLang and time stay as built.
 */
package com.selviro.ai.data;

/**
 * One interpreted sentence: its index, session id, source and translation with their
 * languages, and when it was heard.
 */
public class SimulInterpListItem {
    private int index;
    private String sid;
    private String src;
    private String tran;
    private String srcLang;
    private String tranLang;
    private long time;

    /**
     * The no-argument form leaves the strings null and index and time at 0.
     */
    public SimulInterpListItem() {
    }

    public SimulInterpListItem(int index, String sid, String src, String tran, String srcLang, String tranLang, long time) {
        this.index = index;
        this.sid = sid;
        this.src = src;
        this.tran = tran;
        this.srcLang = srcLang;
        this.tranLang = tranLang;
        this.time = time;
    }

    public int getIndex() {
        return index;
    }

    public String getSid() {
        return sid;
    }

    public String getSrc() {
        return src;
    }

    /**
     * Only src, tran and tranLang have setters, so a sentence's text and target language can be
     * revised on the same item without touching its index or sid.
     */
    public void setSrc(String src) {
        this.src = src;
    }

    public String getTran() {
        return tran;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getTranLang() {
        return tranLang;
    }

    public void setTranLang(String tranLang) {
        this.tranLang = tranLang;
    }

    public long getTime() {
        return time;
    }
}
