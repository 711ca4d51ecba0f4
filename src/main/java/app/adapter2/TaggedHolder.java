/*
 * Bundles two objects and an int tag so that one class can play many unrelated roles, with each
 * constructor fixing the tag and the meaning of primary and secondary. The roles include a
 * polynomial over a Galois field (tag 29, coefficients highest degree first), an atomic file with
 * a ".bak" backup (tag 22), a bitmap pool keyed by size and config (tag 14), Room preference reads
 * and writes (tag 0), camera capture-session setup (tag 4), timestamp seeking in an MPEG program
 * stream (tag 20) and EditText helpers (tag 1). Most methods cast primary or secondary straight to
 * the type their role expects, so a method only works on an instance built by the matching
 * constructor; otherwise it throws ClassCastException. Methods shared across roles (releaseCamera,
 * onSuccess, onFailure, formatValue, construct, toString) switch on tag to pick their behaviour.
 */
package app.adapter2;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.app.p0_2;
import androidx.lifecycle.c0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import resource.ResourceWrapper;

import com.bumptech.glide.manager.r_2;

import app.callback.EventRouter;

import handlers.HandlerCallback;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import camera.CameraStateUtil;
import camera.CaptureCallback;

import cameracompat.CameraHandler;

import core.ActionCallback;
import core.EditTextDelegate;
import core.ImageProxy;
import core.ListenerAdapter;

import media.ContentType;
import media.MediaTypeValue;
import media.StreamParser;

import util.BuildInfo;
import util.MusicViewHolder;

import imaging.ImageReaderWrapper;
import imaging.ModeEnum;
import imaging.PathJoiner;
import imaging.PoolAccessor;
import imaging.ReaderListener;

import helpers.PermissionConstants;

import load.ResourceEncoder;

