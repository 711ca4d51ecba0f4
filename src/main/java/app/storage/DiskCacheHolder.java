/*
 * Builds and keeps one ExoPlayer SimpleCache that evicts least recently used content beyond
 * maxSize bytes. getCache is synchronized: on its first call it creates the cache in the directory
 * from resolveCacheDir, and later calls return that same object. resolveCacheDir treats a
 * non-empty cacheName as a directory path and creates it when missing. Otherwise it falls back to
 * the external files directory, then to the internal files directory.
 */
package app.storage;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

import java.io.File;

import util.StringUtils;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

public final class DiskCacheHolder {
    public final Context context;
    public final String cacheName;
    public final long maxSize;
    public SimpleCache diskCache;
    public File cacheDir;

    public DiskCacheHolder(Context context, String cacheName, long maxSize) {
        StringUtils.checkNotNullParameter(context, "context");
        this.context = context;
        this.cacheName = cacheName;
        this.maxSize = maxSize;
    }

    public final File resolveCacheDir(Context context, String cacheName) {
        StringUtils.checkNotNullParameter(context, "context");
        // Once cacheDir is set, later calls return it and ignore both arguments.
        if (this.cacheDir == null && cacheName != null && cacheName.length() != 0) {
            File custom = new File(cacheName);
            File toCreate = !custom.exists() ? custom : null;
            if (toCreate != null) {
                toCreate.mkdirs();
            }
            this.cacheDir = custom;
        }
        if (this.cacheDir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, which is when
            // the internal files directory is used instead.
            File external = context.getExternalFilesDir(null);
            File chosen = null;
            if (external != null) {
                chosen = external;
            }
            this.cacheDir = chosen != null ? chosen : context.getFilesDir();
        }
        return this.cacheDir;
    }
    public synchronized Cache getCache() {
        if (diskCache == null) {
            File dir = this.resolveCacheDir(this.context, cacheName);
            if (dir == null) {
                return null;
            }

            LeastRecentlyUsedCacheEvictor policy = new LeastRecentlyUsedCacheEvictor(this.maxSize);
            // SimpleCache allows one instance per folder at a time, so the synchronized lazy
            // creation keeps a second instance from being built on the same directory.
            SimpleCache cache = new SimpleCache(dir, policy, new StandaloneDatabaseProvider(this.context));
            diskCache = cache;
        }
        return diskCache;
    }
}
