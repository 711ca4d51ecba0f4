/* Stand-in for iFlytek SparkChain's model factory (com.iflytek.sparkchain.core.LLMFactory). */
package com.iflytek.sparkchain.core;

/** Makes the text and image models. */
public final class LLMFactory {
    private LLMFactory() {
    }

    public static LLM textGeneration(LLMConfig config, Memory memory) {
        return new LLM(config, memory, 0, 0);
    }

    public static LLM imageGeneration(int width, int height) {
        return new LLM(null, null, width, height);
    }
}
