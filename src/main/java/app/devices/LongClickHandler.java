/*
 * Long-press listener shared by the device list and the web page screen, with the owner's type
 * fixed by kind. Kinds 0 and 1 treat the owner as a DeviceListFragment and ask it to confirm
 * deleting the selected device. They consume the press only when a MAC is selected. Any other kind
 * treats the owner as a WebActivity: a long press on an image logs its URL and saves the image
 * through SaveImageTask. On API 30 and below without write permission, it first shows the
 * activity's dialog asking for storage permission.
 */
package app.devices;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.belnovel.audio.R;
import com.selviro.ai.ui.WebActivity;

import java.util.HashMap;

import app.callback2.MultiTypeDispatcher;
import app.camera2.StringUtils;
import app.dialog2.CommonDialog;
import app.log.Logger;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.task.SaveImageTask;
import app.ui.handlers.DataEventHandler;
import databinding.WebBinding;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    /**
     * Typed as Object because the target class depends on kind; a kind paired with the wrong owner
     * fails with ClassCastException in onLongClick.
     */
    public final Object owner;

    public LongClickHandler(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        boolean handled = true;
        Object obj = this.owner;
        switch (kind) {
            case 0: {
                DeviceListFragment deviceListFragment = (DeviceListFragment) obj;
                int state = DeviceListFragment.INITIAL_STATE;
                deviceListFragment.getClass();
                HashMap deviceCache = DeviceManager.deviceCache;
                DeviceRepository.INSTANCE.getClass();
                if (!TextUtils.isEmpty(DeviceManager.getSelectedMac())) {
                    deviceListFragment.confirmDeleteDevice(DeviceManager.getSelectedMac());
                } else {
                    handled = false;
                }
                // Returning false when no device is selected leaves the long press unconsumed, so
                // the view's other handling can run.
                return handled;
            }
            case 1: {
                DeviceListFragment deviceListFragment2 = (DeviceListFragment) obj;
                int state = DeviceListFragment.INITIAL_STATE;
                deviceListFragment2.getClass();
                HashMap deviceCache = DeviceManager.deviceCache;
                DeviceRepository.INSTANCE.getClass();
                if (!TextUtils.isEmpty(DeviceManager.getSelectedMac())) {
                    deviceListFragment2.confirmDeleteDevice(DeviceManager.getSelectedMac());
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                WebActivity webActivity = (WebActivity) obj;
                WebView.HitTestResult hitTestResult = ((WebBinding) webActivity.binding).webView.getHitTestResult();
                // Only image hits (IMAGE_TYPE, SRC_IMAGE_ANCHOR_TYPE) are handled.
                if (hitTestResult.getType() != 5 && hitTestResult.getType() != 8) {
                    // Non-image hits are not consumed.
                    handled = false;
                } else {
                    // For image hits the extra is the image URL, which goes both to the dialog's
                    // listener and to the save task.
                    String extra = hitTestResult.getExtra();
                    String namePrefix = StringUtils.concat("url ", extra);
                    String tag = webActivity.tag;
                    Logger.log(tag, namePrefix);
                    int permissionState = com.bumptech.glide.d_2.d(webActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    boolean granted = false;
                    // A result of 0 counts as granted.
                    if (permissionState == 0) {
                        granted = true;
                    }
                    // The permission dialog appears only on API 30 and below. For example, on API
                    // 33 without the permission the code goes straight to SaveImageTask.
                    if (!granted && Build.VERSION.SDK_INT <= 30) {
                        String msg = webActivity.getString(R.string.storage_permission_write_prompt);
                        MultiTypeDispatcher listener = new MultiTypeDispatcher(webActivity, extra, 18);
                        CommonDialog dlg = webActivity.jsBridge;
                        // The activity reuses one dialog instance, so it is filled and shown only
                        // when not already added; a second long press while it is open changes
                        // nothing.
                        if (!dlg.isAdded()) {
                            dlg.iconRes = 0;
                            dlg.cancelVisible = true;
                            dlg.title = webActivity.getString(R.string.tip);
                            dlg.message = msg;
                            dlg.callback = listener;
                            dlg.m(webActivity.getSupportFragmentManager(), tag);
                        }
                    } else {
                        DataEventHandler callback = new DataEventHandler(6, webActivity);
                        // Executed with no parameters; the URL and the DataEventHandler callback
                        // travel through the constructor.
                        new SaveImageTask(webActivity, extra, callback).execute(new Void[0]);
                    }
                }
                return handled;
            }
        }
    }
}
