/*
 * A single object type that plays many unrelated roles, chosen by an int kind and one untyped
 * target field that each role casts to the type it needs. Setup methods fix kind and target: a
 * held object, a big-endian byte buffer cut to a length, an empty deque, or a ten-byte scratch
 * reader for kind 8. The other methods read target under their role's type: short reads from the
 * buffer, no-argument instance creation for Gson, ID3 tag peeking over a media input, Glide loader
 * building, typeface handling and a DRM provisioning session list. Each method casts target
 * without checking, so it must only run on an object set up for its role, or the cast throws
 * ClassCastException.
 */
package app.callback;

import android.app.Fragment;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.utils.FileUtils;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationBarView;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.OtaInfo;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceFindActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.selviro.ai.ui.AIHomeActivity;
import cache.CacheException;
import check.Checks;
import checks.Texts;
import common.FrameFilter;
import common.ProvisionRequest;
import common.RequestTask;
import drm.ToastUtils;
import databinding.FirmwareUpgradeActivityBinding;
import databinding.HomeActivityBinding;
import app.ui.binding.WhiteNoiseFragmentBinding;
import app.device.DeviceModelImpl;
import app.device.FirmwareUpgradeManager;
import device.KeySettingsCallback;
import app.device.TaskCallback;
import app.device.WorkModeListener;
import app.dialog.DialogListener;
import app.dialog.OnActionListener;
import dialog.ValueCallback;
import extractor.InputSource;
import ai.feature.AiFeatureManager;
import ai.feature.FeatureAiHolder;
import fragment.BaseFragment;
import holder.DataHolder;
import home.NavigationListener;
import insets.InsetsListener;
import listener.SdkListener;
import load.LoadIds;
import log.AiLog;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import media.MediaException;
import menu.MenuModel;
import menu.OnMenuSelectListener;
import metadata.TagDecoder;
import model.RingState;
import model.WorkModeParams;
import progress.ProgressCallback;
import rcsp.RcspCallback;
import reflect.ReflectionUtils;
import resource.ResourceListener;
import sdk.SdkHolder;
import app.devices.WhiteNoiseFragment;
import text.StringUtils;
import upstream.SourceException;
import util.ByteArrayReader;
import viewmodel.DeviceViewModel;
import app.user.UserActionCallback;
import app.user.UserCallback;
import app.user.UserViewModel;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

