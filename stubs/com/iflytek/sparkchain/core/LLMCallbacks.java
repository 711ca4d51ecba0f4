/* Stand-in for iFlytek SparkChain's language-model callbacks (com.iflytek.sparkchain.core.LLMCallbacks). */
package com.iflytek.sparkchain.core;

/** Receives what {@link LLM#arun} produces, with the context object given to that call. */
public interface LLMCallbacks {
    void onLLMResult(LLMResult result, Object usrContext);

    void onLLMEvent(LLMEvent event, Object usrContext);

    void onLLMError(LLMError error, Object usrContext);
}
