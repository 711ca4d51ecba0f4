package com.selviro.ai.data.request;

/**
 * Asks the summary service for the result of the summary task with this id.
 */
public class IflyTextSummaryTaskRequest {

    private final String taskId;

    public IflyTextSummaryTaskRequest(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