/**
 * Members of EventRouter that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class EventRouterLeftOut {

    /**
     * Kind 10 keeps the data holder as target; the null check runs before target is assigned.
     */
    public void EventRouter(DataHolder holder) {
        this.kind = 10;
        Checks.checkNotNull(holder);
        this.target = holder;
    }

    public void EventRouter(Fragment fragment) {
        this(17, fragment);
    }

    public void EventRouter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(11, materialButtonToggleGroup);
    }

    /**
     * Kind 7 keeps the session manager whose list n is used by onProvisionError and
     * registerSession.
     */
    public void EventRouter(com.google.android.exoplayer2.drm.b_2 sessionManager) {
        this(7, sessionManager);
    }

    /**
     * The limit hides the bytes past i from readShort; for a 6-byte array and i = 4, remaining()
     * is 4. The cast through Buffer works where ByteBuffer.limit does not return a ByteBuffer, as
     * on Java 8.
     */
    public void EventRouter(int i, byte[] bArr) {
        this.kind = 2;
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    /**
     * Only kind 8 gets the scratch reader built with 10, the ten header bytes peekId3Data peeks
     * into its data; every other kind gets an empty deque.
     */
    public void EventRouter(int i) {
        this.kind = i;
        if (i != 8) {
            this.target = new ArrayDeque<>(0);
            return;
        }
        this.target = new ByteArrayReader(10);
    }

    // Big-endian 16-bit value at the offset, or -1 when fewer than two bytes remain.
    public final short readShort(int i) {
        // Uses the absolute getShort, so the position does not move; with position 0 and limit 4,
        // i = 2 reads bytes 2 and 3, while i = 3 leaves one byte and returns -1.
        return ((ByteBuffer) this.target).remaining() - i >= 2 ? ((ByteBuffer) this.target).getShort(i) : (short) -1;
    }

    @Override
    public Object o0() {
        // Kind 15 keeps a Type and creates an EnumMap; any other kind keeps a no-argument
        // Constructor and calls it.
        switch (this.kind) {
            case 15: {
                Type type = (Type) this.target;
                if (!(type instanceof ParameterizedType)) {
                    throw new com.google.gson.n_2("Invalid EnumMap type: " + type.toString());
                }
                // The first type argument is the enum key; a type variable or wildcard there is
                // not a Class and fails.
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return new EnumMap((Class) type2);
                }
                throw new com.google.gson.n_2("Invalid EnumMap type: " + type.toString());
            }
            default:
                try {
                    return ((Constructor) this.target).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe((Constructor) this.target) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The cause is unwrapped, so the constructor's own exception is reported
                    // rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe((Constructor) this.target) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
    }

    // Peeks consecutive ID3 tags (header magic "ID3"), decodes only the first one and leaves the peek position after all of them.
    public Metadata peekId3Data(InputSource input, FrameFilter frameFilter) throws EOFException, InterruptedIOException, MediaException, SourceException, CacheException {
        // This is the kind 8 scratch reader.
        ByteArrayReader scratch = (ByteArrayReader) this.target;
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.peek(0, 10, scratch.data);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // A header without the tag magic ends the scan, and the bytes are left for the caller.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte; the size that follows is synchsafe,
            // seven bits per byte, so size bytes 00 00 02 01 give 2*128+1 = 257 and a tagLength of
            // 267.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] bArr = new byte[tagLength];
                // The decoder gets the whole tag, the ten header bytes followed by the frames.
                System.arraycopy(scratch.data, 0, bArr, 0, 10);
                input.peek(10, framesLength, bArr);
                metadata = new TagDecoder(frameFilter).decode(tagLength, bArr);
            } else {
                // Later tags are only skipped over in the peek, never decoded.
                input.skipPeek(framesLength);
            }
            peekedBytes += tagLength;
        }
        // Resetting and then skipping the total leaves the peek position just past every tag while
        // the read position is unchanged.
        input.resetPeek();
        input.skipPeek(peekedBytes);
        return metadata;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 build(Uri uri) {
        // Builds a fetcher over the kept content resolver for this uri.
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) this.target, uri);
    }

    @Override
    public Loader build(MultiLoaderFactory factory) {
        // Kind 0 keeps Resources and wraps the factory's Uri-to-InputStream loader; any other kind
        // builds a UriLoader over this object.
        switch (this.kind) {
            case 0:
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void apply(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.target;
        // h(false) is called only when k accepts the typeface.
        if (textHelper.k(typeface)) {
            textHelper.h(false);
        }
    }

    public void onProvisionError(Exception exc) {
        // Each waiting session gets the error, and the list is cleared so the next registration
        // starts a new request.
        Iterator it = ((com.google.android.exoplayer2.drm.b_2) this.target).n.iterator();
        while (it.hasNext()) {
            ((com.google.android.exoplayer2.drm.a_2) it.next()).k(exc);
        }
        ((com.google.android.exoplayer2.drm.b_2) this.target).n.clear();
    }

    public void registerSession(com.google.android.exoplayer2.drm.a_2 session) {
        // A session already in the list is ignored. Only the first session added to an empty list
        // sends a request; for A then B, A makes the size 1 and sends, B makes it 2 and waits.
        if (((com.google.android.exoplayer2.drm.b_2) this.target).n.contains(session)) {
            return;
        }
        ((com.google.android.exoplayer2.drm.b_2) this.target).n.add(session);
        if (((com.google.android.exoplayer2.drm.b_2) this.target).n.size() == 1) {
            ProvisionRequest request = session.b.h();
            session.w = request;
            Handler handler = session.q;
            // Message 0 carries a task with a fresh id from the shared counter, true, the start
            // time from elapsedRealtime and the request.
            handler.obtainMessage(0, new RequestTask(LoadIds.NEXT_ID.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 4 adds the kept fragment object to the text.
            case 4:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.l_2) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
