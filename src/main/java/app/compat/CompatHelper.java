/*
 * Gathers many unrelated helpers behind one class that implements a long list of callback, factory
 * and formatter interfaces. The int field type chooses between variants inside the few methods
 * that switch on it: model loader creation, permission-state comparison, collection creation and
 * image conversion. Static helpers cover runtime permission checks and requests, SQLite argument
 * binding, parenthesis-aware string comparison, plain HTTP GET and MediaCodec creation;
 * createAndStartCodec builds on createCodec and releases the codec if configuring or starting it
 * fails. Most interface methods return a fixed constant, hand back their argument unchanged, or do
 * nothing. A lazily created shared instance with type 0 comes from getInstance, while other
 * instances take their type from the constructor used.
 */
package app.compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.s_2;
import androidx.camera.core.ImageProcessingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteProgram;

import bitmap.BitmapTarget;

import buffer.BufferUtil;

import callbacks.PermissionCallbackHelper;

import capture.CaptureTags;
import capture.ConfigProvider;
import capture.KindEnum;
import capture.ModeEnum;
import capture.StateEnum;

import codes.CodeTable;

import color.ColorSpace;

import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.f_2;
import com.bumptech.glide.manager.r_2;
import com.google.gson.internal.l_2;

import app.dialog.Database;

import drm.ToastUtils;

import encode.EncodeOptions;
import encode.ResourceEncoder;

import failure.FailureListener;

import format.ValueFormatter;

import frame.FrameMetadata;

import gif.GifDrawable;

import gifdecoder.GifDecoder;

import helper.ImageHelper;

import image.ImageInfo;
import image.ImageProxy;
import image.ImageProxyWrapper;

import imaging.ImageEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import jpeg.JpegInput;

import labels.LabelFormatter;

import loader.ConvertingLoader;
import app.callback.EmptyLoader;
import app.callback.ModelLoader;
import app.callback.ModelLoaderFactory;
import app.callback.ModelRegistry;
import app.callback.UriStreamLoader;

import logging.LogTags;

import media.Codec;
import media.CodecInfo;
import media.CodecSession;
import media.CodecWrapper;

import net.HttpResult;

import permission.PermissionRequester;

import picker.PickerPresenter;

import processing.ImagePacket;

import provider.ComponentProvider;
import provider.ValueProvider;

import resource.ResourceWrapper;
import resource.ResultHolder;

import settings.PermissionUtils;
import settings.SettingsIntents;

import text.TextUtil;

import transition.Transition;

import util.StringUtils;

/**
 * One object serves every implemented interface. Methods that depend on the variant read type, and
 * the rest behave the same for all instances.
 */
public class CompatHelper implements CodeTable, ConfigProvider, ValueFormatter, ValueProvider, BitmapTarget, ModelLoaderFactory, ImageEncoder, ResourceEncoder, f_2, ComponentProvider, LabelFormatter, Codec, l_2, FailureListener {
    /**
     * Filled by getInstance on its first call.
     */
    public static CompatHelper instance;

    // Selects which variant the shared methods below use.
    public int type;

    /**
     * Type 14 matches no switch case below, so the switching methods take their default branches.
     */
    public CompatHelper() {
        this.type = 14;
    }

    /**
     * Stores the given variant without a range check, so values outside the switch cases fall to
     * the default branches.
     */
    public CompatHelper(int i) {
        type = i;
    }

    /**
     * The argument is ignored, and every instance built this way has type 23, which also falls to
     * the default branches.
     */
    public CompatHelper(Object o) {
        this(23);
    }

