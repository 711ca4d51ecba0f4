/* Stand-in for iFlytek AIKit's SDK base (com.iflytek.aikit.core.BaseLibrary): the parameters
 * the SDK is set up with. */
package com.iflytek.aikit.core;

/** Base of {@link AiHelper}; holds the type of its set-up parameters. */
public abstract class BaseLibrary {

    /** The app's credentials, the work directory and the device the licence is for. */
    public static final class Params {
        final String appId;
        final String apiKey;
        final String apiSecret;
        final String workDir;
        final String customDeviceId;
        final int authInterval;

        private Params(Builder b) {
            appId = b.appId;
            apiKey = b.apiKey;
            apiSecret = b.apiSecret;
            workDir = b.workDir;
            customDeviceId = b.customDeviceId;
            authInterval = b.authInterval;
        }

        public static Builder builder() {
            return new Builder();
        }

        /** Builds {@link Params}. */
        public static final class Builder {
            private String appId;
            private String apiKey;
            private String apiSecret;
            private String workDir;
            private String customDeviceId;
            private int authInterval;

            public Builder appId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder apiKey(String apiKey) {
                this.apiKey = apiKey;
                return this;
            }

            public Builder apiSecret(String apiSecret) {
                this.apiSecret = apiSecret;
                return this;
            }

            public Builder workDir(String workDir) {
                this.workDir = workDir;
                return this;
            }

            public Builder customDeviceId(String customDeviceId) {
                this.customDeviceId = customDeviceId;
                return this;
            }

            /** Seconds between licence checks. */
            public Builder authInterval(int authInterval) {
                this.authInterval = authInterval;
                return this;
            }

            public Params build() {
                return new Params(this);
            }
        }
    }
}
