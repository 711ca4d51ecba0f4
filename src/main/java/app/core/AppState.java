/*
 * Mutable app settings and session flags, created with fixed defaults: debug and auto-play on,
 * muted off, a share URL format, a default name and three empty raw maps. Fields not set in the
 * constructor start at Java defaults, 0 or false.
 */
package app.core;

import com.selviro.ai.data.SimpleLocation;

import java.util.HashMap;

public final class AppState {
    public final boolean debugEnabled;
    public final SimpleLocation location;
    public final boolean autoPlay;
    public final String shareUrlFormat;
    public final HashMap cacheMap;
    public final HashMap sessionMap;
    public final HashMap extraMap;
    public String defaultName;
    public boolean recording;
    public int pageSize;
    public int retryCount;
    public int pageIndex;
    public boolean muted;
    public boolean loggedIn;
    public boolean darkMode;

    public AppState() {
        this.debugEnabled = true;
        this.location = new SimpleLocation();
        this.autoPlay = true;
        this.muted = false;
        // Four %s slots, filled in order for user id, time, sign and language.
        this.shareUrlFormat = "https://assistant.example/h6/#/?channel=original&userId=%s&time=%s&sign=%s&lang=%s";
        this.defaultName = "小象小象";
        this.cacheMap = new HashMap();
        this.sessionMap = new HashMap();
        this.extraMap = new HashMap();

    }
}
