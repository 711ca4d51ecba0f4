/*
 * Handles long presses on rows of several lists, with a type code choosing the adapter class, the
 * item class and the action. Each branch reads the screen's listener from the adapter at press
 * time and returns false when none is set, so the press is not consumed. Otherwise it acts through
 * that listener's target: asking to delete a device, scanning an AI chat item's file after a
 * storage prompt where needed, or opening a delete-confirm dialog for an audio record.
 */
package app.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.callback2.MultiTypeDispatcher;
import app.device.ui.MultiCallback;
import app.dialog2.CommonDialog;
import app.devices.DeviceListObserver;
import app.feedback.CallbackAdapter;
import app.ui.binding.TaskDispatcher;

import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceListItem;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.RecordListActivity;

import drm.ToastUtils;

import java.io.File;


public final class ItemLongClickListener implements View.OnLongClickListener {

    // Selects which adapter/item pair this listener handles
    public final int type;

    public final ListAdapter adapter;

    public final Object item;

    public ItemLongClickListener(final ListAdapter adapter, final Object entity, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = entity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        int permissionGranted = 0;
        Object obj = this.item;
        ListAdapter listAdapter = this.adapter;
        boolean handled = true;
        switch (type) {
            case 0:
                final DeviceListAdapter deviceGridAdapter = (DeviceListAdapter) listAdapter;
                final DeviceListItem deviceListItem = (DeviceListItem) obj;
                final DeviceListObserver deviceListObserver = (DeviceListObserver) deviceGridAdapter.itemClickListener;
                if (deviceListObserver == null) {
                    handled = false;
                } else {
                    // A row with a null or empty MAC is consumed without asking to delete
                    // anything.
                    if (!TextUtils.isEmpty(deviceListItem.getMac())) {
                        deviceListObserver.owner.confirmDeleteDevice(deviceListItem.getMac());
                    }
                }
                return handled;
            case 1:
                final ConversationAdapter multiTypeAdapter = (ConversationAdapter) listAdapter;
                AIChatListItem listItem = (AIChatListItem) obj;
                final MultiCallback multiCallback = (MultiCallback) multiTypeAdapter.itemListener();
                if (multiCallback == null) {
                    handled = false;
                } else {
                    // permissionGranted becomes 1 only when d_2.d, given the activity and the
                    // write-storage permission name, returns 0.
                    if (com.bumptech.glide.d_2.d((AIDrawActivity) multiCallback.target, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        permissionGranted = 1;
                    }
                    // The prompt appears only on SDK 30 or lower. Above that the file is scanned
                    // even when permissionGranted is 0, so on SDK 33 a nonzero result still takes
                    // the else branch.
                    if (permissionGranted == 0 && Build.VERSION.SDK_INT <= 30) {
                        AIDrawActivity.showTipDialog((AIDrawActivity) multiCallback.target, ((AIDrawActivity) multiCallback.target).getString(R.string.storage_permission_write_prompt), new MultiTypeDispatcher(multiCallback, listItem, 15));
                    } else {
                        AIDrawActivity aIdrawActivity = (AIDrawActivity) multiCallback.target;
                        ToastUtils.scanFile(aIdrawActivity, new File(listItem.getFilePath()));
                        com.bumptech.glide.e_2.w0((AIDrawActivity) multiCallback.target, ((AIDrawActivity) multiCallback.target).getString(R.string.image_save_success_tip));
                    }
                }
                return handled;
            case 2:
                final ConversationAdapter multiTypeAdapter2 = (ConversationAdapter) listAdapter;
                final AudioRecordListItem audioRecordListItem = (AudioRecordListItem) obj;
                final CallbackAdapter callbackAdapter = (CallbackAdapter) multiTypeAdapter2.itemListener();
                if (callbackAdapter == null) {
                    handled = false;
                } else {
                    final RecordListActivity recordListActivity = (RecordListActivity) callbackAdapter.target;
                    final CommonDialog commonDialog = recordListActivity.tipDialog;
                    // The dialog is configured and shown only when not already added, so a second
                    // long press while it is open does nothing and the fragment is never shown
                    // twice.
                    if (!commonDialog.isAdded()) {
                        commonDialog.title = recordListActivity.getString(R.string.tip);
                        commonDialog.cancelVisible = true;
                        commonDialog.message = recordListActivity.getString(R.string.delete_confirm_tip);
                        // Fields are set before show, so the dialog opens with this record's
                        // message and callback.
                        commonDialog.callback = new TaskDispatcher(recordListActivity, audioRecordListItem, 15);
                        commonDialog.show(recordListActivity.getSupportFragmentManager(), recordListActivity.tipTag);
                    }
                }
                return handled;
            default:
                // Type 3, used by the AI device list, lands here. It never consumes the click.
                return false;
        }
    }
}
