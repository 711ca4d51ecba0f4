package com.selviro.ai.data.request;

import com.selviro.ai.data.ChatGptMessages;
import java.util.List;

/**
 * A chat completion request: the conversation so far.
 */
public class ChatCompletionsAzureRequestBody {
    private List<ChatGptMessages> messages;

    public void setMessages(List<ChatGptMessages> messages) {
        this.messages = messages;
    }
}
