package app.callback2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.a0_2;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.WebActivity;

import http.SourceBody;
import http.ResponseBody;
import http.MediaTypeValue;

import user.UserCallback;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import drm.ToastUtils;

import presenter.MediaPresenter;

import app.dialog2.ConfirmCallback;
import app.dialog2.PermissionDialog;

import app.ui.binding.ActivityUserInfoBinding;
import app.ui.binding.MultiActionHandler;
import app.ui.binding.TaskDispatcher;

import app.core.SpeechCallback;
import androidx.viewbinding.ViewBinding;
import callbacks.CallbackAdapter;
import app.feedback.UserInfoCallback;
import app.device.ui.MultiCallback;
import convert.ResponseConverter;
import app.devices.DeviceListFragment;
import app.ui.handlers.StateCallback;
import events.ListCallback;
import handlers.ResultDispatcher;
import selection.MediaCallback;
import threads.ThreadUtils;
import task.CompressTask;
import json.JsonReader;
import decoding.NotFoundException;
import navigation.NavigationUtils;
import logging.LogUtils;
import common.BitMatrix;
import util.StringUtils;
import config.AppConfig;
import session.UserSession;
import app.core.WorkModeParams;
import chart.ChartConfig;
import chart.ChartManager;
import text.Charsets;
import app.device.DeviceModelImpl;
import app.device.WorkModeListener;
import size.MediaSize;
import detector.DetectionResult;
import detector.DetectorState;
import detector.PointF;
import image.ImageResultListener;
import image.ResultListener;
import helper.ImageHelper;
import app.work.PermissionTask2;
import app.work.ChainTask;

/**
 * One object serves many callback interfaces. The kind set by the constructor picks the branch in
 * shared methods, and the meaning of first and second depends on which constructor ran. Every cast
 * below assumes the matching constructor was used.
 */
