/*
 * Carries one transcription update with its translation. The full constructor sets all eight
 * fields, but only the two states and transData have setters, so tag, sid, both languages and data
 * keep their constructed values. toString lists every field for logging.
 */
package com.selviro.ai.data;

/**
 * A real-time transcription result with its translation. tag is the speaker's role (or the
 * session's tag); dataState and tranState are the result's status, 2 meaning text is present.
 */
public class RTASRData {
    private String tag;
    private String sid;
    private int dataState;
    private String srcLang;
    private String data;
    private int tranState;
    private String transLang;
    private String transData;

    /**
     * The no-argument form leaves all strings null and both states 0.
     */
    public RTASRData() {
    }

    public RTASRData(String tag, String sid, int dataState, String srcLang, String data, int tranState, String transLang, String transData) {
        this.tag = tag;
        this.sid = sid;
        this.dataState = dataState;
        this.srcLang = srcLang;
        this.data = data;
        this.tranState = tranState;
        this.transLang = transLang;
        this.transData = transData;
    }

    public String getTag() {
        return tag;
    }

    public String getSid() {
        return sid;
    }

    public int getDataState() {
        return dataState;
    }

    /**
     * The states and transData can be updated in place on the same object, while the source text
     * and its language stay fixed.
     */
    public void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getData() {
        return data;
    }

    public int getTranState() {
        return tranState;
    }

    public void setTranState(int tranState) {
        this.tranState = tranState;
    }

    public String getTransLang() {
        return transLang;
    }

    public String getTransData() {
        return transData;
    }

    public void setTransData(String transData) {
        this.transData = transData;
    }

    @Override
    public String toString() {
        // Built by concatenation, so null fields print as "null" instead of throwing.
        return "RTASRData{tag=" + tag + ", sid=" + sid + ", dataState=" + dataState + ", srcLang=" + srcLang
                + ", data=" + data + ", tranState=" + tranState + ", transLang=" + transLang + ", transData=" + transData + "}";
    }
}
