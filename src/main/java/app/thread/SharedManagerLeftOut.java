/*
 * Bundles several unrelated roles in one object; the constructor overload chooses the role,
 * records it in type and fills the untyped slots first, second and third. The roles are a Room
 * work-tag query (kind 5), a single-format track reader that stamps each chunk with the timestamp
 * adjuster's time (kind 7), a last-known-location lookup (kind 1), image readers over a
 * ByteBuffer, and completers that settle a future or a camera surface request. Most methods cast
 * the slots to the types their role stored, so calling a method that does not match the
 * constructor used fails with a cast or null error. onSuccess and onFailure both branch on type 2
 * against every other type.
 */
package app.thread;

import android.bluetooth.BluetoothDevice;
import android.content.ClipDescription;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import androidx.appcompat.app.q0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomDatabase;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.exoplayer2.Format;
import com.google.gson.internal.l_2;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.ui.AIHomeActivity;
import app.adapter2.DbInsertAdapter;
import app.adapter2.DbStatement;
import app.adapter2.DeviceViewModel;
import app.adapter2.StateChecks;
import app.adapter2.TaggedHolder;
import app.camera2.CallbackAdapter;
import app.device.WorkModeListener;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.ui.binding.TaskDispatcher;
import app.ui.handlers.ActionCallback2;
import app.work.PermissionTask2;
import f5.FormatBuilder;
import i4.ImageDataReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import m5.ExtractorOutput;
import a.ImageHelper;
import app.util.NavigationUtils;
import tb.PickerPresenter;
import u.AnimationType;
import u.FutureResult;
import u.RejectedTaskHandler;
import u.RequestCancelledException;
import u.SurfaceResult;
import u6.ParsableByteArray;
import u6.TimestampAdjuster;
import v5.SectionPayloadReader;
import v5.TrackIdGenerator;
import app.permission.PermissionConstants;
import app.dialog2.ConfirmCallback;