    /**
     * Checks instance both before and after taking the class lock, so concurrent first callers
     * create only one object under the lock, and later calls return without locking. Type 0
     * matches no switch case.
     */
    public static CompatHelper getInstance() {
        if (instance == null) {
            synchronized (CompatHelper.class) {
                if (instance == null) {
                    instance = new CompatHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * On API 33 and later each media kind has its own permission: 1 means images, 2 means video
     * and 3 means audio. Any other value needs both images and video, and audio is not checked.
     * Below API 33 every kind maps to the single external-storage read permission.
     */
    public static boolean hasMediaPermission(int i, Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (i == 1) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"});
            }
            if (i == 2) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
            }
            if (i == 3) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_AUDIO"});
            }
            if (hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"}) && hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"})) {
                return true;
            }
            return false;
        }
        return hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * Does nothing unless ToastUtils.isUnavailable reports the fragment's activity as available
     * and the fragment is a PickerPresenter. Collects the permissions whose check result is
     * non-zero. If any remain, it stores the callback on the presenter and asks for just those
     * with request code 10086, and the result arrives later. If none remain, onGranted fires at
     * once.
     */
    public static void requestPermissions(Fragment fragment, String[] strArr, PermissionCallback permissionCallback) {
        ArrayList arrayList = new ArrayList();
        // Wraps the single array in a one-element list so the loop below can flatten it.
        arrayList.add(strArr);
        if (!ToastUtils.isUnavailable(fragment.getActivity())) {
            if (fragment instanceof PickerPresenter) {
                FragmentActivity activity = fragment.getActivity();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    for (String str : (String[]) it.next()) {
                        // A non-zero result marks the permission as still needed, the same test
                        // that hasPermissions applies.
                        if (d_2.d(activity, str) != 0) {
                            arrayList2.add(str);
                        }
                    }
                }
                if (arrayList2.size() > 0) {
                    ((PickerPresenter) fragment).callback = permissionCallback;
                    String[] strArr2 = new String[arrayList2.size()];
                    arrayList2.toArray(strArr2);
                    // The fragment and PermissionRequester are handed the same array and request
                    // code, in that order.
                    fragment.requestPermissions(strArr2, 10086);
                    PermissionRequester.requestPermissions(activity, strArr2, 10086);
                    return;
                }
                // Reached only when nothing was missing, so the callback is told at once without
                // any request.
                permissionCallback.onGranted();
            }
        }
    }

    // Binds each value at its 1-based position.
    public static void bindArguments(SupportSQLiteProgram statementBinder, Object[] objArr) {
        // A null array binds nothing, and an empty array likewise leaves the statement untouched.
        if (objArr == null) {
            return;
        }
        int index = 0;
        for (Object obj : objArr) {
            // Incremented before use so the first argument binds at position 1.
            index++;
            if (obj == null) {
                statementBinder.bindNull(index);
            } else if (obj instanceof byte[]) {
                statementBinder.bindBlob(index, (byte[]) obj);
            } else {
                // Float and Double are bound as doubles; every integral type is bound as a long.
                if (obj instanceof Float) {
                    // Widened from float, so 0.1f binds as its exact float value of about
                    // 0.10000000149, not as 0.1.
                    statementBinder.bindDouble(index, ((Number) obj).floatValue());
                } else if (obj instanceof Double) {
                    statementBinder.bindDouble(index, ((Number) obj).doubleValue());
                } else if (obj instanceof Long) {
                    statementBinder.bindLong(index, ((Number) obj).longValue());
                } else if (obj instanceof Integer) {
                    statementBinder.bindLong(index, ((Number) obj).intValue());
                } else if (obj instanceof Short) {
                    statementBinder.bindLong(index, ((Number) obj).shortValue());
                } else if (obj instanceof Byte) {
                    statementBinder.bindLong(index, ((Number) obj).byteValue());
                } else if (obj instanceof String) {
                    statementBinder.bindString(index, (String) obj);
                } else {
                    // Booleans are checked last and bind as 1 or 0. Any other type, such as a
                    // Character, aborts with a message naming the value and its 1-based index, and
                    // positions before it stay bound.
                    if (!(obj instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    }
                    statementBinder.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
                }
            }
        }
    }

    /**
     * A null array counts as granted, and so does an empty one. The loop returns false at the
     * first permission whose check against the application context is non-zero, so later entries
     * are not checked.
     */
    public static boolean hasPermissions(Context context, String[] strArr) {
        if (strArr == null) {
            return true;
        }
        for (String str : strArr) {
            if (d_2.d(context.getApplicationContext(), str) != 0) {
                return false;
            }
        }
        return true;
    }

    public static MediaCodec createCodec(s_2 codecParams) throws IOException {
        MediaCodec createByCodecName;
        CodecInfo codecInfo = (CodecInfo) codecParams.c;
        // Throws NullPointerException early when the parameter's c field holds no CodecInfo.
        codecInfo.getClass();
        String str = ((CodecInfo) codecParams.c).name;
        String valueOf = String.valueOf(str);
        // String.valueOf turns a null name into "null", so the section label gets a suffix unless
        // the name itself is empty. Creation by that exact name runs between the begin and end of
        // this section.
        ToastUtils.beginSection(valueOf.length() != 0 ? "createCodec:".concat(valueOf) : new String("createCodec:"));
        createByCodecName = MediaCodec.createByCodecName(str);
        ToastUtils.endSection();
        return createByCodecName;
    }

    // Also matches when the current value is wrapped in one outer pair of parentheses.
    public static boolean matchesVersionRange(String str, String str2) {
        boolean z2;
        StringUtils.checkNotNullParameter(str, "current");
        if (StringUtils.areEqual(str, str2)) {
            return true;
        }
        boolean z3 = false;
        z2 = false;
        // Scans once, tracking parenthesis depth in i2. The scan stops at once if the first
        // character is not '(' and stops when the depth returns to zero before the last character.
        // Example: "(a)" ends at depth 0, so z2 becomes true; "(a)(b)" closes to depth 0 at index
        // 2 and stops; "((a)" ends at depth 1 and stays false. An empty current string skips the
        // scan and yields false.
        if (str.length() != 0) {
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i >= str.length()) {
                    if (i2 == 0) {
                        z2 = true;
                    }
                    break;
                }
                char charAt = str.charAt(i);
                if (i == 0 && charAt != '(') {
                    break;
                }
                if (charAt == '(') {
                    i2++;
                } else if (charAt == ')' && --i2 == 0 && i != str.length() - 1) {
                    break;
                }
                i++;
            }
        }
        if (z2) {
            // Drops only the outer pair and passes the inside through TextUtil.trim before
            // comparing, so "(1.2)" is compared as "1.2" and inner parentheses are kept. "()"
            // reaches here too and compares the empty inside.
            String substring = str.substring(1, str.length() - 1);
            StringUtils.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            if (StringUtils.areEqual(TextUtil.trim(substring).toString(), str2)) {
                z3 = true;
            }
        }
        return z3;
    }

    /**
     * Connects with GET before returning, so a bad URL or unreachable host surfaces here as an
     * IOException, with MalformedURLException for a bad URL. The connected connection is handed to
     * HttpResult.
     */
    public static HttpResult fetchUrl(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpResult(httpURLConnection);
    }

    /**
     * Type 2 wraps a converter built around this instance, and type 3 returns an EmptyLoader.
     * Every other type, including the default 14 and the shared 0, reuses the registry's
     * Uri-to-InputStream loader.
     */
    @Override
    public ModelLoader createFactory(ModelRegistry modelRegistry) {
        switch (this.type) {
            case 2:
                return new ConvertingLoader(0, new com.bumptech.glide.c_2(3, this));
            case 3:
                return new EmptyLoader(0);
            default:
                return new UriStreamLoader(modelRegistry.build(Uri.class, InputStream.class), 0);
        }
    }

    /**
     * Returns the filters unchanged; filterKeyListener, filterTransformation and
     * wrapInputConnection follow the same pass-through pattern.
     */
    public InputFilter[] applyInputFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    @Override
    public int getCode21() {
        return 21;
    }

    @Override
    public boolean encodeToFile(Object obj, File file, EncodeOptions encodeOptions) {
        boolean z;
        GifDrawable data = (GifDrawable) ((ResourceWrapper) obj).get();
        try {
            BufferUtil.toFile(((GifDecoder) data.state.loader.decoder).data.asReadOnlyBuffer(), file);
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            z = false;
        }
        return z;
    }

    public KeyListener filterKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    @Override
    public int getCode31() {
        return 31;
    }

    /**
     * Only the VPN binding permission gets its own intent. VpnService.prepare supplies it, and it
     * is returned when PermissionUtils.canStart accepts it. In every other case the default intent
     * from SettingsIntents is returned.
     */
    public Intent prepareVpnIntent(Activity activity, String str) {
        if (PermissionUtils.isSamePermission(str, "android.permission.BIND_VPN_SERVICE")) {
            Intent prepare = VpnService.prepare(activity);
            if (!PermissionUtils.canStart(activity, prepare)) {
                return SettingsIntents.getDefaultIntent(activity);
            }
            return prepare;
        }
        return SettingsIntents.getDefaultIntent(activity);
    }

    @Override
    public StateEnum getDefaultState() {
        return StateEnum.UNKNOWN;
    }

    /**
     * Creation, configuration and start run in that order, each in its own labelled section, since
     * a MediaCodec must be configured before it starts. If configure or start throws, the newly
     * created codec is released before the error propagates. A failure inside createCodec leaves
     * no codec to release.
     */
    @Override
    public CodecWrapper createAndStartCodec(s_2 codecParams) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            MediaCodec createCodec = createCodec(codecParams);
            try {
                ToastUtils.beginSection("configureCodec");
                // Format, output surface and crypto come from the parameter's d, f_4 and g fields,
                // and b supplies the configure flags.
                createCodec.configure((MediaFormat) codecParams.d, (Surface) codecParams.f_4, (MediaCrypto) codecParams.g, codecParams.b);
                ToastUtils.endSection();
                ToastUtils.beginSection("startCodec");
                createCodec.start();
                ToastUtils.endSection();
                return new CodecSession(createCodec);
            } catch (IOException | RuntimeException e) {
                mediaCodec = createCodec;
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, without wrapping, so callers see the
            // original exception type.
            throw rethrowUnchecked(thrown);
        }
    }

    public boolean shouldUseFallback() {
        return false;
    }

    @Override
    public int getCode10() {
        return 10;
    }

    /**
     * Returns false only for the VPN binding permission while VpnService.prepare still returns an
     * intent, meaning user consent is still needed. Every other permission string is reported as
     * granted.
     */
    public boolean isVpnPermissionGranted(Context context, String str) {
        if (PermissionUtils.isSamePermission(str, "android.permission.BIND_VPN_SERVICE") && VpnService.prepare(context) != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getCode9() {
        return 9;
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    @Override
    public int getCode47() {
        return 47;
    }

    @Override
    public int getCode19() {
        return 19;
    }

    public FrameMetadata checkPermissionState(Activity activity, String str, PermissionCallbackHelper permissionCallbackHelper) {
        switch (type) {
            // Type 15 asks for the remote value first, with flag true. Rotation becomes 1 when
            // that value is non-zero, and the local value is then never read. Otherwise rotation
            // becomes -1 when the local value is non-zero, and it keeps FrameMetadata's default
            // when both values are zero.
            case 15:
                FrameMetadata result = new FrameMetadata();
                int remote = permissionCallbackHelper.getRemoteValue(activity, str, true);
                result.height = remote;
                if (remote != 0) {
                    result.rotation = 1;
                } else {
                    int local = permissionCallbackHelper.getLocalValue(activity, str);
                    result.width = local;
                    if (local != 0) {
                        result.rotation = -1;
                    }
                }
                return result;
            // Type 16 reads both values. Rotation is 0 when both are zero, 1 when local is smaller
            // and -1 otherwise. So local 2 with remote 5 gives 1, while equal non-zero values such
            // as 4 and 4 give -1.
            case 16:
                FrameMetadata result2 = new FrameMetadata();
                result2.width = permissionCallbackHelper.getLocalValue(activity, str);
                int remote2 = permissionCallbackHelper.getRemoteValue(activity, str, true);
                result2.height = remote2;
                int i = result2.width;
                if (i == 0 && remote2 == 0) {
                    result2.rotation = 0;
                    return result2;
                }
                if (i < remote2) {
                    i = 1;
                } else {
                    i = -1;
                }
                result2.rotation = i;
                return result2;
            // The default reads local first and passes false as the remote flag only when local is
            // non-zero. A tie resolves the opposite way from type 16: 4 and 4 gives 1, and local 5
            // with remote 2 gives -1.
            default:
                FrameMetadata result3 = new FrameMetadata();
                int local3 = permissionCallbackHelper.getLocalValue(activity, str);
                result3.width = local3;
                int remote3;
                if (local3 != 0) {
                    remote3 = permissionCallbackHelper.getRemoteValue(activity, str, false);
                } else {
                    remote3 = permissionCallbackHelper.getRemoteValue(activity, str, true);
                }
                result3.height = remote3;
                int i2 = result3.width;
                if (i2 == 0 && remote3 == 0) {
                    result3.rotation = 0;
                    return result3;
                }
                if (remote3 >= i2) {
                    i2 = 1;
                } else {
                    i2 = -1;
                }
                result3.rotation = i2;
                return result3;
        }
    }

    @Override
    public Object createNewInstance() {
        return new ResultHolder();
    }

    /**
     * Empty body, as with onSetVisible, so neither call changes this object.
     */
    public void onUpdateState(boolean z) {
    }

    @Override
    public int getCode40() {
        return 40;
    }

    public void onSetVisible(boolean z) {
    }

    @Override
    public int getCode41() {
        return 41;
    }

    public TransformationMethod filterTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    @Override
    public int getCode22() {
        return 22;
    }

    @Override
    public int getCode26() {
        return 26;
    }

    @Override
    public ModeEnum getDefaultMode() {
        return ModeEnum.UNKNOWN;
    }

    @Override
    public int getCode12() {
        return 12;
    }

    @Override
    public int getCode42() {
        return 42;
    }

    @Override
    public void onReset() {
    }

    @Override
    public int getCode39() {
        return 39;
    }

    @Override
    public int getCode13() {
        return 13;
    }

    @Override
    public int getCode24() {
        return 24;
    }

    @Override
    public int getCode23() {
        return 23;
    }

    @Override
    public int getCode45() {
        return 45;
    }

    @Override
    public int getCode64() {
        return 64;
    }

    @Override
    public int getCode11() {
        return 11;
    }

    @Override
    public CaptureTags getFallback() {
        return CaptureTags.DEFAULT;
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * Prefixes a zero below 10, so 7 gives "07" and 12 gives "12". Negatives also get the prefix,
     * so -3 becomes "0-3", and values of 100 or more keep all their digits.
     */
    @Override
    public String padTwoDigits(int i) {
        StringBuilder sb;
        if (i < 10) {
            sb = new StringBuilder("0");
        } else {
            sb = new StringBuilder("");
        }
        return sb.append(i).toString();
    }

    @Override
    public int getCode34() {
        return 34;
    }

    @Override
    public int getCode49() {
        return 49;
    }

    @Override
    public int getCode28() {
        return 28;
    }

    @Override
    public int getCode6() {
        return 6;
    }

    /**
     * Writes the fixed B-onFailure message at level 3 with an empty tag.
     */
    @Override
    public void logFailure(int i) {
        Object[] objArr = {"B-onFailure"};
        com.blankj.utilcode.util.LogUtils.getConfig().getClass();
        LogTags.normalize("");
        com.blankj.utilcode.util.LogUtils.log(3, "", objArr);
    }

    @Override
    public int getCode38() {
        return 38;
    }

    @Override
    public long getInvalidId() {
        return -1L;
    }

    @Override
    public int getCode1() {
        return 1;
    }

    @Override
    public int getCode44() {
        return 44;
    }

    @Override
    public int getCode46() {
        return 46;
    }

    @Override
    public int getCode18() {
        return 18;
    }

    @Override
    public int getCode7() {
        return 7;
    }

    /**
     * Rows whose last_enqueue_time is 0 are rewritten to -1 and all other rows are untouched, so
     * running the statement again changes nothing.
     */
    @Override
    public void clearLastEnqueueTime(Database database) {
        database.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Transition transition) {
    }

    @Override
    public int getCode65() {
        return 65;
    }

    @Override
    public int getCode30() {
        return 30;
    }

    /**
     * Values below 1000 get 1000 added before ImageHelper.concat joins them to an empty prefix. So
     * 5 becomes 1005 and 999 becomes 1999, while 1000 and above pass unchanged.
     */
    @Override
    public String formatWithPadding(int i) {
        String str;
        if (i < 1000) {
            i += 1000;
        }
        str = "";
        return ImageHelper.concat(str, i);
    }

    @Override
    public int getCode27() {
        return 27;
    }

    @Override
    public KindEnum getDefaultKind() {
        return KindEnum.UNKNOWN;
    }

    @Override
    public int getPriority(EncodeOptions encodeOptions) {
        return 1;
    }

    @Override
    public int getCode15() {
        return 15;
    }

    @Override
    public int getCode48() {
        return 48;
    }

    /**
     * Gives the same result as padTwoDigits: 3 gives "03" and 45 gives "45".
     */
    @Override
    public String padTwoDigitsSafe(int i) {
        StringBuilder sb;
        if (i < 10) {
            sb = new StringBuilder("0");
        } else {
            sb = new StringBuilder("");
        }
        return sb.append(i).toString();
    }

    @Override
    public int getCode50() {
        return 50;
    }

    /**
     * Returns a new empty collection on each call. Type 18 gets an insertion-ordered set, type 19
     * a sorted map that allows concurrent access, and every other type an insertion-ordered map.
     */
    @Override
    public Object o0() {
        switch (type) {
            case 18:
                return new LinkedHashSet();
            case 19:
                return new ConcurrentSkipListMap();
            default:
                return new LinkedHashMap();
        }
    }

    @Override
    public int getCode37() {
        return 37;
    }

    @Override
    public int getCode32() {
        return 32;
    }

    @Override
    public void onRelease(Object obj) {
    }

    @Override
    public int getCode14() {
        return 14;
    }

    @Override
    public int getCode8() {
        return 8;
    }

    @Override
    public int getCode20() {
        return 20;
    }

    @Override
    public int getCode51() {
        return 51;
    }

    @Override
    public int getCode36() {
        return 36;
    }

    @Override
    public int getCode16() {
        return 16;
    }

    @Override
    public void onStop() {
    }

    @Override
    public int getCode43() {
        return 43;
    }

    // Type 4 encodes a bitmap packet as JPEG; otherwise decodes JPEG bytes into an image packet.
    public Object transformImage(Object obj) {
        switch (type) {
            case 4:
                JpegInput input = (JpegInput) obj;
                ImagePacket packet = input.packet;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ((Bitmap) packet.data).compress(Bitmap.CompressFormat.JPEG, input.quality, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                ColorSpace colorSpace = packet.colorSpace;
                // getClass here and in the other branch throws NullPointerException early when the
                // color space is missing.
                colorSpace.getClass();
                return ImagePacket.ofBytes(byteArray, colorSpace, packet.size, packet.cropRect, packet.rotation, packet.transform, packet.captureResult);
            default:
                ImagePacket packet2 = (ImagePacket) obj;
                // The reader is sized from the packet and holds at most two images. It exists only
                // to back the wrapper used for this conversion.
                ImageReader newInstance = ImageReader.newInstance(packet2.size.getWidth(), packet2.size.getHeight(), 256, 2);
                r_2 imageReaderSurface = new r_2(newInstance);
                ImageProxyWrapper imageProxyWrapper = new ImageProxyWrapper(imageReaderSurface);
                ImageProxy image = ImageProcessingUtil.b(imageProxyWrapper, (byte[]) packet2.data);
                // The wrapper is closed as soon as the bytes have become an image, before the new
                // packet is built.
                imageProxyWrapper.close();
                image.getClass();
                ColorSpace colorSpace2 = packet2.colorSpace;
                colorSpace2.getClass();
                Rect cropRect = packet2.cropRect;
                int rotation = packet2.rotation;
                Matrix transform = packet2.transform;
                ConfigProvider captureResult = packet2.captureResult;
                ImageInfo imageInfo = (ImageInfo) image;
                // The new packet's size comes from the decoded image's own dimensions, not from
                // the incoming packet's size.
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                return ImagePacket.ofImage(image, colorSpace2, new Size(width, height), cropRect, rotation, transform, captureResult);
        }
    }

    @Override
    public int getCode35() {
        return 35;
    }

    @Override
    public int getCode33() {
        return 33;
    }

    @Override
    public int getCode17() {
        return 17;
    }

    @Override
    public int getCode25() {
        return 25;
    }

    @Override
    public int getCode29() {
        return 29;
    }

    /**
     * Because of erasure the cast to T never runs a check, so a checked exception passes through
     * here without being declared. The RuntimeException return type only lets callers write throw,
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
