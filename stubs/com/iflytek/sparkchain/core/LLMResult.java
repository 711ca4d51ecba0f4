/* Stand-in for iFlytek SparkChain's language-model result (com.iflytek.sparkchain.core.LLMResult). */
package com.iflytek.sparkchain.core;

/**
 * One streamed piece of an answer: status 0 for the first piece, 1 for the next ones and 2 for the
 * last. Text models fill the content, image models the image (PNG bytes).
 */
public final class LLMResult {
    private final String sid;
    private final String content;
    private final byte[] image;
    private final int status;
    private final int promptTokens;
    private final int completionTokens;

    LLMResult(String sid, String content, byte[] image, int status, int promptTokens, int completionTokens) {
        this.sid = sid;
        this.content = content;
        this.image = image;
        this.status = status;
        this.promptTokens = promptTokens;
        this.completionTokens = completionTokens;
    }

    public String getSid() {
        return sid;
    }

    public String getContent() {
        return content;
    }

    public byte[] getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public int getPromptTokens() {
        return promptTokens;
    }

    public int getCompletionTokens() {
        return completionTokens;
    }

    public int getTotalTokens() {
        return promptTokens + completionTokens;
    }
}
