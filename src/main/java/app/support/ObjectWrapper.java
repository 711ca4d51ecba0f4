/*
 * One class whose instances each play a single role picked by the integer kind, with value holding
 * that role's state. The roles include an HTTP callback that reports errors to a listener, a
 * window-insets builder chosen by SDK level, a lens-facing filter set, a capture-option store, a
 * media key forwarder and a network cache writer. Constructors set kind and value together, and
 * later methods cast value to the type their role expects without checking kind. equals, hashCode
 * and toString delegate to value only for kind 14. For caching, getNetworkCacheDir prepares the
 * directory, cacheFileName derives a bounded name, and writeToCache streams data into that file.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.session.e_2;
import android.support.v4.media.session.g_2;
import android.util.Log;
import android.util.Size;
import android.view.KeyEvent;

import androidx.appcompat.app.k0;
import androidx.appcompat.widget.o3_2;
import androidx.appcompat.widget.u0_2;

import binding.ChatItemBinding;

import cache.CacheDirProvider;

import cameracompat.DialogHelper;

import cameracore.CloseableOutput;
import cameracore.ConfigBuilder;
import cameracore.DeviceViewHolder;
import cameracore.MusicViewHolder;

import cameraimpl.ActionCallback;
import cameraimpl.ConfigOption;
import cameraimpl.ConfigSnapshot;
import cameraimpl.LensFacingFilter;

import captureconfig.CaptureOptions;

import checks.Preconditions;

import concurrent.FaqTitleViewHolder;
import concurrent.ResultCompleter;

import dynamicrange.ProfilesDynamicRanges;
import dynamicrange.RangeDefaults;

import fonts.SignatureSource;

import futures.ListFuture;
import futures.ResultCallback;

import helper.ImageHelper;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import id.ObserverRegistry;

import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import insets.InsetsBuilderImpl;
import insets.InsetsSnapshot;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import app.callback.ModelLoader;
import app.callback.ModelLoaderFactory;
import app.callback.ModelRegistry;

import logcheck.TagCheck;

import processing.ConversationAdapter;

import quirks.FeedbackViewHolder;
import quirks.QuirkLookup;

import request.RequestListener;

import requestdata.RequestEntry;

import requestinfo.RequestEntryReader;

import text.StringConcat;

/**
 * Multi-purpose holder: {@code kind} selects which role an instance plays and how {@code value} is interpreted.
 */
public class ObjectWrapper implements HttpCallback, g_2, o3_2, u0_2, ConfigBuilder, ResultCallback, FaqTitleViewHolder, RequestEntryReader, ModelLoaderFactory, AssetFetcherFactory {

    /**
     * Role selector; the constructors shown assign 10, 11, 13, 14, 21, 23 and 25, or any int
     * passed in, and the switches below test only 9 and 14.
     */
    public int kind;
    /**
     * Its runtime type depends on kind; calling a method meant for another role fails with
     * ClassCastException.
     */
    public Object value;

    /**
     * Stores the pair unchecked, so the caller must pair kind with a value that the methods it
     * will call can cast.
     */
    public ObjectWrapper(int kind, Object object) {
        this.kind = kind;
        value = object;
    }

    /**
     * Copies the given set into a new one, so later addLensFacing calls leave the caller's set
     * unchanged.
     */
    public ObjectWrapper(LinkedHashSet linkedHashSet) {
        kind = 13;
        value = new LinkedHashSet(linkedHashSet);
    }

