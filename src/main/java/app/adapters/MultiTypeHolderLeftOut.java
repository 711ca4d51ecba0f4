/*
 * One holder whose three Object fields change meaning with the constructor that filled them, while
 * kind records which constructor ran and steers the switch-based methods. The lifecycle
 * constructor wraps the provider and creates a Handler on the calling thread. The stream
 * constructor shares one byte pool between its stream wrapper and the parse calls. The loader
 * constructor builds two lists in step. The factory constructor fills its other fields lazily in
 * readWithExtractors. Each method casts the fields to its own kind's types, so calling it on a
 * holder of another kind fails with ClassCastException.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.AudioProtocolRequest;
import com.galvozo.devicemanager.cmd.request.ClearPairRecordRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.FactoryResetRequest;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import ac.ImageResultListener;
import app.camera2.l1_2;
import tb.PickerPresenter;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.device.DeviceView;

/**
 * MultiTypeHolder's library roles, moved here unchanged: lifecycle event dispatch (kind 4), image
 * header parsing over a rewindable stream (kind 6), model loaders (kind 5), media extractor
 * selection (kind 7), the capture future callbacks (kind 1) and the Gson object constructor.
 * They are the internals of served libraries and use members those libraries hide. Left out of
 * the build.
 */
final class MultiTypeHolderLeftOut {
    /**
     * The wrapped provider, stream wrapper, loader-derived list, factory or, for compression, the
     * ConcurrentHashMap from original path to LocalMedia.
     */
    public Object target;
    /**
     * The Handler, byte pool, second loader list, chosen extractor, or the media list delivered
     * once compression finishes.
     */
    public Object secondary;
    /**
     * The parser list, the loader list, the last input, the pending event runnable, or the
     * presenter that receives the result.
     */
    public Object extra;
    public int kind;

    /**
     * new Handler() binds to the constructing thread's Looper, so this must run on a thread that
     * has one, such as the main thread.
     */
    public MultiTypeHolderLeftOut(androidx.lifecycle.t_2 provider) {
        this.kind = 4;
        o7.e_2.i(provider, "provider");
        this.target = new androidx.lifecycle.v_2(provider);
        this.secondary = new Handler();
    }

    @Override
    public final ImageHeaderParser$ImageType n() throws IOException {
        // n, j and a share one stream, and each resets it before reading, so none depends on how
        // far an earlier call read.
        List list = (List) this.extra;
        i4.w_2 https = (i4.w_2) ((com.bumptech.glide.load.data.n_2) this.target).b;
        https.reset();
        return u.d_2.u((c4.h_2) this.secondary, https, list);
    }

    @Override
    public final int j() throws IOException {
        List list = (List) this.extra;
        i4.w_2 https = (i4.w_2) ((com.bumptech.glide.load.data.n_2) this.target).b;
        https.reset();
        return u.d_2.r((c4.h_2) this.secondary, https, list);
    }

    @Override
    public final Bitmap a(BitmapFactory.Options options) {
        i4.w_2 https = (i4.w_2) ((com.bumptech.glide.load.data.n_2) this.target).b;
        https.reset();
        return BitmapFactory.decodeStream(https, null, options);
    }

    @Override
    public final void g() {
        i4.w_2 https = (i4.w_2) ((com.bumptech.glide.load.data.n_2) this.target).b;
        // Locks the same stream object that the readers reset, so the update is not interleaved
        // with another synchronized block on it.
        synchronized (https) {
            https.c = https.a.length;
        }
    }

    public MultiTypeHolderLeftOut(c4.h_2 byteArrayPool, r4.k_2 urlRaw, List parsers) {
        this.kind = 6;
        com.bumptech.glide.e_2.k(byteArrayPool);
        this.secondary = byteArrayPool;
        com.bumptech.glide.e_2.k(parsers);
        this.extra = parsers;
        // The wrapper is built from the same pool kept in secondary, so parse calls and the
        // wrapper draw on one pool.
        this.target = new com.bumptech.glide.load.data.n_2(urlRaw, byteArrayPool);
    }

    @Override
    public final Object o0() {
        a.a_2.r(this.target);
        throw null;
    }

    public final long getLength() {
        // Returns -1 until readWithExtractors has stored an input.
        return this.extra != null ? ((m5.l_2) this.extra).p() : -1L;
    }

