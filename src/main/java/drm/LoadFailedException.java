/*
 * IOException for a failed load; only the cause is kept, and the other constructor arguments are
 * discarded.
 */
package drm;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class LoadFailedException extends IOException {
    public LoadFailedException(DataSpec dataSpec, Uri uri, Map map, long length, Exception exc) {
        super(exc);
    }
}
