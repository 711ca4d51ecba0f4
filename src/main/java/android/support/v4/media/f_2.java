/*
 * Dispatches on kind and runs one of several unrelated jobs, using the three untyped fields as
 * that job's inputs. Kind 5 applies a soft-input mode to an activity's window. Kind 6 reads a JSON
 * asset on the calling thread, parses it into a list, and posts a g_2 of kind 17 to the main
 * looper, which hands the list to the AddressCallback held in payload. Kind 9 and any kind above
 * 11 or below 0 reach the default branch, which records a connected device and moves from the add
 * screen to the settings screen. Kinds 0 to 4, 7, 8, 10 and 11 throw
 * UnsupportedOperationException.
 */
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

import app.device.DeviceScanModelImpl;
import app.device.ui.DeviceAddHolder;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;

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

import app.loader.AddressDataLoader;

import device.spp.SppDevice;

import app.util.NavigationUtils;

import com.bumptech.glide.c_2;

/**
 * Its meaning depends on kind, and each branch casts the fields to the types it expects, so a
 * mismatched field fails with ClassCastException when run.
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
        switch (i) {
            case 0:
                // MediaBrowserCompat's service connection: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            case 1:
                // a font request's typeface callback: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            case 2:
                // a reply of androidx core's SelfDestructiveThread: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            case 3:
                // a call on androidx core's SelfDestructiveThread: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            case 4:
                // WorkManager's Processor starting a worker: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            case 5:
                try {
                    // Here src must be an Activity and payload an Integer soft-input mode, for
                    // example the value a caller passes to Window.setSoftInputMode.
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
                // BufferedReader.readLine drops line breaks, so the lines are joined with nothing
                // between them; JSON parsing still works because the breaks only separate tokens.
                StringBuilder response = new StringBuilder();
                AssetManager assetManager = loader.context.getAssets();
                String responseStr = "";
                try {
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
                // Starts empty so that a missing file, an empty file or bad JSON all still deliver
                // an empty list rather than null.
                ArrayList provinceList = new ArrayList<>();
                if (!TextUtils.isEmpty(responseStr)) {
                    c_2 parser = (c_2) c;
                    parser.getClass();
                    try {
                        // The parser in src turns the top-level JSON array into the list of
                        // provinces.
                        provinceList = parser.s(new JSONArray(responseStr));
                    } catch (JSONException e2) {
                        // Malformed JSON: the empty list is delivered
                    }
                }
                // The callback runs on the main thread, while the file reading and parsing ran on
                // whatever thread called run; g_2 kind 17 reads this object's payload as the
                // AddressCallback.
                new Handler(Looper.getMainLooper()).post(new g_2(this, 17, provinceList));
                return;
            }
            case 7: {
                // Play services' client holder: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            }
            case 8:
                // Play services' LifecycleCallback replay: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            case 10: {
                // AppBarLayout's fling in its behavior: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            }
            case 11: {
                // a library's view attach task: moved to f_2LeftOut.java
                throw new UnsupportedOperationException("f_2LeftOut");
            }
            default: {
                DeviceScanModelImpl deviceScanModelImpl = (DeviceScanModelImpl) a;
                SppDevice sppDevice = (SppDevice) c;
                // The scan model's devices map is keyed by device address; an unknown address
                // skips registration but the screen change below still happens.
                DeviceInfo deviceInfo = (DeviceInfo) deviceScanModelImpl.devices.get(sppDevice.getAddress());
                if (deviceInfo != null) {
                    deviceInfo.setConnected(true);
                    HashMap cache = DeviceManager.cache;
                    DeviceManager deviceManager = DeviceRepository.INSTANCE;
                    // Adds the device before updating it, so the update applies to an entry that
                    // is already present.
                    deviceManager.addDevice(deviceInfo);
                    deviceManager.updateDevice(deviceInfo);
                    String address = sppDevice.getAddress();
                    // The current address changes only for an address that passes the MAC check;
                    // otherwise the previous value stays.
                    if (NavigationUtils.isValidMac(address)) {
                        deviceManager.currentAddress = address;
                    }
                }
                DeviceAddHolder deviceAddHolder = (DeviceAddHolder) b;
                deviceAddHolder.getClass();
                int requestCode = DeviceAddActivity.REQUEST_CODE;
                DeviceAddActivity deviceAddActivity = deviceAddHolder.activity;
                // The loading dialog is closed only while the activity is still alive.
                if (!deviceAddActivity.isDestroyed()) {
                    deviceAddActivity.loadingDialog.close(false, false);
                }
                // The result is set before finish so that the caller receives result code 1.
                deviceAddActivity.setResult(1);
                NavigationUtils.start(deviceAddActivity, DeviceSettingsActivity.class);
                deviceAddActivity.finish();
                // Removed last, so the address counts as connecting until the screen change has
                // been issued.
                deviceScanModelImpl.connecting.remove(sppDevice.getAddress());
                return;
            }
        }
    }

    /**
     * The parameters come in a different order from the fields: holder, src, payload, then kind.
     */
    public f_2(Object holder, Object src, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.src = src;
        this.payload = payload;
    }
}
