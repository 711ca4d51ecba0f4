/* Stand-in for iFlytek AIKit's ability output (com.iflytek.aikit.core.AiResponse). */
package com.iflytek.aikit.core;

/** One output of an ability: its key and its value. */
public final class AiResponse {
    private final String key;
    private final byte[] value;

    AiResponse(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }
}
