package com.selviro.ai.data.request;

/**
 * Asks the summary service for the result of a summary task.
 */
public class IflyTextSummaryTaskRequest {
    private String taskId;

    public IflyTextSummaryTaskRequest() {
    }

    public IflyTextSummaryTaskRequest(String taskId) {
        this.taskId = taskId;
    }
}
