/* Stand-in for iFlytek AIKit's audio input (com.iflytek.aikit.core.AiAudio). */
package com.iflytek.aikit.core;

/** A block of audio written to an ability, made with {@link #get}. */
public final class AiAudio {
    final String key;
    final byte[] data;
    final AiStatus status;

    private AiAudio(String key, byte[] data, AiStatus status) {
        this.key = key;
        this.data = data;
        this.status = status;
    }

    public static Holder get(String key) {
        return new Holder(key);
    }

    /** Builds an {@link AiAudio}. */
    public static final class Holder {
        private final String key;
        private byte[] data = new byte[0];
        private AiStatus status = AiStatus.CONTINUE;

        Holder(String key) {
            this.key = key;
        }

        public Holder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Holder status(AiStatus status) {
            this.status = status;
            return this;
        }

        public AiAudio valid() {
            return new AiAudio(key, data, status);
        }
    }
}
