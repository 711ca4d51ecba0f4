/* Stand-in for iFlytek AIKit's request (com.iflytek.aikit.core.AiRequest). */
package com.iflytek.aikit.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What is handed to an ability: custom data files, parameters and audio. */
public final class AiRequest {
    /** A data file: key, path and the index of the data set it fills. */
    static final class CustomText {
        final String key;
        final String value;
        final int index;

        CustomText(String key, String value, int index) {
            this.key = key;
            this.value = value;
            this.index = index;
        }
    }

    final List<CustomText> texts;
    final Map<String, Object> params;
    final List<AiAudio> payloads;

    private AiRequest(Builder builder) {
        texts = new ArrayList<>(builder.texts);
        params = new HashMap<>(builder.params);
        payloads = new ArrayList<>(builder.payloads);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds an {@link AiRequest}. */
    public static final class Builder {
        private final List<CustomText> texts = new ArrayList<>();
        private final Map<String, Object> params = new HashMap<>();
        private final List<AiAudio> payloads = new ArrayList<>();

        public Builder customText(String key, String path, int index) {
            texts.add(new CustomText(key, path, index));
            return this;
        }

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder param(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public Builder payload(AiAudio audio) {
            payloads.add(audio);
            return this;
        }

        public AiRequest build() {
            return new AiRequest(this);
        }
    }
}
