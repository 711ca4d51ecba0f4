package com.selviro.ai.data.response;

/**
 * A submitted summary task: its id and the estimated time it takes, in ms.
 */
public class IflyAiSolResult {
    private String taskId;
    private int estimatedCost;

    public String getTaskId() {
        return taskId;
    }

    public int getEstimatedCost() {
        return estimatedCost;
    }
}
