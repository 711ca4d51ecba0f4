package com.selviro.ai.constant;

/**
 * The keys of the speech, summary and chat services. None is kept in the code: each is a setting
 * read from a system property (for example {@code -Dai.key.ifly.app.id=...}), empty when unset.
 * oversea picks the keys of the services outside China ({@code ...oversea} properties).
 */
public final class Key {
    private Key() {
    }

    private static String setting(String name, boolean oversea) {
        return System.getProperty("ai.key." + name + (oversea ? ".oversea" : ""), "");
    }

    /** iFlytek SparkChain and AIKit application id. */
    public static String getIflyAppId(boolean oversea) {
        return setting("ifly.app.id", oversea);
    }

    public static String getIflyApiKey(boolean oversea) {
        return setting("ifly.api.key", oversea);
    }

    public static String getIflyApiSecret(boolean oversea) {
        return setting("ifly.api.secret", oversea);
    }

    /** Key of the real-time transcription service. */
    public static String getIflyRtasrKey(boolean oversea) {
        return setting("ifly.rtasr.key", oversea);
    }

    /** Application id, access key and secret of the text summary service. */
    public static String getIflyAiSolAppId(boolean oversea) {
        return setting("ifly.aisol.app.id", oversea);
    }

    public static String getIflyAiSolAccessKey(boolean oversea) {
        return setting("ifly.aisol.access.key", oversea);
    }

    public static String getIflyAiSolAccessSecret(boolean oversea) {
        return setting("ifly.aisol.access.secret", oversea);
    }

    /** Key of the chat completion service. */
    public static String getChatGptAzureKey() {
        return setting("chatgpt.azure.key", false);
    }
}
