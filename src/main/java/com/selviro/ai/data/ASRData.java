package com.selviro.ai.data;

/**
 * A recognition result: status 0 first, 1 continuing, 2 final, and the text so far.
 */
public class ASRData {
    private int state;
    private String text;

    public ASRData() {
    }

    public ASRData(int state, String text) {
        this.state = state;
        this.text = text;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }
}
