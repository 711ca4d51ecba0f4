/*
 * Several roles of one dispatcher object, chosen by a kind number, read two untyped slots, payload
 * and extra, each in its own way. In kind 9, payload is a ChartConfig and extra a
 * MultiActionHandler whose soft reference leads to an activity, where a PermissionFragment is
 * shown under the tag "u". In kind 20, payload is the sentinel head of a circular doubly linked
 * list of LinkedEntry and extra a map from key to entry; together they group values by key, and
 * toStringKind20 prints that grouping. In kind 7, extra is a PickerViewModel that is either told
 * of a denial or asked to request the permissions held in payload.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r0_2;
import app.compat.PermissionCallback;
import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.core.ResultCallback;
import app.devices.DeviceListFragment;
import app.dialog.DialogListener;
import app.dialog2.ConfirmCallback;
import app.feedback.MediaCallback;
import app.feedback.UserInfoCallback;
import app.camera2.CallbackAdapter;
import app.ui.handlers.UserInfoListener;
import app.user.UserCallback;
import app.work.ChainTask;
import app.work.PermissionTask2;
import aichat.AudioRecordCallback;
import aichat.AudioRecordViewModel;
import ai.speech.SpeechListener;
import aibinding.AiUserInfoBinding;
import chart.ChartConfig;
import chart.ChartManager;
import chat.ChatItemBinding;
import collections.ListUtils;
import common.StringUtils;
import config.AppConfig;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.HttpResponseBody;
import logging.Logger;
import permission.PermissionFragment;
import permission.PickerViewModel;
import pool.LinkedEntry;
import pool.PoolKey;
import result.ResultListener;
import special.SpecialPermissions;
import stream.SourceInputStream;
import utils.AnalyticsManager;
import androidx.viewbinding.ViewBinding;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.base.BaseActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Members of TaskDispatcher that are a library's own internal code (its merged R8 roles) and call members the
 * served library lacks or hides. Moved here unchanged; this file stays out of the build.
 */
final class TaskDispatcherLeftOut {

    /**
     * Kind 9 initializer. The new ChartConfig goes through ChartManager's applyConfig first, and
     * only then are mode, multiSelect and preview set, so these three values replace whatever
     * applyConfig wrote.
     */
    public void TaskDispatcher(MultiActionHandler multiActionHandler) {
        this.kind = 9;
        this.extra = multiActionHandler;
        this.payload = new ChartConfig();
        ChartManager.getInstance().applyConfig((ChartConfig) this.payload);
        ChartConfig chartConfig = (ChartConfig) this.payload;
        chartConfig.mode = 1;
        chartConfig.multiSelect = false;
        chartConfig.preview = false;
    }

    public final void showFragment(ResultListener resultListener) {
        // When isFastClick() is true the call does nothing. Otherwise a cleared activity
        // reference, or an activity that is not a FragmentActivity, ends in a NullPointerException
        // rather than a silent return.
        if (!AppConfig.isFastClick()) {
            Activity activity = (Activity) ((SoftReference)((MultiActionHandler)this.extra).activityRef).get();
            if (activity != null) {
                ChartConfig chartConfig = (ChartConfig) this.payload;
                // The result listener and listenerSet are stored on the shared config before the
                // fragment is added.
                chartConfig.resultListener = resultListener;
                chartConfig.listenerSet = true;
                chartConfig.getClass();
                r0_2 fragmentManager = null;
                if (activity instanceof FragmentActivity) {
                    fragmentManager = ((FragmentActivity) activity).t();
                }
                if (fragmentManager != null) {
                    int requestCode = PermissionFragment.REQUEST_CODE;
                    // A fragment already found under tag "u" is passed to h on a new transaction,
                    // which is committed with d(true), before a fresh PermissionFragment is handed
                    // over under the same tag.
                    Fragment fragment = fragmentManager.D("u");
                    if (fragment != null) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.h(fragment);
                        transaction.d(true);
                    }
                    com.bumptech.glide.e_2.Z(fragmentManager, "u", new PermissionFragment());
                    return;
                }
                throw new NullPointerException("FragmentManager cannot be null");
            }
            throw new NullPointerException("Activity cannot be null");
        }
    }

    /**
     * Groups values by key and needs constructorKind20 to have run first. A new key gets a
     * LinkedEntry at the tail of the list and in the map; a known key only calls key.offer(). In
     * both cases the value is appended to that entry's list, so putting (k, a) and then (k, b)
     * leaves one entry for k with values [a, b].
     */
    public final void putEntry(PoolKey key, Object entry) {
        LinkedEntry linkedEntry = (LinkedEntry) ((Map) this.extra).get(key);
        if (linkedEntry == null) {
            LinkedEntry created = new LinkedEntry(key);
            // Unlink the new entry and append it just before the head of the circular list.
            LinkedEntry previous = created.prev;
            // These lines dereference created.prev and created.next, so they rely on the new
            // LinkedEntry having both links set when it is constructed.
            previous.next = created.next;
            created.next.prev = previous;
            LinkedEntry head = (LinkedEntry)
            this.payload;
            // Linking the entry just before head makes it the last one reached when walking next
            // from head, so keys are visited in the order they were first added.
            created.prev = head.prev;
            created.next = head;
            head.prev = created;
            created.prev.next = created;
            ((Map) this.extra).put(key, created);
            linkedEntry = created;
        } else {
            // For a key already present, neither the map nor the order of the list changes.
            key.offer();
        }
        // The value list is created on first use, so an entry whose values are still null is
        // counted as 0 in toStringKind20.
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(entry);
    }

    /**
     * Kind 20 setup: the sentinel head is a LinkedEntry with a null key, and extra becomes the map
     * from key to entry. It must run before putEntry or toStringKind20.
     */
    void constructorKind20() {
            this.payload = new LinkedEntry(null);
            this.extra = new HashMap();
    }

    /**
     * Kind 7 negative action: the refusal is forwarded to the PickerViewModel held in extra.
     */
    void onNegativeKind7() {
                PickerViewModel pickerViewModel = (PickerViewModel) this.extra;
                Object companion = PickerViewModel.COMPANION;
                pickerViewModel.onPermissionDenied();
                return;
    }

    /**
     * Kind 7 positive action: payload must hold the String[] of permissions that is passed to
     * startRequest.
     */
    void onPositiveKind7() {
                ((PickerViewModel) this.extra).startRequest((String[]) this.payload);
                return;
    }

    String toStringKind20() {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                // The walk starts at head.next and stops on coming back to head, writing
                // {key:count}, for each entry; an empty list skips the loop entirely.
                for (LinkedEntry current = ((LinkedEntry)this.payload).next; !current.equals((LinkedEntry)this.payload); current = current.next) {
                    hasEntries = true;
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                }
                if (hasEntries) {
                    // The trailing ", " is cut only when there were entries. Two keys give
                    // "GroupedLinkedMap( {a:2}, {b:0} )", and no keys give "GroupedLinkedMap(  )"
                    // with two spaces.
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
    }
}
