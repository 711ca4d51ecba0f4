/*
 * Static one-line wrappers around platform APIs added in API level 31: ContentInfo.Builder,
 * rounded display corners and expedited jobs. Callers must invoke them only on devices at that
 * level or newer.
 */
package app.ui.compat;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class WindowApiHelper {
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip,
                                                            int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner getTopLeftCorner(final WindowInsets windowInsets) {
        // Position 0 is RoundedCorner.POSITION_TOP_LEFT; the platform returns null when that
        // corner is not rounded or is unknown.
        return windowInsets.getRoundedCorner(0);
    }

    public static void setExpedited(JobInfo.Builder b) {
        b.setExpedited(true);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static RoundedCorner getTopRightCorner(final WindowInsets windowInsets) {
        // Position 1 is RoundedCorner.POSITION_TOP_RIGHT, and the result may be null in the same
        // way.
        return windowInsets.getRoundedCorner(1);
    }
}
