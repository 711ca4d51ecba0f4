package com.selviro.ai.data;

/**
 * One message of the AI chat or drawing list: role 0 is the user's, 1 the assistant's; type 0
 * is text, 1 an image saved at filePath.
 */
public class AIChatListItem {
    private String sid;
    private int role;
    private int type;
    private String msg;
    private String filePath;
    private boolean playing;

    public AIChatListItem() {
    }

    public AIChatListItem(String sid, int role, String msg) {
        this.sid = sid;
        this.role = role;
        this.msg = msg;
    }

    public String getSid() {
        return sid;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
