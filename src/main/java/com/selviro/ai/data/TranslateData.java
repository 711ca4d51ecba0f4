package com.selviro.ai.data;

/**
 * The result of a text translation: the text given and its translation.
 */
public class TranslateData {
    private String inText;
    private String outText;

    public TranslateData() {
    }

    public TranslateData(String inText, String outText) {
        this.inText = inText;
        this.outText = outText;
    }

    public String getOutText() {
        return outText;
    }
}
