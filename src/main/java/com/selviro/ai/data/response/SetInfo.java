package com.selviro.ai.data.response;

/**
 * Settings the server hands the app, such as the demo video's address.
 */
public class SetInfo {
    private String demoVideoUrl;

    public String getDemoVideoUrl() {
        return demoVideoUrl;
    }
}
