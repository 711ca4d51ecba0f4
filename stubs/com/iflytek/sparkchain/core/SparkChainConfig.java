/* Stand-in for iFlytek SparkChain's SDK config (com.iflytek.sparkchain.core.SparkChainConfig):
 * holds what the app sets; the stand-in SDK needs none of it to answer. */
package com.iflytek.sparkchain.core;

import com.iflytek.sparkchain.core.common.ApiType;

/** Fluent config handed to {@link SparkChain#init}. */
public final class SparkChainConfig {
    private String appID;
    private String apiKey;
    private String apiSecret;
    private String uid;
    private ApiType apiType;
    private int logLevel;

    public static SparkChainConfig builder() {
        return new SparkChainConfig();
    }

    public SparkChainConfig appID(String appID) {
        this.appID = appID;
        return this;
    }

    public SparkChainConfig apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public SparkChainConfig apiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
        return this;
    }

    public SparkChainConfig uid(String uid) {
        this.uid = uid;
        return this;
    }

    public SparkChainConfig apiType(ApiType apiType) {
        this.apiType = apiType;
        return this;
    }

    public SparkChainConfig logLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