public final class MultiTypeDispatcher
        implements ViewBinding, OnRcspActionCallback, ListCallback, UserCallback, ResultListener, ConfirmCallback, SpeechCallback, ResponseConverter {
    public static MultiTypeDispatcher instance;

    public final int kind;
    public Object first;
    public Object second;

    /**
     * Argument order matters: this constructor stores obj as first and obj2 as second. The one
     * below stores them the other way round.
     */
    public MultiTypeDispatcher(Object obj, int i10, Object obj2) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Show the new value in the settings item and report success.
        Boolean success = (Boolean) obj;
        UserInfoActivity activity = ((UserInfoCallback) this.second).activity;
        ((ActivityUserInfoBinding) activity.binding).infoItem.setRightText((String) this.first);
        UserInfoActivity A = ((UserInfoCallback) this.second).activity;
        A.showResultDialog(true, A.getString(R.string.modification_successful), null);
    }

    public MultiTypeDispatcher(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.second = obj;
        this.first = obj2;
    }

    public MultiTypeDispatcher(PermissionTask2 taskParams, ChainTask chainTask) {
        this.kind = 13;
        StringUtils.requireNotNull(taskParams, "pb");
        StringUtils.requireNotNull(chainTask, "chainTask");
        this.first = taskParams;
        this.second = chainTask;
    }

    /**
     * Keeps the view's own layout params. The setters below mutate them and re-apply them so the
     * view is laid out again.
     */
    public MultiTypeDispatcher(FrameLayout frameLayout) {
        this.kind = 11;
        this.second = frameLayout;
        this.first = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        Object p = this.first;
        if (p instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) p).gravity = 8388611;
        }
    }

    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        Integer status = (Integer) obj;
        com.bumptech.glide.e_2.W("DeviceModelImpl", "setWorkMode onSuccess");
        DeviceModelImpl d = (DeviceModelImpl) this.second;
        WorkModeParams p = (WorkModeParams) this.first;
        WorkModeListener callback = d.ancCallback;
        if (callback != null) {
            callback.onResult(p);
        }
    }

    /**
     * Kind 12 prepares the song map and shuffled list. Kind 19, which getInstance uses, leaves
     * both fields null. Any other kind gets an int[4] and a StringBuilder.
     */
    public MultiTypeDispatcher(int i10) {
        this.kind = i10;
        if (i10 != 12) {
            if (i10 != 19) {
                this.first = new int[4];
                this.second = new StringBuilder();
                return;
            }
            return;
        }
        this.first = new LinkedHashMap();
        this.second = new ArrayList();
    }

    public MultiTypeDispatcher(BitMatrix bitMatrix) {
        this.kind = 1;
        this.first = bitMatrix;
    }

    public MultiTypeDispatcher(MultiActionHandler handler) {
        this.kind = 10;
        this.second = handler;
        this.first = new ChartConfig();
        ChartManager.getInstance().addConfig((ChartConfig) this.first);
        ChartConfig config = (ChartConfig) this.first;
        config.mode = 1;
        config.option = config.option;
    }

    /**
     * Lazily creates a kind 19 instance with no locking.
     */
    public static MultiTypeDispatcher getInstance() {
        if (instance == null) {
            instance = new MultiTypeDispatcher(19);
        }
        return instance;
    }

    // Estimates the module size from the black-white-black runs measured in both directions.
    public final float averageDistance(PointF from, PointF to) {
        int abs = (int) from.x;
        int fromY = (int) from.y;
        float distance = extendedTransitionDistance(abs, fromY, (int) to.x, (int) to.y);
        float rightDistance = extendedTransitionDistance((int)to.x, (int)to.y, (int)from.x, fromY);
        // The measured run is taken to span 7 modules, and two runs are averaged when both exist.
        // For example, 70 and 84 give 154 / 14 = 11. If one side is NaN, the other side alone is
        // divided by 7.
        return Float.isNaN(distance) ? rightDistance / 7.0f :
                Float.isNaN(rightDistance) ? distance / 7.0f :
                        (distance + rightDistance) / 14.0f;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError2() {
        switch (this.kind) {
            case 4:
                DeviceListFragment fragment = (DeviceListFragment) this.second;
                fragment.connectingDialog.close(false, false);
                fragment.setPageClickIntercepted(false);

                DeviceListFragment fragment2 = (DeviceListFragment) this.second;
                // The failure toast appears only while statusCode is 0. The increment below keeps
                // later failures silent.
                if (fragment2.statusCode == 0) {
                    DeviceListFragment c5 = (DeviceListFragment) this.second;
                    ToastUtils.showToast(c5.requireContext(), c5.getString(R.string.device_connect_fail));
                }
                ((DeviceListFragment) this.second).statusCode++;
                break;
            default:
                UserInfoActivity activity = ((UserInfoCallback) this.second).activity;
                String string = activity.getString(R.string.modification_failed);
                activity.showResultDialog(true, string, null);
                break;
        }
    }

    /**
     * Searches a square of half-size searchMultiplier * moduleSize around (centerX, centerY),
     * clipped to the matrix. It returns the first row hit that checkCenter accepts, else the first
     * stored candidate, else it throws NotFoundException.
     */
    public final DetectionResult detectFinderPattern(float moduleSize, float searchMultiplier, int centerX, int centerY) throws NotFoundException {
        int radius = (int) (searchMultiplier * moduleSize);
        int left = Math.max(0, centerX - radius);
        // right and bottom are spans, not edge coordinates. For example, moduleSize 4, multiplier
        // 5 and centerX 10 give radius 20, left 0 and a span of 30. Spans under three module sizes
        // (12 here) are rejected.
        int right = Math.min(((BitMatrix) this.first).width - 1, centerX + radius) - left;
        if (right < moduleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        int top = Math.max(0, centerY - radius);
        int bottom = Math.min(((BitMatrix) this.first).height - 1, centerY + radius) - top;
        if (bottom < moduleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        BitMatrix matrix = (BitMatrix) this.first;
        ImageHelper.verify(this.second);
        DetectorState detector = new DetectorState(matrix, left, top, right, bottom, moduleSize);

        int dxLine = detector.width;
        int startX = detector.startX;
        int endX = dxLine + startX;
        int midY = (detector.height / 2) + detector.startY;
        int[] stateCount = new int[3];

        // Scan rows alternating above and below the middle row.
        for (int iVar = 0; iVar < detector.height; iVar++) {
            // Rows are visited outward from the middle: iVar 0, 1, 2, 3, 4 give offsets 0, -1, +1,
            // -2, +2. Rows near the centre hint are tried first.
            int offset = ((iVar & 1) == 0) ? ((iVar + 1) / 2) : -((iVar + 1) / 2);
            int y = midY + offset;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            // Leading white pixels are skipped so the first counted run starts on black.
            while (x < endX && !detector.matrix.get(x, y)) {
                x++;
            }
            int state = 0;
            while (x < endX) {
                if (detector.matrix.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++;
                    } else if (state == 2) {
                        if (detector.isPatternMatch(stateCount)) {
                            DetectionResult result = detector.checkCenter(y, x, stateCount);
                            if (result != null) {
                                return result;
                            }
                        }
                        // Slides the window by two runs. The last white run becomes slot 0, and
                        // the black pixel just read starts slot 1.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        stateCount[++state]++;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    stateCount[state]++;
                }
                x++;
            }
            // A pattern that touches the right edge of the region is checked here, using endX as
            // its end column.
            if (detector.isPatternMatch(stateCount)) {
                DetectionResult result = detector.checkCenter(y, endX, stateCount);
                if (result != null) {
                    return result;
                }
            }
        }

        // Reached only when no row gave an immediate match. It falls back to whatever checkCenter
        // collected in detector.candidates.
        List<DetectionResult> possiblePatterns = detector.candidates;
        if (possiblePatterns.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return possiblePatterns.get(0);
    }
    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 9:
                String publicPath = ((LocalMedia) this.first).b();
                // Loading is shown only for content-URI paths. Compression runs through
                // ThreadUtils and reports back via a kind 5 adapter.
                if (ToastUtils.isUriPath(publicPath)) {
                    ((MediaPresenter) this.second).showLoading();
                }
                Context context = ((MediaPresenter) this.second).getContext();
                String mimeType = ((LocalMedia) this.first).o;
                CallbackAdapter localCallback = new CallbackAdapter(5, this);
                ThreadUtils.execute3(new CompressTask(context, localCallback, mimeType, publicPath));
                break;
            case 15:
                AIDrawActivity drawActivity = (AIDrawActivity) ((MultiCallback) this.second).target;
                AIDrawActivity.showPermissionDialog(drawActivity, drawActivity.getString(R.string.storage_permission_write_prompt));

                AIDrawActivity drawActivity2 = (AIDrawActivity) ((MultiCallback) this.second).target;
                PermissionTask2 task2 = new TaskDispatcher(drawActivity2).permissionRequestFor("android.permission.WRITE_EXTERNAL_STORAGE");
                AIChatListItem chatItem = (AIChatListItem) this.first;
                task2.request(new ResultDispatcher(this, 12, chatItem));
                break;
            default:
                WebActivity webActivity = (WebActivity) this.second;
                String message = webActivity.getString(R.string.storage_permission_write_prompt);
                PermissionDialog dialog = webActivity.backHandler;

                // The permission dialog is shown only if it is not already added, because adding
                // the same fragment twice is rejected by the fragment manager.
                if (!dialog.isAdded()) {
                    dialog.title = webActivity.getString(R.string.permission_hint);
                    dialog.content = message;
                    String key2 = webActivity.tag;
                    dialog.showDialog(webActivity.fragmentManager(), key2);
                }

                WebActivity activity = (WebActivity) this.second;
                PermissionTask2 task3 = new TaskDispatcher(activity).permissionRequestFor("android.permission.WRITE_EXTERNAL_STORAGE");
                String url = (String) this.first;
                task3.request(new ResultDispatcher(this, 15, url));
                break;
        }
    }

    @Override
    public final void onResult(ArrayList result) {
        Iterator it = result.iterator();
        while (it.hasNext()) {
            LocalMedia media = (LocalMedia) it.next();

            // Width or height of 0 means unknown. Only images and videos are measured, and other
            // media keep their zero size.
            if (media.s == 0 || media.t == 0) {
                if (ToastUtils.isImage(media.o)) {
                    MediaSize size = NavigationUtils.getImageSize((Context) this.first, media.b);
                    media.s = size.width;
                    media.t = size.height;
                } else if (ToastUtils.isVideo(media.o)) {
                    MediaSize size = NavigationUtils.getVideoSize((Context) this.first, media.b);
                    media.s = size.width;
                    media.t = size.height;
                }
            }
        }

        ((MediaCallback) this.second).onResult(result);
    }
    public final SongInfo getSongInfo(String songId) {
        StringUtils.requireNotNull(songId, "songId");

        // An empty id returns null without looking in the map.
        if (songId.length() == 0) {
            return null;
        }

        SongInfo result = (SongInfo) ((LinkedHashMap) this.first).get(songId);
        return result != null ? result : null;
    }

    @Override
    public final View getRoot() {
        // Only kind 2 holds a ConstraintLayout root. Every other kind must have a LinearLayout in
        // first.
        switch (this.kind) {
            case 2:
                return (ConstraintLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    public final ArrayList getValuesList() {
        ArrayList result = new ArrayList();
        Iterator it = ((LinkedHashMap) this.first).entrySet().iterator();
        while (it.hasNext()) {
            result.add(((Map.Entry) it.next()).getValue());
        }
        return result;
    }

    @Override
    public final void onCompressSuccess(File file, String str) {
        switch (this.kind) {
            case 5:
                ImageResultListener listener = (ImageResultListener) this.first;
                if (listener != null) {
                    listener.onImageReady(str, file.getAbsolutePath());
                }
                break;
            default:
                com.selviro.ai.ui.base.BaseActivity activity = (com.selviro.ai.ui.UserInfoActivity) this.second;
                LogUtils.debug(activity.tag, "luban onSuccess " + file.getAbsolutePath());
                ImageResultListener listener2 = (ImageResultListener) this.first;
                if (listener2 != null) {
                    listener2.onImageReady(str, file.getAbsolutePath());
                }
                break;
        }
    }

    public final String getStringPref(String str, String str2) {
        return ((SharedPreferences) this.first).getString(str, str2);
    }

    @Override
    public final Object convert(Object obj) {
        // Gson converter: first holds the Gson instance and second the type adapter.
        ResponseBody body = (ResponseBody) obj;

        com.google.gson.j_2 gson = (com.google.gson.j_2) this.first;
        SourceBody source = body.reader;
        // The reader is created once and cached on the body. Its charset comes from the content
        // type when one is declared, and is UTF-8 otherwise.
        if (source == null) {
            MediaTypeValue contentType = body.contentType();
            Charset charset = Charsets.UTF_8;
            if (contentType != null) {
                Charset c = contentType.charset(charset);
                if (c != null) {
                    charset = c;
                }
            }
            source = new SourceBody(body.source(), charset);
            body.reader = source;
        }

        JsonReader jsonReader = new JsonReader(source);
        jsonReader.b = gson.j;
        try {
            Object value = ((a0_2) this.second).b(jsonReader);
            // Trailing content after the parsed value is rejected, so a body holding two documents
            // fails instead of silently dropping the rest.
            if (jsonReader.u0() != 10) {
                throw new com.google.gson.n_2("JSON document was not fully consumed.");
            }
            return value;
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
    }

    public final void openDeviceSettings() {
        DeviceListFragment fragment = (DeviceListFragment) this.second;
        fragment.connectingDialog.close(false, false);
        fragment.setPageClickIntercepted(false);

        DeviceListFragment fragment2 = (DeviceListFragment) this.second;
        NavigationUtils.startActivity(fragment2.getActivity(), DeviceSettingsActivity.class);

        DeviceListFragment fragment3 = (DeviceListFragment) this.second;
        fragment3.statusCode++;
        fragment3.retryCount = 1;
    }

    @Override
    public final void onCompressError(String str, Throwable e) {
        switch (this.kind) {
            case 5:
                ImageResultListener listener = (ImageResultListener) this.first;
                if (listener != null) {
                    listener.onImageReady(str, null);
                }
                break;
            default:
                com.selviro.ai.ui.base.BaseActivity activity = (com.selviro.ai.ui.UserInfoActivity) this.second;
                LogUtils.error(activity.tag, "luban error = " + e);
                ImageResultListener listener2 = (ImageResultListener) this.first;
                if (listener2 != null) {
                    listener2.onImageReady(str, null);
                }
                break;
        }
    }

    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        com.bumptech.glide.e_2.W("DeviceModelImpl", "setWorkMode onError " + baseError);
    }

    @Override
    public final void onFail(int i10, String str) {
        // Dispatch is on the active device's control type. Types 0 and any unlisted value show the
        // activation dialog, 1 retries via the device, and 2 goes to payment.
        int controlType = AppConfig.activeDevice.b;
        if (controlType != 0) {
            if (controlType == 1) {
                AppConfig.activeDevice.q(new CallbackAdapter(17, this));
            } else if (controlType != 2) {
                AIHomeActivity homeActivity = (AIHomeActivity) this.second;
                homeActivity.dismissLoading();
                AIHomeActivity.showDeviceActivationDialog(homeActivity);
            } else {
                AIHomeActivity homeActivity = (AIHomeActivity) this.second;
                homeActivity.dismissLoading();
                // second is used both as the activity and as its Context.
                Context context = (Context) this.second;
                if (!UserSession.instance.loggedIn) {
                    com.bumptech.glide.e_2.w0(context, context.getString(R.string.please_log_in));
                } else {
                    Intent intent = new Intent(context, AuthPayActivity.class);
                    intent.putExtra("device_name", (String) null);
                    intent.putExtra("device_mac", (String) AppConfig.activeDevice.c);
                    intent.putExtra("device_bid", (String) null);
                    intent.putExtra("device_pid", (String) null);
                    context.startActivity(intent);
                }
            }
        } else {
            AIHomeActivity homeActivity = (AIHomeActivity) this.second;
            homeActivity.dismissLoading();
            AIHomeActivity.showDeviceActivationDialog((AIHomeActivity) this.second);
        }
    }
    @Override
    public final void onStart() {
    }

    /**
     * apply() writes asynchronously, so a read through another process may not see the value at
     * once.
     */
    public final void putStringPref(String str, String str2) {
        ((SharedPreferences.Editor) this.second).putString(str, str2);
        ((SharedPreferences.Editor) this.second).apply();
    }

    /**
     * The float is rounded to the nearest pixel, so 10.5f becomes 11.
     */
    public final void setHeight(float newHeight) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.first;
        layoutParams.height = Math.round(newHeight);
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    public final void setLeftMargin(int leftMargin) {
        ((ViewGroup.MarginLayoutParams) this.first).leftMargin = leftMargin;
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    public final void setTopMargin(int topMargin) {
        ((ViewGroup.MarginLayoutParams) this.first).topMargin = topMargin;
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    @Override
    public final void onDone() {
        ((AIHomeActivity) this.second).dismissLoading();
        ((AIHomeActivity) this.second).prepareAiEngine((StateCallback) this.first);
    }

    public final void setWidth(float newWidth) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.first;
        layoutParams.width = Math.round(newWidth);
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    // Walks a Bresenham line and returns the length of the first black-white-black run, or NaN.
    public final float transitionDistance(int x1, int y1, int x2, int y2) {
        // Steep lines are walked along y by swapping the axes, so each step advances the major
        // axis by exactly one pixel.
        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);
        int xStart, yStart, xEnd, yEnd;

        if (steep) {
            xStart = y1;
            yStart = x1;
            xEnd = y2;
            yEnd = x2;
        } else {
            xStart = x1;
            yStart = y1;
            xEnd = x2;
            yEnd = y2;
        }

        int dx = Math.abs(xEnd - xStart);
        int dy = Math.abs(yEnd - yStart);

        // Bresenham error term. Starting at -dx/2 centres the minor-axis steps along the line.
        int error = -dx / 2;
        int xStep = xStart < xEnd ? 1 : -1;
        int yStep = yStart < yEnd ? 1 : -1;

        int transitionCount = 0;
        boolean expectBlack = false;

        int x = xStart;
        int y = yStart;

        // The bound is xEnd + xStep so the end pixel itself is tested.
        while (x != xEnd + xStep) {
            int currentX = steep ? y : x;
            int currentY = steep ? x : y;

            // Each time the pixel colour equals expectBlack, a transition is counted and the
            // expectation flips. The third such change ends a black-white-black run, and its
            // distance from the start is returned.
            if (expectBlack == ((BitMatrix) this.first).get(currentX, currentY)) {
                if (transitionCount == 2) {
                    double dx1 = x - xStart;
                    double dy1 = y - yStart;
                    return (float) Math.sqrt((dy1 * dy1) + (dx1 * dx1));
                }
                transitionCount++;
                expectBlack = !expectBlack;
            }

            error += dy;
            if (error > 0) {
                // Stops if the minor axis would step past its end.
                if (y == yEnd) {
                    break;
                }
                y += yStep;
                error -= dx;
            }

            x += xStep;
        }

        // The run closed at the end of the line. The length counts one pixel beyond xEnd along the
        // major axis.
        if (transitionCount == 2) {
            double dx1 = xEnd + xStep - xStart;
            double dy1 = yEnd - yStart;
            return (float) Math.sqrt((dy1 * dy1) + (dx1 * dx1));
        }

        return Float.NaN;
    }

    // Measures the run from (x1, y1) towards (x2, y2) and in the opposite direction, clipped to the image.
    public final float extendedTransitionDistance(int x1, int y1, int x2, int y2) {
        // First measures toward (x2, y2), then toward the point mirrored through (x1, y1). The
        // mirrored point is pulled back proportionally when it falls outside the matrix.
        float translationDistance = transitionDistance(x1, y1, x2, y2);

        int extendedX = x1 - (x2 - x1);
        float xScale = 1.0f;
        if (extendedX < 0) {
            xScale = (float) x1 / (x1 - extendedX);
            extendedX = 0;
        } else if (extendedX >= ((BitMatrix) this.first).width) {
            xScale = (float) (((BitMatrix) this.first).width - 1 - x1) / (extendedX - x1);
            extendedX = ((BitMatrix) this.first).width - 1;
        }

        int extendedY = (int) (y1 - (y2 - y1) * xScale);
        float yScale = 1.0f;
        if (extendedY < 0) {
            yScale = (float) y1 / (y1 - extendedY);
            extendedY = 0;
        } else if (extendedY >= ((BitMatrix) this.first).height) {
            yScale = (float) (((BitMatrix) this.first).height - 1 - y1) / (extendedY - y1);
            extendedY = ((BitMatrix) this.first).height - 1;
        }

        int extendedZ = (int) (x1 + (extendedX - x1) * yScale);
        // Both walks start on the pixel (x1, y1), so 1 is subtracted to count it once. A NaN from
        // either walk makes the sum NaN.
        return transitionDistance(x1, y1, extendedZ, extendedY) + translationDistance - 1.0f;
    }
    /**
     * The list is rebuilt from the map values in insertion order and then shuffled, so it always
     * mirrors the map exactly.
     */
    public final void shuffleList() {
        if (!((List) this.second).isEmpty()) {
            ((List) this.second).clear();
        }
        ((List) this.second).addAll(getValuesList());
        Collections.shuffle((List) this.second);
    }
}