    /**
     * Chooses value by kind: 11 gives a quirk lookup result, 13 an empty ordered set, 23 an insets
     * builder for the running SDK, 28 an ArrayDeque, and any other kind a fresh ActionCallback;
     * for example, kind 23 on API 29 gets InsetsBuilderApi29.
     */
    public ObjectWrapper(int type) {
        kind = type;
        if (type != 11) {
            if (type != 13) {
                if (type != 23) {
                    if (type != 28) {
                        value = ActionCallback.create();
                        return;
                    } else {
                        value = new ArrayDeque();
                        return;
                    }
                } else if (Build.VERSION.SDK_INT >= 30) {
                    value = new InsetsBuilderApi30();
                    return;
                } else if (Build.VERSION.SDK_INT >= 29) {
                    value = new InsetsBuilderApi29();
                    return;
                } else {
                    value = new InsetsBuilderBase();
                    return;
                }
            } else {
                value = new LinkedHashSet();
                return;
            }
        } else {
            value = QuirkLookup.get(FeedbackViewHolder.class);
        }
    }

    /**
     * Kind 21 holds an unstable provider client for the uri, which the platform returns as null
     * when no provider matches.
     */
    public ObjectWrapper(Context context, Uri uri) {
        kind = 21;
        value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Same SDK ladder as kind 23 in the int constructor, but each builder is seeded from an
     * existing snapshot.
     */
    public ObjectWrapper(InsetsSnapshot insets) {
        kind = 23;
        if (Build.VERSION.SDK_INT >= 30) {
            value = new InsetsBuilderApi30(insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            value = new InsetsBuilderApi29(insets);
        } else {
            value = new InsetsBuilderBase(insets);
        }
    }

    /**
     * Kind 14; the three parts are passed through a builder and checked before the holder is made.
     * rotationDegrees is boxed from an int, so only resolution and cropRect can be missing.
     */
    public ObjectWrapper(Size size, Rect rect, int rotationDegrees) {
        kind = 14;
        ObserverRegistry.Builder builder = new ObserverRegistry.Builder(2);
        builder.resolution = size;
        builder.cropRect = rect;
        builder.rotationDegrees = rotationDegrees;
        // Collects the names of every missing property, e.g. null size and null rect give "
        // resolution cropRect".
        String missing;
        if ((Size) builder.resolution == null) {
            missing = " resolution";
        } else {
            missing = "";
        }
        if ((Rect) builder.cropRect == null) {
            missing = missing.concat(" cropRect");
        }
        if ((Integer) builder.rotationDegrees == null) {
            missing = com.jieli.bluetooth.impl.a_2.g(missing, " rotationDegrees");
        }
        // The throw comes after all checks so the message lists every missing property at once.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        value = new DeviceViewHolder((Size) builder.resolution, (Rect) builder.cropRect, (Integer) builder.rotationDegrees);
    }

    /**
     * The argument is ignored; the emoji helper type is picked by whether the device runs API 28
     * or later.
     */
    public ObjectWrapper(Object obj) {
        kind = 25;
        value = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    /**
     * Kind 9 logs a failed session open; every other kind logs a downstream surface failure and
     * returns.
     */
    @Override
    public final void onSetupFailed(Throwable throwable) {
        switch (this.kind) {
            case 9:
                com.bumptech.glide.f_2.o("ProcessingCaptureSession", "open session failed ", throwable);
                ImageHelper.checkValue(value);
                throw null;
            default:
                com.bumptech.glide.f_2.M("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
                return;
        }
    }

    /**
     * Kind 9 ignores the result; other kinds need value to be a ChatItemBinding whose processor is
     * a ConversationAdapter.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 9:
                return;
            default:
                CloseableOutput output = (CloseableOutput) obj;
                // getClass() here makes a null output fail at once, before the adapter is touched.
                output.getClass();
                ConversationAdapter conversationAdapter = (ConversationAdapter) ((ChatItemBinding) this.value).processor;
                // A released adapter will not take the output, so it is closed here; otherwise it
                // is posted along with a second callback that holds the output.
                if (conversationAdapter.released.get()) {
                    output.close();
                    return;
                } else {
                    conversationAdapter.post(new k0(conversationAdapter, 26, output), new androidx.activity.d_2(15, output));
                    return;
                }
        }
    }

    /**
     * Yields kind 10 wrapping the profiles only on API 33 or later when the camera reports
     * profiles; in every other case it returns RangeDefaults.DEFAULT.
     */
    public static ObjectWrapper fromCameraCharacteristics(DialogHelper dialogHelper) {
        ObjectWrapper objectWrapper = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) dialogHelper.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // The enclosing SDK check already guarantees this condition, so it always passes
                // here.
                Preconditions.checkArgument("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdkInt >= 33);
                objectWrapper = new ObjectWrapper(10, new ProfilesDynamicRanges(dynamicRangeProfiles));
            }
        }
        return objectWrapper == null ? RangeDefaults.DEFAULT : objectWrapper;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createStreamFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    /**
     * Logs the failure at priority 6. The listener gets -1 because a transport failure has no HTTP
     * status, and if value is null only the log is written.
     */
    @Override
    public final void onFailure(HttpCall call, IOException exception) {
        exception.printStackTrace();
        Object[] logArgs = {"Request failed " + exception.getMessage()};
        com.blankj.utilcode.util.LogUtils.getConfig().getClass();
        TagCheck.check("");
        com.blankj.utilcode.util.LogUtils.log(6, "", logArgs);
        RequestListener listener = (RequestListener) value;
        if (listener != null) {
            exception.getMessage();
            listener.onError(-1);
        }
    }

    /**
     * A non-success response passes its HTTP status to the listener, e.g. a 404 becomes
     * onError(404), with the code and message logged first.
     */
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        if (!response.isSuccessful()) {
            Object[] logArgs = {"Request failed " + response.code + "_" + response.message};
            com.blankj.utilcode.util.LogUtils.getConfig().getClass();
            TagCheck.check("");
            com.blankj.utilcode.util.LogUtils.log(6, "", logArgs);
            RequestListener listener = (RequestListener) value;
            if (listener != null) {
                listener.onError(response.code);
                return;
            }
            return;
        }
        // Any exception raised while reading the body is reported to the listener as -1, the same
        // code used for transport failures.
        try {
            ImageHelper.checkValue(com.blankj.utilcode.util.ConvertUtils.bytes2String(response.body.content()));
            Object[] logArgs = {"Request", null};
            com.blankj.utilcode.util.LogUtils.getConfig().getClass();
            TagCheck.check("");
            com.blankj.utilcode.util.LogUtils.log(3, "", logArgs);
            throw null;
        } catch (Exception e) {
            RequestListener listener = (RequestListener) value;
            if (listener != null) {
                e.getMessage();
                listener.onError(-1);
            }
        }
    }

    @Override
    public void a(int state) {}

    @Override
    public void e(int index) {}

    /**
     * The loader reads from value as an AssetManager and gets this instance as its factory, so its
     * fetchers come from createStreamFetcher.
     */
    @Override
    public final ModelLoader newAssetFetcher(ModelRegistry modelRegistry) {
        return new AssetLoader((AssetManager) value, this);
    }

    /**
     * For kind 14, obj is compared by the wrapped holder's own equals; other kinds use identity.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 14:
                return ((DeviceViewHolder) value).equals(obj);
            default:
                return super.equals(obj);
        }
    }

    /**
     * Kind 23 only; each call builds a new snapshot from the builder's current state.
     */
    public final InsetsSnapshot getDelegate() {
        return ((InsetsBuilderImpl) value).build();
    }

    @Override
    public final ActionCallback getSession() {
        return (ActionCallback) value;
    }

    /**
     * Options are built from the ActionCallback that setCaptureOption fills.
     */
    public final CaptureOptions createConfig() {
        return new CaptureOptions(ConfigSnapshot.from((ActionCallback) this.value));
    }

    /**
     * Reads the field straight from the entry; value is not used.
     */
    @Override
    public final int getRequestCode(Object obj) {
        return ((RequestEntry) obj).requestCode;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((RequestEntry) obj).enabled;
    }

    /**
     * Delegates for kind 14 to match equals, so equal holders hash alike.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 14:
                return ((DeviceViewHolder) this.value).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 13 only; wraps the lens-facing set built by addLensFacing.
     */
    public final MusicViewHolder toCollection() {
        return new MusicViewHolder((LinkedHashSet) this.value);
    }

    /**
     * Each signature of the provider's package becomes a byte array. All of them go into one inner
     * list, wrapped in a single-element outer list, giving one certificate set with every
     * signature.
     */
    public final androidx.appcompat.widget.s_2 buildFontInfo(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatureArr = ((SignatureSource) value).getSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            arrayList.add(signature.toByteArray());
        }
        return new androidx.appcompat.widget.s_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
    }

    /**
     * A plain file at the cache path is deleted first so mkdirs can create a directory there; the
     * results of delete and mkdirs are not checked.
     */
    public final File getNetworkCacheDir() {
        CacheDirProvider provider = (CacheDirProvider) this.value;
        provider.getClass();
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Rejects -1 before adding; the set keeps insertion order, and a repeated facing is dropped
     * only if LensFacingFilter defines equality.
     */
    public final void addLensFacing(int lensFacing) {
        Preconditions.checkArgument("The specified lens facing is invalid.", lensFacing != -1);
        ((LinkedHashSet) this.value).add(new LensFacingFilter(lensFacing));
    }

    /**
     * Maps the request key to its option and stores the pair in the ActionCallback held in value.
     */
    public final void setCaptureOption(CaptureRequest.Key key, Object obj) {
        ConfigOption option = CaptureOptions.optionFor(key);
        ((ActionCallback) value).insertOption(option, obj);
    }

    /**
     * Forwards the key event to the session in value and returns false whether it succeeds or the
     * remote object has died.
     */
    @Override
    public final boolean d(KeyEvent keyEvent) {
        try {
            ((e_2) this.value).l(keyEvent);
            return false;
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in dispatchMediaButtonEvent.", e);
            return false;
        }
    }

    /**
     * The completer may be set only once, and a second call fails the precondition. The returned
     * label embeds this wrapper's toString, which is Object's default for kinds other than 14.
     */
    @Override
    public final String setFuture(ResultCompleter future) {
        Preconditions.checkArgument("The result can only set once!", ((ListFuture) this.value).completer == null);
        ((ListFuture) this.value).completer = future;
        StringBuilder builder = new StringBuilder("ListFuture[");
        builder.append(this);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 14:
                return ((DeviceViewHolder) this.value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Strips every non-word character from the url and caps the name at 242 minus the extension
     * length. With isLottie, ".temp" is combined with the extension. For a 10-character extension
     * the cap is 232, so a cleaned 300-character url is replaced by its 32-character MD5 hex
     * digest.
     */
    public static String cacheFileName(String url, FileExtension asset, boolean isLottie) {

        String filename = asset.extension;
        String extension = isLottie ? StringConcat.concat(".temp", filename) : filename;
        String str = url.replaceAll("\\W+", "");
        int maxLength = 242 - extension.length();
        if (str.length() > maxLength) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(str.getBytes());
                StringBuilder hexString = new StringBuilder();

                for (byte b : digest) {
                    // %02x writes each byte as two lowercase hex digits, negative bytes included,
                    // so the digest always gives 32 characters.
                    hexString.append(String.format("%02x", b));
                }
                str = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the name falls back to the first maxLength characters.
                str = str.substring(0, maxLength);
            }
        }
        return ImageHelper.join("lottie_cache_", str, extension);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. The inner finally closes the
     * output, and the outer finally closes the input even if opening the file fails.
     */
    public final File writeToCache(String url, InputStream inputStream, FileExtension extension) throws IOException {
        // Passing true gives the temp-flagged name, so this file is distinct from one named with
        // isLottie false.
        String fileName = cacheFileName(url, extension, true);
        File file = new File(this.getNetworkCacheDir(), fileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int length = inputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, length);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
