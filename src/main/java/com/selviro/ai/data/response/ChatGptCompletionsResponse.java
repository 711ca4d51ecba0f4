package com.selviro.ai.data.response;

import com.selviro.ai.data.ChatGptMessages;

import java.util.List;

/**
 * The reply to a chat completion: the answers, each a message.
 */
public class ChatGptCompletionsResponse {
    private List<Choices> choices;

    public List<Choices> getChoices() {
        return choices;
    }

    public static class Choices {
        private ChatGptMessages message;

        public ChatGptMessages getMessage() {
            return message;
        }
    }
}