/**
 * Members of SharedManager that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class SharedManagerLeftOut {

    /**
     * Kind 5 role: second holds the database that getTagsForWorkSpec queries, and third and first
     * hold the insert adapter and the statement bound to this object and that database.
     */
    public void SharedManager(RoomDatabase database) {
        this.type = 5;
        this.second = database;
        this.third = new DbInsertAdapter(this, database, 6);
        this.first = new DbStatement(this, database, 2);
    }

    /**
     * Both branches discard the Void result and finish in dispatchAction, which makes its own
     * choice between the surface path and the completer path by type.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 2:
                Void ignored = (Void) obj;
                dispatchAction();
                return;
            default:
                Void ignoredResult = (Void) obj;
                dispatchAction();
                return;
        }
    }

    /**
     * Kind 7 role: second starts as a Format that carries only the given sample MIME type; init
     * announces it, and consume may replace it with a copy that carries a new subsample offset.
     */
    public void SharedManager(String mimeType) {
        this.type = 7;
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = mimeType;
        this.second = new Format(builder);
    }

    /**
     * Kind 1 role: third holds the LocationManager that findLastKnownLocation queries, and second
     * keeps the context.
     */
    public void SharedManager(Context context, LocationManager locationManager) {
        this.type = 1;
        this.first = new q0_2();
        this.second = context;
        this.third = locationManager;
    }

    /**
     * The buffer in second is rewound first, so a buffer that a header check has already read
     * still decodes from its start.
     */
    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        ByteBuffer byteBuffer = r4.ByteBuffers.rewind((ByteBuffer) this.second);
        return BitmapFactory.decodeStream(new r4.ByteBufferInputStream(byteBuffer), null, options);
    }

    @Override
    public final void stopGrowingBuffers() {
    }

    /**
     * Must run before consume: it stores the adjuster in third, opens a track under the newly
     * generated id in first and gives that track the Format from second before any sample arrives.
     */
    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        this.third = timestampAdjuster;
        idGenerator.generateNewId();
        idGenerator.ensureInitialized();
        m5.TrackOutput trackOutput = extractorOutput.track(idGenerator.trackId, 5);
        this.first = trackOutput;
        trackOutput.format((Format) this.second);
    }

    @Override
    public final void consume(ParsableByteArray data) {
        long timeUs;
        i7.NullChecks.checkNotNull((TimestampAdjuster) this.third);
        int sdkInt = u6.BuildInfo.SDK_INT;
        timeUs = ((TimestampAdjuster) this.third).getTimestampOffsetUs();
        // Until the adjuster has an offset, the chunk is dropped rather than held for later.
        if (timeUs == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.second;
        // When the offset has changed, for example from 0 to 1000, a copy of the format with
        // subsampleOffsetUs 1000 is built and announced again. The stored format then matches, so
        // later chunks with the same offset skip this step.
        if (timeUs != format.subsampleOffsetUs) {
            FormatBuilder builder = new FormatBuilder(format);
            builder.subsampleOffsetUs = timeUs;
            this.second = new Format(builder);
            ((m5.TrackOutput) this.first).format((Format) this.second);
        }
        // The whole remaining payload (limit minus position) is written as one sample, followed by
        // one metadata entry of that size with flags 1 and offset 0.
        int bytesLeft = data.limit - data.position;
        ((m5.TrackOutput) this.first).sampleData(data, bytesLeft);
        m5.TrackOutput trackOutput = (m5.TrackOutput) this.first;
        TimestampAdjuster timestampAdjuster = (TimestampAdjuster) this.third;
        // The adjuster is read under its own lock so that the offset and the timestamps are read
        // together. With a last sample the time is the offset plus that timestamp; without one it
        // is the first sample's timestamp, unless that is Long.MAX_VALUE, which falls back to the
        // unset sentinel.
        synchronized (timestampAdjuster) {
            long lastSampleTimestampUs = timestampAdjuster.lastSampleTimestampUs;
            timeUs = lastSampleTimestampUs != -9223372036854775807L ? timestampAdjuster.timestampOffsetUs + lastSampleTimestampUs : -9223372036854775807L;
            if (lastSampleTimestampUs == -9223372036854775807L) {
                long firstSampleTimestampUs = timestampAdjuster.firstSampleTimestampUs;
                timeUs = firstSampleTimestampUs != Long.MAX_VALUE ? firstSampleTimestampUs : -9223372036854775807L;
            }
        }
        trackOutput.sampleMetadata(timeUs, 1, bytesLeft, 0, null);
    }

    @Override
    public final void releasePermission() {
    }

    /**
     * Returns null both when the provider is disabled and when the lookup throws; the thrown case
     * is also logged at debug level.
     */
    public final Location findLastKnownLocation(String provider) {
        try {
            if (((LocationManager) this.third).isProviderEnabled(provider)) {
                return ((LocationManager) this.third).getLastKnownLocation(provider);
            }
            return null;
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
            return null;
        }
    }

    /**
     * Returns -1 when the rewound buffer is null; otherwise the header parsers in third read the
     * orientation through a holder that pairs the buffer with the array pool in first.
     */
    @Override
    public final int getImageOrientation() throws IOException {
        List list = (List) this.third;
        ByteBuffer byteBuffer = r4.ByteBuffers.rewind((ByteBuffer) this.second);
        c4.ArrayPool arrayPool = (c4.ArrayPool) this.first;
        if (byteBuffer == null) {
            return -1;
        }
        return AnimationType.getOrientation(list, new TaggedHolder(byteBuffer, arrayPool, 12));
    }

    /**
     * Kind 5 role: the id is bound as argument 1, or SQL NULL when it is null, and the distinct
     * tags come back in cursor order, with null columns kept as null entries.
     */
    public final ArrayList getTagsForWorkSpec(String workSpecId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.r(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        ((RoomDatabase) this.second).assertNotSuspendingTransaction();
        Cursor cursor = PermissionConstants.query((RoomDatabase) this.second, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor and then the query are released in finally, so a failure while reading
            // still frees both.
            cursor.close();
            query.v();
        }
    }

    /**
     * Type 2 gives the consumer in second a result of code 0 for the Surface in third; any other
     * type completes the completer in second with the FutureResult in third.
     */
    public final void dispatchAction() {
        switch (this.type) {
            case 2:
                j1.ResultConsumer consumer = (j1.ResultConsumer) this.second;
                Surface surface = (Surface) this.third;
                consumer.accept(new SurfaceResult(0, surface));
                return;
            default:
                ((m0.Completer) this.second).set((FutureResult) this.third);
                return;
        }
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.third;
    }

    /**
     * Asks each header parser in third in turn and returns the first type other than UNKNOWN; a
     * null buffer, or no parser that recognises the data, gives UNKNOWN.
     */
    @Override
    public final ImageHeaderParser$ImageType getImageType() throws IOException {
        List list = (List) this.third;
        ByteBuffer byteBuffer = r4.ByteBuffers.rewind((ByteBuffer) this.second);
        ImageHeaderParser$ImageType unknown = ImageHeaderParser$ImageType.UNKNOWN;
        if (byteBuffer != null) {
            androidx.emoji2.text.v_2 reader = new androidx.emoji2.text.v_2(byteBuffer);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser$ImageType type = reader.g((z3.HeaderParser) list.get(i));
                if (type != unknown) {
                    return type;
                }
            }
            return unknown;
        }
        return unknown;
    }

    @Override
    public final Object o0() {
        ImageHelper.fail(this.second);
        throw null;
    }

    /**
     * Type 2 checks, with the failure text as the message, that the failure is a request
     * cancellation, then gives the consumer a result of code 1 for the Surface. Other types fail
     * the completer with the throwable.
     */
    @Override
    public final void onFailure(Throwable th) {
        switch (this.type) {
            case 2:
                StateChecks.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, th instanceof RequestCancelledException);
                j1.ResultConsumer consumer = (j1.ResultConsumer) this.second;
                Surface surface = (Surface) this.third;
                consumer.accept(new SurfaceResult(1, surface));
                return;
            default:
                ((m0.Completer) this.second).setException(th);
                return;
        }
    }

    @Override
    public final Object getInputContentInfo() {
        return null;
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) this.second;
    }

    @Override
    public final void requestPermission() {
    }

    /**
     * Picker copy results: first is the presenter, second the whole selection list and third the
     * map of entries still waiting, by key. An empty key delivers the list at once without
     * touching the map.
     */
    @Override
    public final void onResult(String key, String path) {
        if (TextUtils.isEmpty(key)) {
            ((PickerPresenter) this.first).dispatchResult((ArrayList) this.second);
            return;
        }
        LocalMedia localMedia = (LocalMedia) ((ConcurrentHashMap) this.third).get(key);
        if (localMedia != null) {
            // With scoped storage, a path is stored only if it contains Android/data/ or
            // data/user/; without scoped storage, any path, even an empty one, is stored. In both
            // cases a found entry then leaves the map.
            if (NavigationUtils.isScopedStorage()) {
                if (!TextUtils.isEmpty(path) && (path.contains("Android/data/") || path.contains("data/user/"))) {
                    localMedia.e = path;
                    localMedia.r = !TextUtils.isEmpty(path);
                    localMedia.i = localMedia.e;
                }
            } else {
                localMedia.e = path;
                localMedia.r = !TextUtils.isEmpty(path);
            }
            ((ConcurrentHashMap) this.third).remove(key);
        }
        // Deliver the list once every pending entry has been resolved
        if (((ConcurrentHashMap) this.third).size() == 0) {
            ((PickerPresenter) this.first).dispatchResult((ArrayList) this.second);
        }
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.first;
    }
}
