/* Stand-in for iFlytek SparkChain's language-model config (com.iflytek.sparkchain.core.LLMConfig). */
package com.iflytek.sparkchain.core;

/** Fluent config of a text-generation model: its domain and service URL. */
public final class LLMConfig {
    private String domain;
    private String url;

    public static LLMConfig builder() {
        return new LLMConfig();
    }

    public LLMConfig domain(String domain) {
        this.domain = domain;
        return this;
    }

    public LLMConfig url(String url) {
        this.url = url;
        return this;
    }
}
