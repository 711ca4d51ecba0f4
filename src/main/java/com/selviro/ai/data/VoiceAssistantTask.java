package com.selviro.ai.data;

import app.language.LaunchMode;

/**
 * What a voice command does: open a screen (JUMP_ACTIVITY) or run a task by code (COMMON). When
 * the command takes an argument (matchType 1, as in "call ..."), the words after it are its
 * content.
 */
public class VoiceAssistantTask {
    private final LaunchMode voiceAssistantTaskType;
    private final int taskCode;
    private final int matchType;
    private final Class<?> targetActivityClass;
    private String content;

    public VoiceAssistantTask(LaunchMode type, int taskCode) {
        this(type, taskCode, 0);
    }

    public VoiceAssistantTask(LaunchMode type, int taskCode, int matchType) {
        this.voiceAssistantTaskType = type;
        this.taskCode = taskCode;
        this.matchType = matchType;
        this.targetActivityClass = null;
    }

    public VoiceAssistantTask(LaunchMode type, Class<?> targetActivityClass) {
        this.voiceAssistantTaskType = type;
        this.taskCode = 0;
        this.matchType = 0;
        this.targetActivityClass = targetActivityClass;
    }

    public LaunchMode getVoiceAssistantTaskType() {
        return voiceAssistantTaskType;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public int getMatchType() {
        return matchType;
    }

    public Class<?> getTargetActivityClass() {
        return targetActivityClass;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