    public final void readWithExtractors(s6.i_2 dataReader, Uri dataSource, Map responseHeaders, long position, long length, m5.m_2 output) throws f5.u0_2,
                                                                                                                                      InterruptedIOException,
                                                                                                                                      s3.a_2, s6.z_2,
                                                                                                                                      t6.c_2 {
        m5.h_2 input = new m5.h_2(dataReader, position, length);
        // The input is replaced on every call, even when an extractor was already chosen.
        this.extra = input;

        // Once an extractor is chosen, later calls return here without calling e(output) again.
        if ((m5.k_2) this.secondary != null) {
            return;
        }
        else {
            m5.k_2[] extractors = ((m5.n_2) this.target).c(dataSource, responseHeaders);
            // A single candidate is taken without probing it.
            if (extractors.length == 1) {
                this.secondary = extractors[0];
            } else {
                for (int index = 0; index < extractors.length; index++) {
                    m5.k_2 extractor = extractors[index];
                    try {
                        // Candidates are probed in array order, and the first whose h returns true
                        // wins.
                        if (extractor.h(input)) {
                            this.secondary = extractor;
                            // f is set to 0 after every attempt, whether it matched, ran out of
                            // data or threw, so the next candidate starts from the same state.
                            input.f = 0;
                            break;
                        }
                    } catch (EOFException eof) {
                        i7.a_2.g((m5.k_2) this.secondary != null || input.d == position);
                        input.f = 0;
                        continue;
                    } catch (Throwable error) {
                        // Any other failure runs the same check and reset, then propagates and
                        // stops the search.
                        i7.a_2.g((m5.k_2) this.secondary != null || input.d == position);
                        input.f = 0;
                        throw error;
                    }

                    i7.a_2.g((((m5.k_2) this.secondary) != null) || (input.d == position));
                    input.f = 0;
                }

                if (((m5.k_2) this.secondary) == null) {
                    StringBuilder names = new StringBuilder();
                    for (int i = 0; i < extractors.length; i++) {
                        names.append(extractors[i].getClass().getSimpleName());
                        if (i < extractors.length - 1) {
                            names.append(", ");
                        }
                    }
                    String joined = names.toString();
                    int capacity = a.a_2.c(joined, 58);

                    // With candidates A and B, the message reads "None of the available extractors
                    // (A, B) could read the stream."
                    throw new f6.r0_2(new StringBuilder(capacity).append("None of the available extractors (").append(joined).append(") could read the stream.").toString());
                }
            }

            ((m5.k_2) this.secondary).e(output);
            return;
        }

    }

    public final void dispatchEvent(androidx.lifecycle.m_2 event) {
        o.w_2 pending = (o.w_2) this.extra;
        // Runs the previously posted runnable inline before queuing the new one, so an earlier
        // event is handled before a later one.
        if (pending != null) {
            pending.run();
        }
        o.w_2 next = new o.w_2((androidx.lifecycle.v_2) this.target, event);
        this.extra = next;
        ((Handler) this.secondary).postAtFrontOfQueue(next);
    }

    public MultiTypeHolderLeftOut(List loaders) {
        this.kind = 5;
        this.extra = loaders;
        // Both lists are sized to the loader count and filled in step, so index i of each comes
        // from loader i; an empty loader list gives two empty lists.
        this.target = new ArrayList(loaders.size());
        this.secondary = new ArrayList(loaders.size());

        for (int index = 0; index < loaders.size(); ++index) {
            w.k0 shape = ((o3.f_2) loaders.get(index)).b;
            ((List) this.target).add(new k3.o_2((List) shape.b));
            c4.c_2 value = ((o3.f_2) loaders.get(index)).c;
            ((List) this.secondary).add(value.i());
        }
    }

    public MultiTypeHolderLeftOut(m5.n_2 factory) {
        this.kind = 7;
        this.target = factory;
    }

    @Override
    public final void r(Throwable throwable) {
        final int currentKind = this.kind;
        switch (currentKind) {
            case 1: {
                // For kind 1 a failure is treated as impossible and rethrown, wrapped in
                // IllegalStateException.
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable);
            }
            default: {
                ((l1_2) this.extra).f = null;
                List pending = (List) this.target;
                if (!pending.isEmpty()) {
                    for (w.i_2 item : (List<w.i_2>) pending) {
                        ((w.s_2) this.secondary).c(item);
                    }
                    // Clearing after handing over means a second failure does not pass the same
                    // items again.
                    pending.clear();
                }
                return;
            }
        }
    }

    public final void releaseResources() {
        switch (this.kind) {
            case 1:
                ((Surface) this.target).release();
                ((SurfaceTexture) this.secondary).release();
                return;
            default:
                ((l1_2) this.extra).f = null;
                return;
        }
    }

    @Override
    public final void onSuccess(Object capturedBitmap) {
        final int currentKind = this.kind;
        // Both branches only release resources, so the delivered value is never read.
        Void result = (Void) capturedBitmap;
        switch (currentKind) {
            case 1:
                releaseResources();
                return;
            default:
                releaseResources();
                return;
        }
    }

    // From MultiTypeHolder: the picture selector's compression result.
    public final void onCompressResult(String originalPath, String compressPath) {
        LocalMedia media = (LocalMedia) ((ConcurrentHashMap) this.target).get(originalPath);
        // A path not in the map changes nothing.
        if (media != null) {
            media.setVideoThumbnailPath(compressPath);
            ((ConcurrentHashMap) this.target).remove(originalPath);
        }
        // Delivery happens once the map is empty, so if the map is already empty, a repeated or
        // unknown path delivers the list again.
        if (((ConcurrentHashMap) this.target).size() == 0) {
            ((PickerPresenter) this.extra).deliverResult((ArrayList<LocalMedia>) this.secondary);
        }
    }

}
