/*
 * Bundles unrelated callback roles behind a kind code and two untyped slots whose types depend on
 * the role. The slots hold a BitMatrix for pattern detection, a Context and MediaCallback for
 * filling in picked media sizes, a listener and an activity for compression results, a Gson object
 * and adapter for response conversion, or a LocalMedia and MediaPresenter for the cancel path. For
 * pattern detection, detectFinderPattern scans rows around a center for a white-black-white run.
 * averageDistance estimates a size through extendedTransitionDistance, which runs
 * transitionDistance along two opposite rays. The slots must hold the role's types, or the casts
 * throw ClassCastException.
 */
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
 * Members of MultiTypeDispatcher that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class MultiTypeDispatcherLeftOut {

    /**
     * kind selects the branch in the compression callbacks. first and second change meaning from
     * role to role.
     */
    private int kind;
    private Object first;
    private Object second;

    /**
     * Kind 1 stores the image matrix that every detection and distance method reads.
     */
    public void MultiTypeDispatcher(BitMatrix bitMatrix) {
        this.kind = 1;
        this.first = bitMatrix;
    }

    /**
     * The config is registered with the shared manager before its mode is set. The manager holds
     * the same object, so it sees mode 1 as well.
     */
    public void MultiTypeDispatcher(MultiActionHandler handler) {
        this.kind = 10;
        this.second = handler;
        this.first = new ChartConfig();
        ChartManager.getInstance().addConfig((ChartConfig) this.first);
        ChartConfig config = (ChartConfig) this.first;
        config.mode = 1;
        config.option = config.option;
    }

    // Estimates the module size from the black-white-black runs measured in both directions.
    public final float averageDistance(PointF from, PointF to) {
        // Coordinates are truncated to whole pixels before the lines are walked.
        int abs = (int) from.x;
        int fromY = (int) from.y;
        float distance = extendedTransitionDistance(abs, fromY, (int) to.x, (int) to.y);
        float rightDistance = extendedTransitionDistance((int)to.x, (int)to.y, (int)from.x, fromY);
        // If one direction gives NaN, the other direction alone is divided by 7. If both succeed,
        // dividing their sum by 14 is the mean of the two divided by 7.
        return Float.isNaN(distance) ? rightDistance / 7.0f :
                Float.isNaN(rightDistance) ? distance / 7.0f :
                        (distance + rightDistance) / 14.0f;
    }

    public final DetectionResult detectFinderPattern(float moduleSize, float searchMultiplier, int centerX, int centerY) throws NotFoundException {
        // The search window is searchMultiplier·moduleSize pixels to each side, clamped to the
        // image. For example, a module size of 2 with a multiplier of 4 gives a radius of 8, and
        // center x 5 gives left 0.
        int radius = (int) (searchMultiplier * moduleSize);
        int left = Math.max(0, centerX - radius);
        int right = Math.min(((BitMatrix) this.first).width - 1, centerX + radius) - left;
        // A window narrower or shorter than three module sizes cannot hold a pattern, so the
        // method gives up early.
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
            // Rows are visited outward from the middle: offsets 0, −1, +1, −2, +2, and so on.
            int offset = ((iVar & 1) == 0) ? ((iVar + 1) / 2) : -((iVar + 1) / 2);
            int y = midY + offset;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            // Leading white pixels are skipped, so the first white count in each row starts at 0.
            while (x < endX && !detector.matrix.get(x, y)) {
                x++;
            }
            // State 0 counts the white run before the pattern, state 1 the black run, and state 2
            // the white run after it.
            int state = 0;
            while (x < endX) {
                if (detector.matrix.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++;
                    } else if (state == 2) {
                        // A black pixel after the second white run ends a candidate. It is tested,
                        // and if it fails, its trailing white run becomes the leading white run of
                        // the next candidate.
                        if (detector.isPatternMatch(stateCount)) {
                            DetectionResult result = detector.checkCenter(y, x, stateCount);
                            if (result != null) {
                                return result;
                            }
                        }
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
            // A run that reaches the window's edge is still tested, using endX as its end
            // position.
            if (detector.isPatternMatch(stateCount)) {
                DetectionResult result = detector.checkCenter(y, endX, stateCount);
                if (result != null) {
                    return result;
                }
            }
        }

        List<DetectionResult> possiblePatterns = detector.candidates;
        // If no row returned a match, the detector's first stored candidate is used, and an empty
        // list means not found.
        if (possiblePatterns.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return possiblePatterns.get(0);
    }

    @Override
    public final void onResult(ArrayList result) {
        Iterator it = result.iterator();
        while (it.hasNext()) {
            LocalMedia media = (LocalMedia) it.next();

            // Only items with s or t equal to 0 are measured. Image and video types get their size
            // from the Context in first, and other types stay as they are.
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

    @Override
    public final void onCompressSuccess(File file, String str) {
        // Both branches report the source string with the output path. The default branch also
        // logs the path under the activity's tag, and a null listener is skipped.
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

    @Override
    public final Object convert(Object obj) {
        ResponseBody body = (ResponseBody) obj;

        com.google.gson.j_2 gson = (com.google.gson.j_2) this.first;
        SourceBody source = body.reader;
        // The reader is cached on the body. On first use, it decodes with the content type's
        // charset, or UTF-8 when none is given.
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
            // After the value, the reader must report 10, otherwise the trailing content makes the
            // conversion fail.
            if (jsonReader.u0() != 10) {
                throw new com.google.gson.n_2("JSON document was not fully consumed.");
            }
            return value;
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
    }

    @Override
    public final void onCompressError(String str, Throwable e) {
        // An error reports the source string with a null path, so listeners see success and
        // failure through the same call.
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

    // Walks a Bresenham line and returns the length of the first black-white-black run, or NaN.
    public final float transitionDistance(int x1, int y1, int x2, int y2) {
        // Steep lines swap x and y, so the loop always steps one pixel along the longer axis.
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

        // The error term starts at −dx/2 and gains dy each step. When it turns positive, y moves
        // one step and the error drops by dx.
        int error = -dx / 2;
        int xStep = xStart < xEnd ? 1 : -1;
        int yStep = yStart < yEnd ? 1 : -1;

        int transitionCount = 0;
        boolean expectBlack = false;

        int x = xStart;
        int y = yStart;

        while (x != xEnd + xStep) {
            int currentX = steep ? y : x;
            int currentY = steep ? x : y;

            // A pixel matching the expected colour counts as a transition. The walk starts
            // expecting white, then black, then white. For example, on a row black at x 0–2, white
            // at 3–5, black at 6–8 and white at 9, it returns 9.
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
                // Stopping once y reaches its end keeps the walk from stepping past the segment.
                if (y == yEnd) {
                    break;
                }
                y += yStep;
                error -= dx;
            }

            x += xStep;
        }

        // If the walk runs off the end after two transitions, the distance is measured to one step
        // past the end point.
        if (transitionCount == 2) {
            double dx1 = xEnd + xStep - xStart;
            double dy1 = yEnd - yStart;
            return (float) Math.sqrt((dy1 * dy1) + (dx1 * dx1));
        }

        return Float.NaN;
    }

    // Measures the run from (x1, y1) towards (x2, y2) and in the opposite direction, clipped to the image.
    public final float extendedTransitionDistance(int x1, int y1, int x2, int y2) {
        float translationDistance = transitionDistance(x1, y1, x2, y2);

        // The far end is mirrored through the start point. If the mirror falls outside the image,
        // it is pulled back by a scale factor. For example, x1 5 and x2 15 give −5, so xScale is
        // 5/10 = 0.5 and x becomes 0.
        int extendedX = x1 - (x2 - x1);
        float xScale = 1.0f;
        if (extendedX < 0) {
            xScale = (float) x1 / (x1 - extendedX);
            extendedX = 0;
        } else if (extendedX >= ((BitMatrix) this.first).width) {
            xScale = (float) (((BitMatrix) this.first).width - 1 - x1) / (extendedX - x1);
            extendedX = ((BitMatrix) this.first).width - 1;
        }

        // y is mirrored with xScale applied, then clamped in the same way, and yScale shortens x
        // again.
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
        // Both rays start on the same pixel, so 1 is subtracted to count that pixel once.
        return transitionDistance(x1, y1, extendedZ, extendedY) + translationDistance - 1.0f;
    }

    /** onCancel, kind 9. */
    void onCancelKind9() {
                // The loading indicator appears only for uri-style paths. Compression then starts
                // on a background thread with the media's path and mime type.
                String publicPath = ((LocalMedia) this.first).b();
                if (ToastUtils.isUriPath(publicPath)) {
                    ((MediaPresenter) this.second).showLoading();
                }
                Context context = ((MediaPresenter) this.second).getContext();
                String mimeType = ((LocalMedia) this.first).o;
                // The compression task reports through a callback adapter built with code 5 that
                // wraps this dispatcher.
                CallbackAdapter localCallback = new CallbackAdapter(5, this);
                ThreadUtils.execute3(new CompressTask(context, localCallback, mimeType, publicPath));
    }
}
