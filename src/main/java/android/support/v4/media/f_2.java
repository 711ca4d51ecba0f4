package android.support.v4.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fonts.FontAdapter;
import app.device.DeviceScanModelImpl;
import app.device.ui.DeviceAddHolder;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;

import api.LifecycleState;
import api.ClientHolder;

import base.ImageHelper;
import base.TypefaceHolder;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import worker.DeviceViewModel;
import worker.DeviceRequest;

import extras.PermissionBinding;

import address.AddressDataLoader;

import behavior.ScrollBehavior;

import views.ViewAttacher;

import device.spp.SppDevice;

import nav.NavigationUtils;

import checks.StringUtils;

import results.ResultHolder;

import com.bumptech.glide.c_2;

/**
 * Runs one of several small tasks chosen by kind. holder, src and payload are cast per branch, so
 * each construction must pair a kind with the types its branch expects, or run throws
 * ClassCastException.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object src;
    public final Object payload;

    @Override public void run() {
        int i = this.kind;
        Bundle bundle = null;
        Object result = null;
        Object a = this.holder;
        Object b = this.payload;
        Object c = this.src;
        // Kind 9 has no case, so it falls to default, like any value outside 0 to 11.
        switch (i) {
            case 0:
                if (!k_2.b) {
                    ((h_2) a).a("onServiceConnected");
                    throw null;
                }
                Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + ((ComponentName) c) + " binder=" + ((IBinder) b));
                ImageHelper.fail(((h_2) a).b);
                throw null;
            case 1:
                TypefaceHolder typefaceHolder = (TypefaceHolder) c;
                Typeface typeface = (Typeface) b;
                FontAdapter fontAdapter = (FontAdapter) typefaceHolder.target;
                if (fontAdapter != null) {
                    fontAdapter.applyTypeface(typeface);
                    return;
                }
                return;
            case 2:
                ((ResultHolder) c).deliver(b);
                return;
            case 3:
                try {
                    // Only Exception is caught. A failed call still posts a null result through
                    // kind 2 on the handler's thread. An Error propagates, and nothing is posted.
                    result = ((Callable) c).call();
                } catch (Exception ignored) {
                }
                ((Handler) a).post(new f_2(this, (ResultHolder) b, result, 2));
                return;
            case 4:
                ((DeviceViewModel) c).startWork((DeviceRequest) b, (PermissionBinding) a);
                return;
            case 5:
                // Any exception, including a non-Integer payload or a null unboxing, is swallowed.
                // A missing window leaves the mode unchanged.
                try {
                    Activity activity = (Activity) c;
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) b).intValue());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6: {
                AddressDataLoader loader = (AddressDataLoader) a;
                StringBuilder response = new StringBuilder();
                AssetManager assetManager = loader.context.getAssets();
                String responseStr = "";
                try {
                    // The asset stream is closed even when reading fails. Line breaks are dropped,
                    // not replaced, which JSON tolerates because newlines only appear between
                    // tokens.
                    try (BufferedReader streamReader = new BufferedReader(new InputStreamReader(assetManager.open(loader.fileName)))) {
                        while (true) {
                            String readLine = streamReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            response.append(readLine);
                        }
                    }
                    responseStr = response.toString();
                } catch (IOException ignored) {
                    // An unreadable asset leaves the text empty, so an empty list is delivered
                }
                ArrayList provinceList = new ArrayList<>();
                if (!TextUtils.isEmpty(responseStr)) {
                    c_2 parser = (c_2) c;
                    // getClass() only forces a NullPointerException if the parser is null.
                    parser.getClass();
                    try {
                        provinceList = parser.s(new JSONArray(responseStr));
                    } catch (JSONException e2) {
                        // Malformed JSON: the empty list is delivered
                    }
                }
                // The list is always delivered, on the main thread, and is empty on any read or
                // parse failure.
                new Handler(Looper.getMainLooper()).post(new g_2(this, 17, provinceList));
                return;
            }
            case 7: {
                ClientHolder clientHolder = (ClientHolder) a;
                clientHolder.getClass();
                clientHolder.getClass();
                clientHolder.getClass();
                clientHolder.getClass();
                clientHolder.getClass();
                return;
            }
            case 8:
                LifecycleState lifecycleState = (LifecycleState) a;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) c;
                // Replays callbacks in order up to the recorded phase. For example, phase 3 calls
                // c, f and d but not g. Phase 1 passes the saved bundle under the payload key, or
                // null when no state was saved.
                if (lifecycleState.phase > 0) {
                    Bundle savedState = lifecycleState.savedState;
                    if (savedState != null) {
                        String str = (String) b;
                        bundle = savedState.getBundle(str);
                        result = bundle;
                    }
                    lifecycleCallback.c(bundle);
                }
                if (lifecycleState.phase >= 2) {
                    ((LifecycleCallback) c).f();
                }
                if (lifecycleState.phase >= 3) {
                    ((LifecycleCallback) c).d();
                }
                if (lifecycleState.phase >= 4) {
                    ((LifecycleCallback) c).g();
                }
                if (lifecycleState.phase >= 5) {
                    ((LifecycleCallback) c).getClass();
                    return;
                }
                return;
            case 10: {
                View view = (View) b;
                if (view != null) {
                    ScrollBehavior scrollBehavior = (ScrollBehavior) a;
                    OverScroller overScroller = scrollBehavior.scroller;
                    if (overScroller != null) {
                        // While the scroller is still moving, the offset is applied and this same
                        // runnable is reposted for the next animation frame. A null view or
                        // scroller ends the loop.
                        if (overScroller.computeScrollOffset()) {
                            scrollBehavior.setOffset((CoordinatorLayout) c, view, scrollBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // Once scrolling stops, the view must be an AppBarLayout and the behavior
                        // a BaseBehavior, or the casts fail.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        ((AppBarLayout.BaseBehavior) scrollBehavior).B((CoordinatorLayout) c, appBarLayout);
                        if (appBarLayout.k) {
                            appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.y((CoordinatorLayout) c)));
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                ViewAttacher attacher = (ViewAttacher) a;
                attacher.attach((View) c, (FrameLayout) b);
                return;
            }
            default: {
                DeviceScanModelImpl deviceScanModelImpl = (DeviceScanModelImpl) a;
                SppDevice sppDevice = (SppDevice) c;
                DeviceInfo deviceInfo = (DeviceInfo) deviceScanModelImpl.devices.get(sppDevice.getAddress());
                // An address with no entry skips the manager update, but the screen below still
                // closes.
                if (deviceInfo != null) {
                    deviceInfo.setConnected(true);
                    HashMap cache = DeviceManager.cache;
                    DeviceManager deviceManager = DeviceRepository.INSTANCE;
                    deviceManager.addDevice(deviceInfo);
                    deviceManager.updateDevice(deviceInfo);
                    String address = sppDevice.getAddress();
                    if (NavigationUtils.isValid(address)) {
                        deviceManager.currentAddress = address;
                    }
                }
                DeviceAddHolder deviceAddHolder = (DeviceAddHolder) b;
                deviceAddHolder.getClass();
                int requestCode = DeviceAddActivity.REQUEST_CODE;
                DeviceAddActivity deviceAddActivity = deviceAddHolder.activity;
                // The dialog is dismissed only while the activity is alive. The result, navigation
                // and finish run either way.
                if (!deviceAddActivity.isDestroyed()) {
                    deviceAddActivity.loadingDialog.dismiss(false, false);
                }
                deviceAddActivity.setResult(1);
                NavigationUtils.start(deviceAddActivity, DeviceSettingsActivity.class);
                deviceAddActivity.finish();
                // The address leaves the connecting set only after navigation, and whether or not
                // an entry was found.
                deviceScanModelImpl.connecting.remove(sppDevice.getAddress());
                return;
            }
        }
    }

    /**
     * Argument order is holder, src, payload, then kind.
     */
    public f_2(Object holder, Object src, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.src = src;
        this.payload = payload;
    }

    /**
     * Constructs a kind 4 task. A null processor fails the check immediately.
     */
    public f_2(DeviceViewModel processor, DeviceRequest request, PermissionBinding onProcessFinished) {
        this.kind = 4;
        StringUtils.checkNotNull(processor, "processor");
        this.src = processor;
        this.payload = request;
        this.holder = onProcessFinished;
    }
}
