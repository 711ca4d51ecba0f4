package com.selviro.ai.data.request;

/**
 * Asks the summary service to summarise a text.
 */
public class IflyTextSummaryRequest {
    private String text;

    public IflyTextSummaryRequest() {
    }

    public IflyTextSummaryRequest(String text) {
        this.text = text;
    }
}
