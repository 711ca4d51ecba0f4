/*
 * Binder that carries player settings and shared references, with caching on and capped at 512 MiB
 * from the start.
 */
package app.player;

import android.content.Context;
import android.os.Binder;

import app.storage.a_2;

import oc.c_2;

import playback.g_2;

public final class PlayerBinder extends Binder {

    public final Context context;
    public a_2 cache;
    public boolean cacheEnabled;
    public long maxCacheBytes;
    public g_2 playbackController;
    public String mediaUrl = "";
    public boolean loopEnabled = false;
    public boolean shuffleEnabled = false;

    public PlayerBinder(Context context) {
        this.context = context;
        new c_2();
        // 512 × 1,048,576 = 536,870,912 bytes, which still fits in int arithmetic before it widens
        // to long.
        this.maxCacheBytes = 512 * 1048576;
        this.cacheEnabled = true;
    }
}
