package app.core;

import com.selviro.ai.data.SimpleLocation;

import java.util.HashMap;

/**
 * Final fields are fixed here. The non-final fields start at Java defaults unless set below.
 */
public final class AppState {
    public final boolean earphoneRequired;
    public final SimpleLocation location;
    public final boolean autoPlay;
    public final String deepSeekUrlFormat;
    public final HashMap cacheMap;
    public final HashMap sessionMap;
    public final HashMap extraMap;
    public String wakeWords;
    public boolean recording;
    // Where speech plays: 0 follows the system, 1 the speaker, 2 the earphone.
    public int pageSize;
    // The speech server: RecordPaths.SERVER_TYPE_CHINA or SERVER_TYPE_OTHER.
    public int retryCount;
    // The speaking speed of the speech synthesis.
    public int pageIndex;
    public boolean muted;
    public boolean autoBroadcast;
    public boolean voiceWakeUp;

    public AppState() {
        this.earphoneRequired = true;
        this.location = new SimpleLocation();
        this.autoPlay = true;
        this.muted = false;
        // Four %s slots, filled in order: userId, time, sign, lang.
        this.deepSeekUrlFormat = "https://assistant.example/h6/#/?channel=original&userId=%s&time=%s&sign=%s&lang=%s";
        this.wakeWords = "小象小象";
        this.cacheMap = new HashMap();
        this.sessionMap = new HashMap();
        this.extraMap = new HashMap();

    }
}
