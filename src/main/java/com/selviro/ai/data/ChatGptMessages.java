package com.selviro.ai.data;

/**
 * One message of a chat completion: who says it (system, user or assistant) and what.
 */
public class ChatGptMessages {

    private String role;
    private String content;

    public ChatGptMessages() {
    }

    public ChatGptMessages(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }
}