public class TaggedHolder
    implements
        source.ImageSource,
        ImageReaderWrapper,
        StreamParser,
        load.BitmapPoolProvider,
        pool.BitmapCache,
        ResourceEncoder,
        formatting.MetadataProvider,
        extractor.Extractor,
        tasks.Registrable,
        com.google.gson.internal.ObjectConstructor {
    /**
     * Selects the branch taken by releaseCamera, formatValue, construct, onSuccess, onFailure and
     * toString. Every constructor sets it.
     */
    public int tag;
    public final Object primary;
    /**
     * Unlike primary this field can be replaced; wrapPendingRequest sets it to null after
     * consuming the request stored in it.
     */
    public Object secondary;

    /**
     * The argument named primary is stored in the secondary field and the argument named secondary
     * in the primary field, so callers must pass objects in that crossed order.
     */
    public TaggedHolder(Object primary, int tag, Object secondary) {
        this.tag = tag;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * The first argument goes to the primary field and the second to the secondary field. Putting
     * tag last keeps this signature apart from the one above.
     */
    public TaggedHolder(Object secondary, Object primary, int tag) {
        this.tag = tag;
        this.primary = secondary;
        this.secondary = primary;
    }

    /**
     * Tag 24. The checked object is kept only so toString can print its simple class name;
     * addParam fills the empty list in primary.
     */
    public TaggedHolder(Object primary) {
        this.tag = 24;
        core.NullChecks.checkNotNull(primary);
        this.secondary = primary;
        this.primary = new ArrayList();
    }

    /**
     * Tag 0. getLongPreference and insertPreference use primary as the RoomDatabase, and
     * insertPreference uses secondary as an EntityInsertionAdapter.
     */
    public TaggedHolder(WorkDatabase primary) {
        this.tag = 0;
        this.primary = primary;
        this.secondary = new DatabaseHelper(this, primary, 1);
    }

    public TaggedHolder(int tag) {
        this.tag = tag;
        // Each tag builds its own pair. For tag 21 the DataOutputStream writes into the
        // ByteArrayOutputStream held in primary, so bytes written through secondary, such as those
        // from writeUint32, can be collected from primary.
        switch (tag) {
            case 14:
                this.primary = new pool.BitmapArrayPool(0);
                this.secondary = new DeviceViewHolder(13);
                return;
            case 21:
                // 512 is only the starting capacity; the stream grows as more bytes are written.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            case 25:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            default:
                // Both fields are assigned before dispatchEvent runs, because dispatchEvent reads
                // each of them.
                this.primary = new c0_2();
                this.secondary = new routing.ObserverRouter();
                dispatchEvent(StreamParser.DEFAULT);
                return;
        }
    }

    /**
     * Tag 29 polynomial. The array is read highest degree first, so [3, 1] means 3x + 1. An empty
     * array is rejected.
     */
    public TaggedHolder(galois.GaloisField genericGF, int[] coefficients) {
        tag = 29;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        primary = genericGF;
        int coefficientsLength = coefficients.length;
        // A single-element array is kept even if it is [0], which is how the zero polynomial is
        // represented.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // Every coefficient was zero, for example [0, 0, 0], so the result collapses to the
            // canonical zero [0].
            if (firstNonZero == coefficientsLength) {
                secondary = new int[] {0};
            } else {
                // Drops the leading zeros. For example [0, 0, 3, 1] gives firstNonZero = 2, and
                // the copy is [3, 1].
                secondary = new int[coefficientsLength - firstNonZero];
                System.arraycopy(
                        coefficients, firstNonZero, secondary, 0, ((int[]) secondary).length);
            }
        } else {
            // The caller's array is stored as is, so later changes to it change this polynomial.
            secondary = coefficients;
        }
    }

    public TaggedHolder(CameraDevice cameraDevice, CameraHandler cameraHandler) {
        this.tag = 4;
        // getClass() is called only to fail fast with NullPointerException on a null device.
        // configureSession later relies on primary being the device and secondary the handler.
        cameraDevice.getClass();
        this.primary = cameraDevice;
        this.secondary = cameraHandler;
    }

    public TaggedHolder(File file) {
        this.tag = 22;
        this.primary = file;
        // Tag 22. The backup sits next to the file with ".bak" appended, for example prefs.xml
        // becomes prefs.xml.bak. openAtomicFile and openInputStream move data between the two.
        this.secondary = new File(String.valueOf(file.getPath()).concat(".bak"));
    }

    public TaggedHolder(EditText editText) {
        this.tag = 1;
        this.primary = editText;
        // Tag 1. filterKeyListener, readAttributes and onCreateInputConnection all reach the
        // helper through this delegate.
        this.secondary = new EditTextDelegate(editText);
    }

    public TaggedHolder(r_2 target) {
        this.tag = 6;
        // Tag 6. secondary stays null for this role.
        this.primary = target;
    }

    public TaggedHolder(util.TimestampAdjuster timestampAdjuster, int i) {
        // The int argument is ignored; construction is identical to the single-argument form.
        this(timestampAdjuster);
    }

    public TaggedHolder(util.TimestampAdjuster timestampAdjuster) {
        this.tag = 20;
        this.primary = timestampAdjuster;
        // Tag 20. parseProgramStream uses secondary as the scratch buffer for peeked bytes, and
        // primary converts the raw timestamps it reads.
        this.secondary = new MusicViewHolder();
    }

    public TaggedHolder(Handler handler, HandlerCallback handlerCallback) {
        this.tag = 19;
        this.primary = handler;
        // Tag 19. notifyHandler posts its work to this handler.
        this.secondary = handlerCallback;
    }

    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.tag = 9;
        // Tag 9. The lower and upper bounds are converted once here, and toString prints them.
        this.primary = insets.Bound.from(bounds.getLowerBound());
        this.secondary = insets.Bound.from(bounds.getUpperBound());
    }

    /**
     * For example (100, 200, ARGB_8888) gives "[100x200], ARGB_8888". describeBitmap and describe
     * both delegate here.
     */
    public static String formatBitmapInfo(int width, int height, Bitmap.Config config) {
        return new StringBuilder()
                .append("[")
                .append(width)
                .append("x")
                .append(height)
                .append("]")
                .append(", ")
                .append(config)
                .toString();
    }

    /**
     * Encodes each string as a quoted JSON literal into a ByteString. The result uses tag 11, with
     * a copy of the input strings in primary and the combined ByteStrings in secondary.
     */
    public static TaggedHolder escapedJsonArray(String... strArr) {
        try {
            if (false) {
                throw (IOException) null;
            }
            bytes.ByteString[] byteStringArr = new bytes.ByteString[strArr.length];
            bytes.Buffer buffer = new bytes.Buffer();
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                String[] strArr2 = parsing.EscapeTable.REPLACEMENT_CHARS;
                // 34 is the double-quote character that opens the literal.
                buffer.writeByte(34);
                int length = str.length();
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    String str2;
                    char charAt = str.charAt(i3);
                    // ASCII characters are escaped only when the replacement table has an entry
                    // for them. Among the non-ASCII characters, only U+2028 and U+2029 (8232 and
                    // 8233) are escaped, and everything else is copied unchanged.
                    if (charAt < 128) {
                        str2 = strArr2[charAt];
                        if (str2 == null) {
                            continue;
                        }
                    } else if (charAt == 8232) {
                        str2 = "\\u2028";
                    } else if (charAt != 8233) {
                        continue;
                    } else {
                        str2 = "\\u2029";
                    }
                    if (i2 < i3) {
                        buffer.writeUtf8Range(i2, i3, str);
                    }
                    buffer.writeUtf8(str2);
                    i2 = i3 + 1;
                }
                if (i2 < length) {
                    buffer.writeUtf8Range(i2, length, str);
                }
                buffer.writeByte(34);
                // Consumes the opening quote, so each stored ByteString is the escaped content
                // followed by the closing quote.
                buffer.readByte();
                byteStringArr[i] = buffer.readByteString();
            }
            return new TaggedHolder(
                    (String[]) strArr.clone(), selection.ByteStringUtil.of(byteStringArr), 11);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Produces each OutputItem's Surface in list order. The result list is presized to the input
     * size.
     */
    public static ArrayList toSurfaces(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((session.OutputItem) it.next()).output.getSurface());
        }
        return arrayList;
    }

    /**
     * Writes the low 32 bits big-endian and drops higher bits. For example 0x0102030405 becomes
     * the bytes 02 03 04 05.
     */
    public static void writeUint32(DataOutputStream dataOutputStream, long j) throws IOException {
        int i = (int) j;
        dataOutputStream.writeByte((i >>> 24) & 255);
        dataOutputStream.writeByte((i >>> 16) & 255);
        dataOutputStream.writeByte((i >>> 8) & 255);
        dataOutputStream.writeByte(i & 255);
    }

    public static void validateOutputs(
            final CameraDevice cameraDevice, final session.SessionConfig sessionConfig) {
        // getClass() calls act as null checks on the device, the config and the state callback.
        cameraDevice.getClass();
        sessionConfig.getClass();
        session.OutputConfig outputConfig = sessionConfig.config;
        outputConfig.getStateCallback().getClass();
        List list = outputConfig.getOutputConfigurations();
        if (list == null) {
            throw new IllegalArgumentException("Invalid output configurations");
        }
        if (outputConfig.getExecutor() == null) {
            throw new IllegalArgumentException("Invalid executor");
        }
        final String id = cameraDevice.getId();
        Iterator it = list.iterator();
        // A non-empty physical camera id is only logged; the session is still created without it.
        while (it.hasNext()) {
            String strD = ((session.OutputItem) it.next()).output.getPhysicalCameraId();
            // Check for cases with invalid physicalCameraId.
            if (strD != null && !strD.isEmpty()) {
                com.bumptech.glide.f_2.L(
                        "CameraDeviceCompat",
                        new StringBuilder()
                                .append("Camera ")
                                .append(id)
                                .append(
                                        ": Camera doesn't support physicalCameraId ")
                                .append(strD)
                                .append(". Ignoring.")
                                .toString());
            }
        }
    }

    /**
     * A null image passes straight through. Otherwise the pending request in secondary is
     * consumed: its tag key and first tag value become a one-entry tag map attached to the image's
     * capture config, along with the image timestamp.
     */
    public final core.ProcessedImage wrapPendingRequest(ImageProxy imageProxy) {
        if (imageProxy == null) {
            return null;
        }
        Preconditions.checkState(
                "Pending request should not be null",
                ((capturing.PendingRequest) this.secondary) != null);
        capturing.PendingRequest pendingRequest = (capturing.PendingRequest) this.secondary;
        Pair pair = new Pair(pendingRequest.tagKey, pendingRequest.tagValues.get(0));
        ModeEnum emptyMode = ModeEnum.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put((String) pair.first, pair.second);
        ModeEnum wrapper = new ModeEnum(arrayMap);
        // Clears the request, so a second image without a new request fails the state check above.
        this.secondary = null;
        return new core.ProcessedImage(
                imageProxy,
                new Size(imageProxy.getWidth(), imageProxy.getHeight()),
                new imageinfo.CaptureConfigHolder(
                        new captureconfig.CaptureConfig(
                                null, wrapper, imageProxy.getImageInfo().getTimestamp())));
    }

    public final void notifyHandler(final signals.Notifiable notifiable) {
        synchronized (notifiable) {
        }
        // If there is no handler, the notification is silently dropped.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new notifications.NotifyRunnable(this, notifiable, 0));
        }
    }

    @Override
    public final boolean writeDrawable(Object obj, File file, load.EncodeOptions options) {
        // Unwraps the drawable's Bitmap into a BitmapResource tied to the pool in primary, then
        // hands it to the encoder in secondary.
        ResourceWrapper resourceWrapper = (ResourceWrapper) obj;
        return ((ResourceEncoder) this.secondary)
                .writeDrawable(
                        new drawables.BitmapResource(
                                ((BitmapDrawable) resourceWrapper.get()).getBitmap(),
                                (pool.BitmapPoolWrapper) this.primary),
                        file,
                        options);
    }

    /**
     * Evaluates the polynomial at i using field arithmetic, where addition is XOR.
     */
    public final int evaluateAt(int i) {
        int i2 = 0;
        if (i == 0) {
            // Just return the x^0 coefficient
            return coefficientAt(0);
        }
        // Every power of 1 is 1, so the value is just the XOR of all coefficients and no
        // multiplication is needed.
        if (i == 1) {
            // Just the sum of the coefficients
            for (int coeff : (int[]) this.secondary) {
                galois.GaloisField field = galois.GaloisField.DEFAULT;
                i2 ^= coeff;
            }
            return i2;
        }
        // Horner's rule over coefficients stored highest first. For [3, 1] at x = 2 this computes
        // multiply(2, 3) XOR 1.
        int result = ((int[]) this.secondary)[0];
        int size = ((int[]) this.secondary).length;
        for (int i3 = 1; i3 < size; i3++) {
            result =
                    ((galois.GaloisField) this.primary).multiply(i, result)
                            ^ ((int[]) this.secondary)[i3];
        }
        return result;
    }

    public final int coefficientAt(int i) {
        // Indexes from the end because storage is highest degree first. For [3, 1],
        // coefficientAt(0) is 1 and coefficientAt(1) is 3.
        return ((int[]) this.secondary)[((int[]) this.secondary).length - 1 - i];
    }

    public final int degree() {
        // Relies on the constructor having stripped leading zeros. The zero polynomial [0] reports
        // degree 0.
        return ((int[]) this.secondary).length - 1;
    }

    public final KeyListener filterKeyListener(KeyListener keyListener) {
        // Both arms of the inner ternary test NumberKeyListener, so the check reduces to a single
        // instanceof: NumberKeyListener instances are returned unchanged and every other listener
        // is wrapped by the helper.
        return !(
                        keyListener instanceof NumberKeyListener
                                ? true
                                : keyListener instanceof NumberKeyListener)
                ? ((app.compat.CompatHelper)
                                ((EditTextDelegate) this.secondary).helper)
                        .wrapKeyListener(keyListener)
                : keyListener;
    }

    /**
     * Returns null both when no row matches the key and when long_value is SQL NULL.
     */
    public final Long getLongPreference(String str) {
        RoomSQLiteQuery roomStatementR =
                RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        roomStatementR.bindString(1, str);
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) this.primary;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorN = PermissionConstants.query(roomDatabase, roomStatementR);
        try {
            Long lValueOf =
                    cursorN.moveToFirst() && !cursorN.isNull(0)
                            ? Long.valueOf(cursorN.getLong(0))
                            : null;
            return lValueOf;
        } finally {
            cursorN.close();
            roomStatementR.release();
        }
    }

    public final void insertPreference(Preference preference) {
        androidx.room.RoomDatabase roomDatabase =
                (androidx.room.RoomDatabase) this.primary;
        roomDatabase.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if insert does not throw, so endTransaction in
        // the finally block either commits the insert or rolls it back.
        roomDatabase.beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter)
                            this.secondary)
                    .insert(preference);
            ((androidx.room.RoomDatabase) this.primary)
                    .setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final boolean isZero() {
        // Checking only the first coefficient is enough because normalization leaves a leading
        // zero only in [0].
        return ((int[]) this.secondary)[0] == 0;
    }

    public final void readAttributes(AttributeSet attributeSet, int i) {
        TypedArray typedArrayObtainStyledAttributes =
                ((EditText) this.primary)
                        .getContext()
                        .obtainStyledAttributes(attributeSet, styles.Styleable.textViewAttrs, i, 0);
        // Defaults to enabled when the style does not set attribute index 14.
        boolean zHasValue = true;
        try {
            boolean z2 = typedArrayObtainStyledAttributes.hasValue(14);
            if (z2) {
                zHasValue = typedArrayObtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // The TypedArray is recycled even if reading the attribute throws.
            typedArrayObtainStyledAttributes.recycle();
        }
        ((app.compat.CompatHelper)
                        ((EditTextDelegate) this.secondary).helper)
                .setEnabled(zHasValue);
    }

    /**
     * Every observer goes to primary; the router in secondary additionally receives ContentType
     * observers and the value of MediaTypeValue observers, while other types reach only primary.
     */
    public final void dispatchEvent(observe.Observer observer) {
        ((c0_2) this.primary).i(observer);
        if (observer instanceof ContentType) {
            ((routing.ObserverRouter) this.secondary).route((ContentType) observer);
        } else if (observer instanceof MediaTypeValue) {
            ((routing.ObserverRouter) this.secondary).routeValue(
                    ((MediaTypeValue) observer).value);
        }
    }

    /**
     * Multiplying by 0 returns the field's shared zero polynomial, and multiplying by 1 returns
     * this same instance rather than a copy.
     */
    public final TaggedHolder multiplyByScalar(int i) {
        if (i == 0) {
            return ((galois.GaloisField) this.primary).zero;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] =
                    ((galois.GaloisField) this.primary)
                            .multiply(((int[]) this.secondary)[i2], i);
        }
        // The constructor normalizes the product, so any leading zeros it produces are stripped
        // again.
        return new TaggedHolder(
                (galois.GaloisField) this.primary, iArr);
    }

    public final byte[] createBuffer(int i) {
        pool.ArrayPool arrayPool = (pool.ArrayPool) this.secondary;
        // Falls back to a plain allocation when no array pool is present, so callers do not need
        // to check for one.
        return arrayPool == null ? new byte[i] : (byte[]) arrayPool.get(byte[].class, i);
    }

    public final InputConnection onCreateInputConnection(
            InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextDelegate editTextDelegate = (EditTextDelegate) this.secondary;
        InputConnection inputConnectionH0 = null;
        // A null input connection gives a null result; only a real connection is wrapped by the
        // helper.
        if (inputConnection == null) {
            editTextDelegate.getClass();
        } else {
            inputConnectionH0 =
                    ((app.compat.CompatHelper)
                                    editTextDelegate.helper)
                            .wrapInputConnection(inputConnection, editorInfo);
        }
        return inputConnectionH0;
    }

    /**
     * Runs when a camera future completes. Tag 2 detaches a capture callback and may close the
     * device, tag 5 does nothing, and any other tag advances the capture session's request queue.
     */
    public final void releaseCamera() {
        switch (this.tag) {
            case 2:
                {
                    ((camera.CameraController) this.secondary).captureCallbacks.remove((CaptureCallback) this.primary);
                    int iG =
                            CameraStateUtil.ordinalOf(
                                    ((camera.CameraController) this.secondary).state);
                    // The device may close only in state ordinal 5 or 7, or in 6 while
                    // openSessionCount is non-zero, and only if canCloseDevice agrees.
                    if ((iG == 5 || (iG != 6 ? iG == 7 : ((camera.CameraController) this.secondary).openSessionCount != 0))
                            && ((camera.CameraController) this.secondary).canCloseDevice()) {
                        CameraDevice cameraDevice = ((camera.CameraController) this.secondary).cameraDevice;
                        if (cameraDevice != null) {
                            cameracompat.CameraCloser.close(cameraDevice);
                            ((camera.CameraController) this.secondary).cameraDevice = null;
                        }
                    }
                    return;
                }
            case 5:
                return;
            default:
                ((capturing.CaptureSession) this.secondary).processor.issueNext();
                return;
        }
    }

    public final FileInputStream openInputStream() throws FileNotFoundException {
        // A leftover backup replaces the main file before it is opened, so reads see the copy that
        // openAtomicFile moved aside.
        if (((File) this.secondary).exists()) {
            ((File) this.primary).delete();
            ((File) this.secondary)
                    .renameTo((File) this.primary);
        }
        return new FileInputStream((File) this.primary);
    }

    public final util.AtomicFileStream openAtomicFile() throws IOException {
        File file = (File) this.primary;
        // If a backup already exists the current file is deleted and the backup kept; otherwise
        // the current file is renamed to become the backup. A failed rename is only logged.
        if (file.exists()) {
            if (((File) this.secondary).exists()) {
                file.delete();
            } else if (!file.renameTo((File) this.secondary)) {
                String strValueOf = String.valueOf(file);
                String strValueOf2 =
                        String.valueOf(((File) this.secondary));
                StringBuilder sb =
                        new StringBuilder(
                                String.valueOf(strValueOf)
                                                .length()
                                        + 37
                                        + String.valueOf(strValueOf2).length());
                sb.append("Couldn't rename file ")
                        .append(strValueOf)
                        .append(" to backup file ")
                        .append(strValueOf2);
                Log.w("AtomicFile", sb.toString());
            }
        }
        try {
            File file2 = (File) this.primary;
            return new util.AtomicFileStream(file2);
        } catch (FileNotFoundException e) {
            // A missing parent directory is created once and the open retried; if the directories
            // cannot be made, or the retry fails, an IOException naming the file is thrown.
            File parentFile = file.getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                String strValueOf3 = String.valueOf(file);
                StringBuilder sb2 =
                        new StringBuilder(String.valueOf(strValueOf3).length() + 16);
                sb2.append("Couldn't create ").append(strValueOf3);
                throw new IOException(sb2.toString(), e);
            }
            try {
                File file3 = (File) this.primary;
                return new util.AtomicFileStream(file3);
            } catch (FileNotFoundException e2) {
                String strValueOf4 = String.valueOf(file);
                StringBuilder sb3 =
                        new StringBuilder(String.valueOf(strValueOf4).length() + 16);
                sb3.append("Couldn't create ").append(strValueOf4);
                throw new IOException(sb3.toString(), e2);
            }
        }
    }

    @Override
    public final Bitmap obtainBitmap(int i, int i2, Bitmap.Config config) {
        // Reuses a key object from the key pool rather than allocating one. Lookups match only an
        // exact width, height and config.
        pool.BitmapKey bitmapKey =
                (pool.BitmapKey) ((pool.BitmapArrayPool) this.primary).obtain();
        bitmapKey.width = i;
        bitmapKey.height = i2;
        bitmapKey.config = config;
        return (Bitmap)
                ((DeviceViewHolder) this.secondary)
                        .get(bitmapKey);
    }

    @Override
    public final void putBitmap(Bitmap bitmap) {
        // Builds the same kind of key as obtainBitmap, so a bitmap stored here is found only by a
        // request with the same size and config.
        PoolAccessor keyPool =
                (pool.BitmapArrayPool) this.primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        pool.BitmapKey bitmapKey =
                (pool.BitmapKey) keyPool.obtain();
        bitmapKey.width = width;
        bitmapKey.height = height;
        bitmapKey.config = config;
        ((DeviceViewHolder) this.secondary)
                .put(bitmapKey, bitmap);
    }

    @Override
    public final Surface getSurface() {
        return ((ImageReaderWrapper) this.primary).getSurface();
    }

    @Override
    public final void close() {
        ((ImageReaderWrapper) this.primary).close();
    }

    @Override
    public final ImageProxy getNextRequest() {
        // Each image from the reader is paired with the pending request through
        // wrapPendingRequest.
        return wrapPendingRequest(
                ((ImageReaderWrapper) this.primary).getNextRequest());
    }

    @Override
    public final String describeBitmap(int i, int i2, Bitmap.Config config) {
        return formatBitmapInfo(i, i2, config);
    }

    @Override
    public final int getHeight() {
        return ((ImageReaderWrapper) this.primary).getHeight();
    }

    @Override
    public final int getFormat() {
        return ((ImageReaderWrapper) this.primary).getFormat();
    }

    /**
     * Scans up to 20000 bytes of program stream from the current position for pack headers whose
     * adjusted timestamp brackets the target j, and returns where to seek. The bytes are peeked,
     * so the input position does not move.
     */
    @Override
    public final p0_2 parseProgramStream(
            extractor.ExtractorInput extractorInput, long j)
            throws EOFException,
                    InterruptedIOException,
                    parsing.UnsupportedFormatException,
                    parsers.ParserException,
                    subtitles.SubtitleException {
        long jP = extractorInput.getPosition();
        // The window shrinks near the end of input; for example 5000 bytes left gives iMin = 5000.
        int iMin = (int) Math.min(20000L, extractorInput.getLength() - jP);
        ((MusicViewHolder)
                        this.secondary)
                .reset(iMin);
        extractorInput.peekFully(0, iMin, ((MusicViewHolder) this.secondary).data);
        MusicViewHolder musicViewHolder =
                (MusicViewHolder)
                        this.secondary;
        int i = -1;
        int iB = -1;
        // This value is a sentinel meaning no timestamp has been seen yet. j2 holds the last
        // timestamp found below the target, iB the buffer position just after that pack's clock
        // field, and i the end offset of the last fully skipped pack.
        long j2 = -9223372036854775807L;
        while (true) {
            int limit = musicViewHolder.limit;
            int position = musicViewHolder.position;
            if (limit - position < 4) {
                // Out of data: if any timestamp was found, the result carries that timestamp and
                // jP + i; otherwise it is the empty result.
                return j2 != -9223372036854775807L
                        ? new p0_2(j2, jP + ((long) i), -2)
                        : p0_2.e;
            }
            // 0x1BA: pack start code
            if (bits.ByteReader.readInt(position, musicViewHolder.data) != 442) {
                // Not a pack start, so the scan slides forward one byte and resynchronizes.
                musicViewHolder.skipBytes(1);
                continue;
            }
            musicViewHolder.skipBytes(4);
            long jC = ps.ScrReader.readScr(musicViewHolder);
            if (jC != -9223372036854775807L) {
                long jB = ((util.TimestampAdjuster) this.primary).adjust(jC);
                // The target lies before this pack: with no earlier timestamp the result carries
                // this timestamp and the scan start, otherwise the position after the previous
                // pack's clock.
                if (jB > j) {
                    return j2 == -9223372036854775807L
                            ? new p0_2(jB, jP, -1)
                            : p0_2.b(jP + ((long) iB));
                }
                // Within 100000 timestamp units before this pack, so this position is close
                // enough. For example, with j = 500000 and packs at 100000 and then 450000, the
                // first pack is stored and the second returns because 550000 > 500000.
                if (100000L + jB > j) {
                    return p0_2.b(jP + ((long) musicViewHolder.position));
                }
                iB = musicViewHolder.position;
                j2 = jB;
            }
            int packEnd = musicViewHolder.limit;
            skipPacket:
            {
                // Skips the rest of the pack header: 9 more bytes, then a stuffing count taken
                // from the low 3 bits of the next byte. Running out of buffer at any step jumps to
                // the end.
                if (packEnd - musicViewHolder.position < 10) {
                    musicViewHolder.setPosition(packEnd);
                } else {
                    musicViewHolder.skipBytes(9);
                    int iP = musicViewHolder.readUnsignedByte() & 7;
                    if (musicViewHolder.limit - musicViewHolder.position < iP) {
                        musicViewHolder.setPosition(packEnd);
                    } else {
                        musicViewHolder.skipBytes(iP);
                        int length2 = musicViewHolder.limit;
                        int iB2 = musicViewHolder.position;
                        if (length2 - iB2 >= 4) {
                            // 0x1BB: system header start code
                            if (bits.ByteReader.readInt(iB2, musicViewHolder.data) == 443) {
                                musicViewHolder.skipBytes(4);
                                int uShort = musicViewHolder.readUnsignedShort();
                                if (musicViewHolder.limit - musicViewHolder.position < uShort) {
                                    musicViewHolder.setPosition(packEnd);
                                    break skipPacket;
                                }
                                musicViewHolder.skipBytes(uShort);
                            }
                            // Skips the following packets, each a 0x000001-prefixed code followed
                            // by a 16-bit length, until the next pack start, code 441 or a
                            // non-prefixed word. The jump is clamped to the buffer limit.
                            while (true) {
                                int length3 = musicViewHolder.limit;
                                int iB3 = musicViewHolder.position;
                                if (length3 - iB3 < 4) {
                                    break;
                                }
                                int iD = bits.ByteReader.readInt(iB3, musicViewHolder.data);
                                if (iD == 442 || iD == 441 || (iD >>> 8) != 1) {
                                    break;
                                }
                                musicViewHolder.skipBytes(4);
                                if (musicViewHolder.limit - musicViewHolder.position < 2) {
                                    musicViewHolder.setPosition(packEnd);
                                    break;
                                }
                                int uShort2 = musicViewHolder.readUnsignedShort();
                                musicViewHolder.setPosition(
                                        Math.min(
                                                musicViewHolder.limit,
                                                musicViewHolder.position + uShort2));
                            }
                        } else {
                            musicViewHolder.setPosition(packEnd);
                        }
                    }
                }
            }
            i = musicViewHolder.position;
        }
    }

    @Override
    public final int getCount() {
        return ((ImageReaderWrapper) this.primary).getCount();
    }

    @Override
    public final void addListener(ReaderListener readerListener, Executor executor) {
        ((ImageReaderWrapper) this.primary)
                .addListener(new ListenerAdapter(this, readerListener, 1), executor);
    }

    @Override
    public final int decodeFrom(load.ResourceDecoder resourceDecoder) throws IOException {
        // The finally block rewinds the ByteBuffer even if reading fails, so the next decoder can
        // read it from the start.
        try {
            return resourceDecoder.read(
                    (ByteBuffer) this.primary,
                    (pool.ArrayPool) this.secondary);
        } finally {
            memory.ByteBufferUtil.rewind(
                    (ByteBuffer) this.primary);
        }
    }

    @Override
    public final void stop() {
        ((ImageReaderWrapper) this.primary).stop();
    }

    @Override
    public final int readHeader(load.EncodeOptions encodeOptions) {
        return ((ResourceEncoder) this.secondary)
                .readHeader(encodeOptions);
    }

    @Override
    public final int getByteCount(Bitmap bitmap) {
        return memory.BitmapUtil.getByteSize(bitmap);
    }

    @Override
    public final String formatValue(Object obj) {
        // Tag 17 delegates to the IntFormatter. Every other tag zero-pads values below 10, so 7
        // gives "07" and 12 gives "12".
        switch (this.tag) {
            case 17:
                return ((formatters.IntFormatter) this.primary)
                        .formatInt(((Integer) obj).intValue());
            default:
                formatters.PaddedFormatter paddedFormatter =
                        (formatters.PaddedFormatter) this.primary;
                int iIntValue = ((Integer) obj).intValue();
                ((EventRouter) paddedFormatter).getClass();
                return (iIntValue < 10 ? new StringBuilder("0") : new StringBuilder(""))
                        .append(iIntValue)
                        .toString();
        }
    }

    @Override
    public final Object construct() {
        // Tag 27 allocates the class in primary without running any constructor. Every other tag
        // uses primary as the message of a JsonIOException, so construction always fails for them.
        switch (this.tag) {
            case 27:
                try {
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(
                            (Class) this.primary);
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Unable to create instance of "
                                    + ((Class) this.primary)
                                    + ". Registering an InstanceCreator or a TypeAdapter for this"
                                    + " type, or adding a no-args constructor may fix this"
                                    + " problem.",
                            e);
                }
            default:
                throw new com.google.gson.JsonIOException((String) this.primary);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Tags 2, 5 and 7 all delegate to releaseCamera; tag 7 lands in its default branch and
        // advances the session queue.
        switch (this.tag) {
            case 2:
                Void voidR = (Void) obj;
                releaseCamera();
                return;
            case 5:
                Void voidR2 = (Void) obj;
                releaseCamera();
                return;
            case 7:
                Void voidR3 = (Void) obj;
                releaseCamera();
                return;
            default:
                // Any other tag releases the SurfaceTexture in primary once the surface request
                // completes, rejecting result code 3 as a second provision of the surface. It then
                // clears the owner's pendingTexture if one is set.
                Preconditions.checkState(
                        "Unexpected result from SurfaceRequest. Surface was provided twice.",
                        ((core.SurfaceResult) obj).resultCode != 3);
                com.bumptech.glide.f_2.l(
                        "TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                ((SurfaceTexture) this.primary).release();
                preview.ViewState state = (preview.ViewState) ((preview.ViewWrapper) this.secondary).owner;
                if (state.pendingTexture == null) {
                    return;
                }
                state.pendingTexture = null;
        }
    }

    @Override
    public final Bitmap takeBitmap() {
        // Evicts from the grouped map in secondary, the same map putBitmap fills.
        return (Bitmap)
                ((DeviceViewHolder) this.secondary)
                        .removeLast();
    }

    @Override
    public final int getTimestamp() {
        return ((ImageReaderWrapper) this.primary).getTimestamp();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Tag 2 ignores the failure and tag 5 closes the image in primary. Any tag other than 2, 5
        // or 7 throws IllegalStateException.
        switch (this.tag) {
            case 2:
                break;
            case 5:
                ((core.CloseableImage) this.primary).close();
                break;
            case 7:
                // For tag 7, nothing is reported once the capture is aborted. Otherwise camera
                // errors pass to the error listener as they are, and other throwables are wrapped
                // with code 2 first.
                if (((capturing.StateHolder) ((capturing.CaptureState) this.primary).state).aborted) {
                } else {
                    if (th instanceof ActionCallback) {
                        capturing.SessionEventSink sessionEventSink =
                                ((capturing.CaptureSession) this.secondary).eventSink;
                        ActionCallback cameraException = (ActionCallback) th;
                        sessionEventSink.getClass();
                        PermissionConstants.checkMainThread();
                        sessionEventSink.owner.errorListener.onError(cameraException);
                    } else {
                        capturing.SessionEventSink sessionEventSink2 =
                                ((capturing.CaptureSession) this.secondary).eventSink;
                        ActionCallback cameraException2 =
                                new ActionCallback(2, "Failed to submit capture request", th);
                        sessionEventSink2.getClass();
                        PermissionConstants.checkMainThread();
                        sessionEventSink2.owner.errorListener.onError(cameraException2);
                    }
                    ((capturing.CaptureSession) this.secondary).processor.issueNext();
                }
                return;
            default:
                throw new IllegalStateException(
                        "SurfaceReleaseFuture did not complete nicely.", th);
        }
    }

    @Override
    public final void unregister(tasks.Task task) {
        ((resource.ListenerRegistry) this.secondary).listeners.remove((tasks.TaskListener) this.primary);
    }

    @Override
    public final String describe(Bitmap bitmap) {
        return formatBitmapInfo(
                bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.tag) {
            case 9:
                return "Bounds{lower="
                        + ((insets.Bound) this.primary)
                        + " upper="
                        + ((insets.Bound) this.secondary)
                        + "}";
            case 14:
                return "AttributeStrategy:\n  " + ((DeviceViewHolder) this.secondary);
            case 24:
                // Tag 24 prints the held object's simple class name followed by the entries that
                // addParam added. For example "Foo{a=1, b=2}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                List list = (List) this.primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) list.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 29:
                String strValueOf;
                if (isZero()) {
                    strValueOf = "0";
                } else {
                    // Tag 29 prints terms from the highest degree down and skips zero
                    // coefficients. For [1, 1, 0] the output is "x^2 + x".
                    StringBuilder sb2 = new StringBuilder(degree() * 8);
                    for (int iDegree = degree(); iDegree >= 0; iDegree--) {
                        int iCoefficientAt = coefficientAt(iDegree);
                        if (iCoefficientAt != 0) {
                            if (iCoefficientAt < 0) {
                                if (iDegree == degree()) {
                                    sb2.append("-");
                                } else {
                                    sb2.append(" - ");
                                }
                                iCoefficientAt = -iCoefficientAt;
                            } else if (sb2.length() > 0) {
                                sb2.append(" + ");
                            }
                            // A coefficient is printed as a power of a taken from the field's log
                            // table: log 0 prints "1", log 1 prints "a", and larger logs print
                            // "a^n". A coefficient of 1 is omitted except on the constant term.
                            if (iDegree == 0 || iCoefficientAt != 1) {
                                galois.GaloisField field = (galois.GaloisField) this.primary;
                                if (iCoefficientAt == 0) {
                                    throw new IllegalArgumentException();
                                }
                                int iLog = field.logTable[iCoefficientAt];
                                if (iLog == 0) {
                                    sb2.append('1');
                                } else if (iLog == 1) {
                                    sb2.append('a');
                                } else {
                                    sb2.append("a^");
                                    sb2.append(iLog);
                                }
                            }
                            if (iDegree != 0) {
                                if (iDegree == 1) {
                                    sb2.append('x');
                                } else {
                                    sb2.append("x^");
                                    sb2.append(iDegree);
                                }
                            }
                        }
                    }
                    strValueOf = sb2.toString();
                }
                return strValueOf;
            default:
                return super.toString();
        }
    }

    @Override
    public final void writeHeader() {
        ((MusicViewHolder)
                        this.secondary)
                .resetTo(
                        BuildInfo.EMPTY_BYTE_ARRAY.length,
                        BuildInfo.EMPTY_BYTE_ARRAY);
    }

    @Override
    public final ImageProxy getPending() {
        return wrapPendingRequest(
                ((ImageReaderWrapper) this.primary).getPending());
    }

    public final void addParam(Object obj, String str) {
        ((List) this.primary).add(PathJoiner.join(str, "=", String.valueOf(obj)));
    }

    /**
     * Adds two polynomials over the same field by XOR of aligned coefficients. The zero polynomial
     * on either side returns the other operand.
     */
    public final TaggedHolder add(TaggedHolder genericGFPoly) {
        if (!((galois.GaloisField) this.primary)
                .equals((galois.GaloisField) genericGFPoly.primary)) {
            throw new IllegalArgumentException(
                    "GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return genericGFPoly;
        }
        if (genericGFPoly.isZero()) {
            return this;
        }
        int[] iArr = (int[]) this.secondary;
        int[] iArr2 = (int[]) genericGFPoly.secondary;
        // After the swap iArr is the longer array. Its extra high-order terms are copied
        // unchanged, and the overlapping low-order terms are XORed.
        if (iArr.length <= iArr2.length) {
            int[] temp = iArr;
            iArr = iArr2;
            iArr2 = temp;
        }
        int[] iArr3 = new int[iArr.length];
        int length = iArr.length - iArr2.length;
        System.arraycopy(iArr, 0, iArr3, 0, length);
        for (int i = length; i < iArr.length; i++) {
            // For example [1, 2, 3] + [5, 3] gives [1, 5^2, 3^3] = [1, 7, 0]. Equal leading terms
            // cancel: [1, 2] + [1, 3] gives [0, 1], which the constructor trims to [1].
            iArr3[i] = iArr2[i - length] ^ iArr[i];
        }
        return new TaggedHolder(
                (galois.GaloisField) this.primary, iArr3);
    }

    public void configureSession(session.SessionConfig sessionConfig)
            throws cameracompat.CameraSessionException {
        CameraDevice cameraDevice = (CameraDevice) this.primary;
        // Validation runs first, so a missing output list or executor fails before any
        // reprocessing or high-speed checks.
        validateOutputs(cameraDevice, sessionConfig);
        session.OutputConfig outputConfig = sessionConfig.config;
        if (outputConfig.getInputConfiguration() != null) {
            throw new IllegalArgumentException(
                    "Reprocessing sessions not supported until API 23");
        }
        if (outputConfig.getSessionType() == 1) {
            throw new IllegalArgumentException(
                    "High speed capture sessions not supported until API 23");
        }
        // Wraps the caller's callback together with its executor, because createCaptureSession
        // here takes only a Handler.
        cameracompat.SessionStateCallback sessionStateCallback =
                new cameracompat.SessionStateCallback(outputConfig.getExecutor(), outputConfig.getStateCallback());
        List surfaces = toSurfaces(outputConfig.getOutputConfigurations());
        Handler handler = ((CameraHandler) this.secondary).handler;
        try {
            // The session is created on the handler's thread, and CameraAccessException is
            // rethrown as a CameraSessionException.
            cameraDevice.createCaptureSession(surfaces, sessionStateCallback, handler);
        } catch (CameraAccessException e) {
            throw new cameracompat.CameraSessionException(e);
        }
    }
}
