/*
 * Routes many unrelated callbacks and helpers through one class, choosing behaviour by the kind
 * number fixed at construction and reading its two untyped slots, first and second, as whatever
 * objects that kind was built with. Kind 12 keeps songs in an insertion-ordered map in first and a
 * shuffled copy of its values in second. Kind 19 is the shared object from getInstance, whose
 * first and second are read as SharedPreferences and its Editor. Kind 11 holds a FrameLayout's
 * margin params and writes edits back into the view. The callback methods cast second to the
 * screen, fragment or model awaiting the result and first to the data passed along, so a kind
 * built with the wrong constructor fails with a ClassCastException.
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

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.lzx.starrysky.SongInfo;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.WebActivity;

import app.user.UserCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import drm.ToastUtils;

import app.dialog2.ConfirmCallback;
import app.dialog2.PermissionDialog;

import app.ui.binding.ActivityUserInfoBinding;
import app.ui.binding.TaskDispatcher;

import app.core.SpeechCallback;
import androidx.viewbinding.ViewBinding;
import app.feedback.CallbackAdapter;
import app.feedback.UserInfoCallback;
import app.device.ui.MultiCallback;
import app.devices.DeviceListFragment;
import app.ui.handlers.StateCallback;
import navigation.NavigationUtils;
import util.StringUtils;
import config.AppConfig;
import app.analytics.AnalyticsManager;
import app.core.WorkModeParams;
import app.device.DeviceModelImpl;
import app.device.WorkModeListener;
import app.work.PermissionTask2;
import app.work.ChainTask;

public final class MultiTypeDispatcher
        implements ViewBinding, OnRcspActionCallback, UserCallback, ConfirmCallback, SpeechCallback {
    /**
     * Shared kind-19 object, created by getInstance on its first call and reused afterwards.
     */
    public static MultiTypeDispatcher instance;

    /**
     * Selects the branch taken in the constructor, onError2, onConfirm and getRoot; being final,
     * an object never changes role.
     */
    public final int kind;
    /**
     * Kind-specific payload, cast per kind: the new text, work-mode params, URL, chat item, song
     * map, preferences or layout params.
     */
    public Object first;
    /**
     * The object a result is reported to or acted on, cast per kind: a screen, fragment, model,
     * view, editor or list.
     */
    public Object second;
    /**
     * Kind 19 (getInstance), the store of the AI part (prefs shared_preferences_ai): first and
     * second under the names some callers use, kept equal to them by getInstance.
     */
    public Object preferences;
    /**
     * Kind 19 mirror of second; getInstance copies either one into the other when it is null.
     */
    public Object editor;
    /** Kind 12, the playlist: the song map, the same map as first. */
    public Object songMap;

    /**
     * Puts obj in first and obj2 in second; the other general constructor takes them in the
     * opposite order, so argument order decides which slot holds the target.
     */
    public MultiTypeDispatcher(Object obj, int i10, Object obj2) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * User-info edit result: first must hold the new address as a String, shown as the address
     * item's right text, and second a UserInfoCallback whose activity binding is
     * ActivityUserInfoBinding; a success dialog follows.
     */
    @Override
    public final void onSuccess(Object obj) {
        // Show the new value in the settings item and report success.
        Boolean success = (Boolean) obj;
        UserInfoActivity activity = ((UserInfoCallback) this.second).activity;
        ((ActivityUserInfoBinding) activity.binding).addressItem.setRightText((String) this.first);
        UserInfoActivity A = ((UserInfoCallback) this.second).activity;
        A.showResultDialog(true, A.getString(R.string.modification_successful), null);
    }

    /**
     * Reversed-slot form: obj goes to second and obj2 to first.
     */
    public MultiTypeDispatcher(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 13: both arguments are checked up front, so a null one fails here rather than later in
     * the chain.
     */
    public MultiTypeDispatcher(PermissionTask2 taskParams, ChainTask chainTask) {
        this.kind = 13;
        StringUtils.requireNotNull(taskParams, "pb");
        StringUtils.requireNotNull(chainTask, "chainTask");
        this.first = taskParams;
        this.second = chainTask;
    }

    /**
     * Kind 11: the view goes in second and its params in first, so the size and margin setters can
     * edit the params and push them back; the cast throws if the frame's params are not margin
     * params.
     */
    public MultiTypeDispatcher(FrameLayout frameLayout) {
        this.kind = 11;
        this.second = frameLayout;
        this.first = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        Object p = this.first;
        // Gravity is forced only when the params are LinearLayout ones; params for other parents
        // keep theirs.
        if (p instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) p).gravity = 8388611;
        }
    }

    /**
     * Work-mode success: after logging, the WorkModeParams kept in first, not the Integer reply,
     * is what reaches the model's listener.
     */
    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        Integer status = (Integer) obj;
        com.bumptech.glide.e_2.W("DeviceModelImpl", "setWorkMode onSuccess");
        DeviceModelImpl d = (DeviceModelImpl) this.second;
        WorkModeParams p = (WorkModeParams) this.first;
        WorkModeListener callback = d.workModeListener;
        // With no listener set, the result is dropped without error.
        if (callback != null) {
            callback.onResult(p);
        }
    }

    /**
     * Kind 12 gets an empty LinkedHashMap in first, shared as songMap, and an empty ArrayList in
     * second; kind 19 leaves every slot null for getInstance to fill; any other kind gets a
     * four-int array and an empty StringBuilder.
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
        this.songMap = this.first;
    }

    /**
     * Creates the kind-19 object on the first call, then on every call fills a null first from
     * preferences and a null second from editor, and the reverse, so getStringPref and
     * putStringPref see whichever pair was set; if neither is set they stay null and those methods
     * throw NullPointerException.
     */
    public static MultiTypeDispatcher getInstance() {
        if (instance == null) {
            instance = new MultiTypeDispatcher(19);
        }
        // The store is set up under first/second or under preferences/editor; either pair serves.
        if (instance.first == null && instance.preferences != null) {
            instance.first = instance.preferences;
        }
        if (instance.second == null && instance.editor != null) {
            instance.second = instance.editor;
        }
        if (instance.preferences == null) {
            instance.preferences = instance.first;
        }
        if (instance.editor == null) {
            instance.editor = instance.second;
        }
        return instance;
    }

    public final void onComplete() {
    }

    /**
     * Kind 4 closes the connecting dialog, re-enables page clicks, toasts the failure only while
     * statusCode is 0, then increments it; every other kind shows the user-info failure dialog.
     */
    @Override
    public final void onError2() {
        switch (this.kind) {
            case 4:
                DeviceListFragment fragment = (DeviceListFragment) this.second;
                fragment.connectingDialog.close(false, false);
                fragment.setPageClickIntercepted(false);

                DeviceListFragment fragment2 = (DeviceListFragment) this.second;
                // Example: the first failure sees 0, toasts and leaves 1; a second failure sees 1
                // and stays silent.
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

    /** Declining the permission prompt does nothing. */
    @Override
    public final void onCancel() {
    }

    /** The permission prompt was confirmed: the permission is asked for, then the work goes on. */
    @Override
    public final void onConfirm() {
        // Kind 9 does nothing here, kind 15 serves the AI draw screen, and every other kind serves
        // the web screen.
        switch (this.kind) {
            case 9:
                // The picture selector's compression: see MultiTypeDispatcherLeftOut.java (left out).
                break;
            case 15:
                // Second is a MultiCallback whose target is the draw screen; the prompt is shown,
                // then write-storage permission is requested with a kind-12 CallbackAdapter
                // carrying this object and the chat item from first.
                AIDrawActivity drawActivity = (AIDrawActivity) ((MultiCallback) this.second).target;
                AIDrawActivity.showPermissionDialog(drawActivity, drawActivity.getString(R.string.storage_permission_write_prompt));

                AIDrawActivity drawActivity2 = (AIDrawActivity) ((MultiCallback) this.second).target;
                PermissionTask2 task2 = new TaskDispatcher(drawActivity2).permissionRequestFor("android.permission.WRITE_EXTERNAL_STORAGE");
                AIChatListItem chatItem = (AIChatListItem) this.first;
                task2.request(new app.camera2.CallbackAdapter(this, 12, chatItem));
                break;
            default:
                // Second is the WebActivity and first the URL; the hint dialog is filled and shown
                // only when not already added, so repeated confirms never show it twice, then the
                // permission request carries the URL in a kind-15 CallbackAdapter.
                WebActivity webActivity = (WebActivity) this.second;
                String message = webActivity.getString(R.string.storage_permission_write_prompt);
                PermissionDialog dialog = webActivity.backHandler;

                if (!dialog.isAdded()) {
                    dialog.title = webActivity.getString(R.string.permission_hint);
                    dialog.content = message;
                    String key2 = webActivity.tag;
                    dialog.showDialog(webActivity.fragmentManager(), key2);
                }

                WebActivity activity = (WebActivity) this.second;
                PermissionTask2 task3 = new TaskDispatcher(activity).permissionRequestFor("android.permission.WRITE_EXTERNAL_STORAGE");
                String url = (String) this.first;
                task3.request(new app.camera2.CallbackAdapter(this, 15, url));
                break;
        }
    }

    /** Kind 12: the song of this id, or null. */
    public final SongInfo getSong(String songId) {
        return getSongInfo(songId);
    }

    /** Kind 12: after the song map changed, the shuffled list is rebuilt from it. */
    public final void notifyChanged() {
        shuffleList();
    }

    /**
     * Kind 12 lookup: a null id fails requireNotNull, an empty id returns null without touching
     * the map, and an unknown id also yields null.
     */
    public final SongInfo getSongInfo(String songId) {
        StringUtils.requireNotNull(songId, "songId");

        if (songId.length() == 0) {
            return null;
        }

        SongInfo result = (SongInfo) ((LinkedHashMap) this.first).get(songId);
        return result != null ? result : null;
    }

    /**
     * Kind 2 has a ConstraintLayout in first; every other kind is cast as a LinearLayout, which
     * throws if first is anything else.
     */
    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 2:
                return (ConstraintLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    /**
     * Copies the map's values in insertion order into a new list, so shuffling the copy never
     * reorders the map.
     */
    public final ArrayList getValuesList() {
        ArrayList result = new ArrayList();
        Iterator it = ((LinkedHashMap) this.first).entrySet().iterator();
        while (it.hasNext()) {
            result.add(((Map.Entry) it.next()).getValue());
        }
        return result;
    }

    /**
     * Kind 19: reads the SharedPreferences in first, returning str2 when the key is absent.
     */
    public final String getStringPref(String str, String str2) {
        return ((SharedPreferences) this.first).getString(str, str2);
    }

    /** Kind 4: the connection to the device failed; the same as onError2. */
    public final void cancel() {
        onError2();
    }

    /**
     * Runs the whole onError2 path for this object's kind, so on a kind other than 4 it shows the
     * user-info failure dialog.
     */
    public final void onConnectFailed() {
        onError2();
    }

    /**
     * Kind 4: clears the connecting state as a failure does, opens device settings, then bumps
     * statusCode, so a later onError2 skips its toast, and sets retryCount to 1.
     */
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

    /**
     * Work-mode failure is only logged; the listener is never called, so a waiting caller gets no
     * result.
     */
    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        com.bumptech.glide.e_2.W("DeviceModelImpl", "setWorkMode onError " + baseError);
    }

    /**
     * Branches on the active device's b: 0 and any value other than 1 or 2 hide loading and show
     * the activation dialog; 1 starts a call with a kind-17 CallbackAdapter and leaves loading
     * shown; 2 hides loading, then toasts a log-in request when reporter.b is false or opens
     * AuthPayActivity otherwise.
     */
    @Override
    public final void onFail(int i10, String str) {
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
                // The same AIHomeActivity in second serves as the Context that starts the next
                // screen.
                Context context = (Context) this.second;
                if (!AnalyticsManager.reporter.b) {
                    com.bumptech.glide.e_2.w0(context, context.getString(R.string.please_log_in));
                } else {
                    Intent intent = new Intent(context, AuthPayActivity.class);
                    // Only device_mac gets a value, taken from c; the other three extras are put
                    // as explicit nulls.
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
    public final void onStart() {
    }

    /** putStringPref under the name some callers use. */
    public final void put(String key, String value) {
        putStringPref(key, value);
    }

    /**
     * Kind 19: writes through the Editor in second and applies at once, so the value is visible to
     * readers of these preferences immediately while the disk write happens asynchronously.
     */
    public final void putStringPref(String str, String str2) {
        ((SharedPreferences.Editor) this.second).putString(str, str2);
        ((SharedPreferences.Editor) this.second).apply();
    }

    /**
     * Kind 11: rounds to the nearest pixel, for example 12.5 becomes 13, then sets the same params
     * back so the view lays out again.
     */
    public final void setHeight(float newHeight) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.first;
        layoutParams.height = Math.round(newHeight);
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    /**
     * Mutates the shared params object, then sets it back on the view so the change takes effect.
     */
    public final void setLeftMargin(int leftMargin) {
        ((ViewGroup.MarginLayoutParams) this.first).leftMargin = leftMargin;
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    public final void setTopMargin(int topMargin) {
        ((ViewGroup.MarginLayoutParams) this.first).topMargin = topMargin;
        ((View) this.second).setLayoutParams((ViewGroup.MarginLayoutParams) this.first);
    }

    /**
     * Hides the loading state first, then has the home screen prepare the AI engine with the
     * StateCallback held in first.
     */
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

    /**
     * Kind 12: refills the list in second from the map's values and shuffles it in place; the
     * isEmpty check only skips a needless clear. Example: a map of a, b, c may give c, a, b while
     * the map keeps a, b, c.
     */
    public final void shuffleList() {
        if (!((List) this.second).isEmpty()) {
            ((List) this.second).clear();
        }
        ((List) this.second).addAll(getValuesList());
        Collections.shuffle((List) this.second);
    }
}
