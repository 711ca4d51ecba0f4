package com.selviro.ai.data.response;

/**
 * The state of a summary task: taskStatus 0 is done, with the summary in textSummaryInfo.
 */
public class SummaryTaskData {
    private int taskStatus;
    private TextSummaryInfo textSummaryInfo;

    public int getTaskStatus() {
        return taskStatus;
    }

    public TextSummaryInfo getTextSummaryInfo() {
        return textSummaryInfo;
    }

    /** The summary of a finished task. */
    public static class TextSummaryInfo {
        private String summary;

        public String getSummary() {
            return summary;
        }
    }
}
