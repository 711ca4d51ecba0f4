package com.selviro.ai.data.response;

import com.selviro.ai.data.ChatGptMessages;

import java.util.List;

/**
 * The answer of the chat service: its choices, the first of which holds the reply.
 */
public class ChatGptCompletionsResponse {

    private List<Choices> choices;

    public List<Choices> getChoices() {
        return choices;
    }

    /** One possible reply. */
    public static class Choices {

        private ChatGptMessages message;

        public ChatGptMessages getMessage() {
            return message;
        }
    }
}
