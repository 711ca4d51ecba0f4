package com.selviro.ai.constant;

/**
 * The keys of the speech, summary and chat services. No key ships with the app: each is read from
 * a system property (a deployment sets its own), else a placeholder. overseas selects the key of
 * the service's overseas site, set as the property with ".overseas" added.
 */
public final class Key {

    private Key() {
    }

    private static String key(String name, boolean overseas, String placeholder) {
        return System.getProperty(overseas ? name + ".overseas" : name, placeholder);
    }

    public static String getIflyAppId(boolean overseas) {
        return key("ifly.app.id", overseas, "YOUR_IFLY_APP_ID");
    }

    public static String getIflyApiKey(boolean overseas) {
        return key("ifly.api.key", overseas, "YOUR_IFLY_API_KEY");
    }

    public static String getIflyApiSecret(boolean overseas) {
        return key("ifly.api.secret", overseas, "YOUR_IFLY_API_SECRET");
    }

    public static String getIflyRtasrKey(boolean overseas) {
        return key("ifly.rtasr.key", overseas, "YOUR_IFLY_RTASR_KEY");
    }

    public static String getIflyAiSolAppId(boolean overseas) {
        return key("ifly.aisol.app.id", overseas, "YOUR_IFLY_AISOL_APP_ID");
    }

    public static String getIflyAiSolAccessKey(boolean overseas) {
        return key("ifly.aisol.access.key", overseas, "YOUR_IFLY_AISOL_ACCESS_KEY");
    }

    public static String getIflyAiSolAccessSecret(boolean overseas) {
        return key("ifly.aisol.access.secret", overseas, "YOUR_IFLY_AISOL_ACCESS_SECRET");
    }

    public static String getChatGptAzureKey() {
        return System.getProperty("chatgpt.azure.key", "YOUR_CHATGPT_AZURE_KEY");
    }
}
