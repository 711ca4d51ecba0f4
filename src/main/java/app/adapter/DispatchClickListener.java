/*
 * Routes one View click to one of 25 numbered handlers or a default branch, chosen by an integer
 * kind fixed at construction, for device lists, product and language rows, pickers and settings
 * dialogs. Each instance pairs a host object (an adapter, dialog or activity) with a payload such
 * as the clicked list item or a view holder, and onClick casts both to the types that kind
 * expects. Most adapter kinds fetch the adapter's item listener, do nothing when it is null, and
 * otherwise reach the owning activity, fragment or dialog through it. Dialog kinds dismiss their
 * dialog first and then forward the picked value to the dialog's callback, if one is set. A kind
 * paired with the wrong target or payload type fails with ClassCastException on click.
 */
package app.adapter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.s3_2;
import androidx.appcompat.widget.u_2;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.data.DeviceListItem;
import com.belnovel.audio.data.response.MusicData;
import com.belnovel.audio.data.response.ProductInfo;
import com.belnovel.audio.data.response.QuestionData;
import com.belnovel.audio.data.response.VideoData;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.DeviceSelectActivity;
import com.belnovel.audio.ui.device.KeyFunctionActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.belnovel.audio.viewmodel.WhiteNoiseViewModel$StopMusicWorker;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.CountryCodeAndPhoneCode;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpListActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import app.callback.EventRouter;
import app.callback2.MultiTypeDispatcher;
import listener.LanguageSelectListener;
import app.chat.adapter.CountryCodeAdapter;
import app.config.AppConfig;
import app.core.AppState;
import app.core.AppStateHolder;
import app.core.RecordDaoProvider;
import databinding.ActivityFreeTalkBinding;
import databinding.ActivityConvTranslationBinding;
import databinding.ActivityMachineTranslationBinding;
import app.binding.SettingsBinding;
import app.binding.SimulInterpBinding;
import databinding.VoiceTranslationBinding;
import app.device.ui.DeviceAddHolder;
import app.device.ui.DeviceAddObserver;
import app.device.ui.DeviceSelectObserver;
import app.device.ui.MultiCallback;
import app.device.ui.VideoListObserver;
import app.devices.DeviceListFragment;
import app.devices.HomeFragment;
import app.devices.HomeObserver;
import app.devices.MusicDataObserver;
import app.devices.WhiteNoiseFragment;
import app.dialog.CaptchaHelper;
import app.dialog.DeviceFindDialog;
import app.dialog.EqDialogCallback;
import app.dialog.EqNameDialog;
import app.dialog.NicknameEditor;
import app.dialog.OptionPickerDialog;
import app.dialog.TimePickerDialog;
import app.dialog.WhiteNoiseDialog;
import app.dialog2.CountryCodePickerDialog;
import app.dialog2.DeviceSelectDialog;
import app.dialog2.DialogCallback;
import app.dialog2.EditCallback;
import app.dialog2.EditDialog;
import app.dialog2.LanguageSelectDialog;
import app.dialog2.OptionPickerDialogFragment;
import app.dialog2.TextCallback;
import app.feedback.AvatarUploadCallback;
import app.feedback.CallbackAdapter;
import app.guide.InstructionNavigator;
import app.helper.LinearItemBinding;
import app.holder.ChatItemBinding;
import app.json.JsonConverter;
import earbud.ClickType;
import earbud.EarSide;
import earbud.KeyFunction;
import app.language.Direction;
import app.language.LanguageCatalog;
import app.language.RecordPaths;
import app.log.Logger;
import app.manager.DeviceManager;
import dao.ObserverRegistry;
import app.permission.PermissionConstants;
import adapter.ProductInfoAdapter;
import binding.DialogPickerBinding;
import product.FeedbackSource;
import app.device.DeviceScanModelImpl;
import app.ui.binding.MultiActionHandler;
import app.ui.handlers.AuthDeviceListObserver;
import app.ui.handlers.DataEventHandler;
import app.ui.handlers.DeviceChangeListener;
import app.ui.handlers.SettingsDialogListener;
import app.common.SyncTask;
import app.ui.handlers.SimulInterpListObserver;
import app.user.RcspViewModel;
import app.user.UiViewModel;
import app.user.UserEditCallback;
import app.user.UserViewModel;
import app.user.WhiteNoiseViewModel;
import app.util.NavigationUtils;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import drm.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DispatchClickListener implements View.OnClickListener {

    // 点击事件的宿主对象（适配器、对话框或页面）
    public final Object target;
    /**
     * Clicked item or view holder handed to the branch; its runtime type must match what that kind
     * casts it to, for example a DeviceListItem for kinds 0 to 2.
     */
    public final Object payload;
    // 按 kind 分派到对应的点击处理
    public final int kind;

    /**
     * Stores the three values unchanged and checks nothing, so a bad combination only shows up at
     * click time; any kind outside 0 to 24 runs the default settings-picker branch.
     */
    public DispatchClickListener(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        // Adapter branches read their listener at click time rather than at construction, so a
        // listener set or cleared on the adapter after the row was bound still takes effect.
        switch (this.kind) {
            case 0: {
                // Device list row: a row with a MAC connects to that device, a row without one
                // acts as the add-device entry; both paths go through the DeviceListFragment held
                // by the adapter's MultiCallback.
                final DeviceListAdapter adapter = (DeviceListAdapter) this.target;
                final DeviceListItem listItem = (DeviceListItem) this.payload;
                final MultiCallback callback = (MultiCallback) adapter.itemListener();
                if (callback != null) {
                    if (!TextUtils.isEmpty(listItem.getMac())) {
                        final DeviceListFragment fragment = (DeviceListFragment) callback.target;
                        final String mac = listItem.getMac();
                        final BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        // A null default adapter, meaning no Bluetooth hardware, is treated like a
                        // disabled one: the tip is shown and no connection is attempted.
                        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                            fragment.showBluetoothDisabledTip();
                        } else {
                            fragment.connectDevice(0, mac);
                        }
                        return;
                    }
                    final DeviceListFragment fragment2 = (DeviceListFragment) callback.target;
                    fragment2.onAddDeviceClick();
                }
                return;
            }
            case 1: {
                // Scanned-device row on the add screen: shows the activity's deviceList dialog,
                // then looks up the scan result for the tapped MAC and connects through one of two
                // stacks chosen by the product type.
                final ConversationAdapter multiTypeAdapter = (ConversationAdapter) this.target;
                final DeviceListItem listItem = (DeviceListItem) this.payload;
                final DeviceAddObserver observer = (DeviceAddObserver) multiTypeAdapter.itemListener();
                if (observer != null) {
                    final DeviceAddActivity activity = observer.activity;
                    final CaptchaHelper deviceList = activity.deviceList;
                    // The isAdded guard keeps the same dialog fragment from being shown a second
                    // time while it is already attached, for example on a quick double tap.
                    if (!deviceList.isAdded()) {
                        deviceList.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                    final String mac2 = listItem.getMac();
                    final RcspViewModel viewModel = activity.viewModel;
                    // The holder is built before the MAC is validated; it is only stored in
                    // pendingConnections when the device passes every check below.
                    final DeviceAddHolder deviceAddHolder = new DeviceAddHolder(activity, mac2);
                    final DeviceScanModelImpl rcspCallbackHolder = viewModel.rcspCallbackHolder;
                    // An invalid MAC skips the lookup entirely: the dialog is dismissed and a
                    // connect-failure toast is shown instead.
                    if (NavigationUtils.isValidMac(mac2)) {
                        // Only devices recorded in the scan model's foundDevices can be connected;
                        // an unknown MAC returns silently and leaves the dialog that was just
                        // shown on screen.
                        final DeviceInfo deviceInfo = (DeviceInfo) rcspCallbackHolder.foundDevices.get(mac2);
                        if (deviceInfo != null) {
                            final FeedbackSource fromProductId = FeedbackSource.fromProductId(deviceInfo.getProductId());
                            // A product id with no matching FeedbackSource also ends the click
                            // silently, with the dialog still showing.
                            if (fromProductId == null) {
                                return;
                            }
                            // A productFilter of 0 accepts every product; otherwise the pid must
                            // match exactly, so a filter of 5 accepts pid 5 and silently ignores
                            // pid 7.
                            if (rcspCallbackHolder.productFilter == 0 || rcspCallbackHolder.productFilter == fromProductId.getPid()) {
                                // Scan configuration is reset and the holder stored under the MAC
                                // before either connect call, so the pending entry already exists
                                // when the connection starts.
                                rcspCallbackHolder.scanConfig.reset();
                                final HashMap pendingConnections = rcspCallbackHolder.pendingConnections;
                                pendingConnections.put(mac2, deviceAddHolder);
                                // Type 2 products connect through DeviceManager; every other type
                                // goes through the RCSP controller.
                                if (fromProductId.getType() == 2) {
                                    pendingConnections.put(mac2, deviceAddHolder);
                                    final HashMap connectionMap = DeviceManager.connectionMap;
                                    final BluetoothDevice resolveDevice = NavigationUtils.resolveDevice(mac2);
                                    DeviceManager.INSTANCE.connect(resolveDevice);
                                } else {
                                    final RCSPController instance2 = RCSPController.getInstance();
                                    final BluetoothDevice usingDevice = instance2.getUsingDevice();
                                    // A device already in use with a different address is
                                    // disconnected first; re-tapping the device in use skips the
                                    // disconnect. The address comparison is exact and
                                    // case-sensitive.
                                    if (usingDevice != null && !usingDevice.getAddress().equals(mac2)) {
                                        instance2.disconnectDevice(usingDevice);
                                    }
                                    final BluetoothDevice resolveDevice2 = NavigationUtils.resolveDevice(mac2);
                                    RCSPController.getInstance().connectDevice(resolveDevice2);
                                }
                            }
                        }
                    } else {
                        // Dismissing on a destroyed activity is skipped; the toast still uses the
                        // activity as its context.
                        if (!activity.isDestroyed()) {
                            activity.deviceList.dismiss();
                        }
                        ToastUtils.showToast(activity, activity.getString(R.string.device_connect_fail));
                    }
                }
                return;
            }
            case 2: {
                // Device picker: returns the tapped MAC to the caller under the extra mac_info
                // with result code -1, which is Activity.RESULT_OK, and closes the picker. The MAC
                // is passed as-is, even when null or empty.
                final DeviceListAdapter adapter2 = (DeviceListAdapter) this.target;
                final DeviceListItem item = (DeviceListItem) this.payload;
                final DeviceSelectObserver observer2 = (DeviceSelectObserver) adapter2.itemListener();
                if (observer2 != null) {
                    final int defaultValue = DeviceSelectActivity.DEFAULT_VALUE;
                    final String mac5 = item.getMac();
                    final Activity activity2 = observer2.activity;
                    final Intent intent = new Intent();
                    intent.putExtra("mac_info", mac5);
                    activity2.setResult(-1, intent);
                    activity2.finish();
                }
                return;
            }
            case 3: {
                // Question row: passes the QuestionData to the adapter's OnQuestionClickListener
                // when one is set.
                final ConversationAdapter multiTypeAdapter2 = (ConversationAdapter) this.target;
                final QuestionData questionData = (QuestionData) this.payload;
                final OnQuestionClickListener listener = (OnQuestionClickListener) multiTypeAdapter2.itemListener();
                if (listener != null) {
                    listener.onQuestionClick(questionData);
                    return;
                }
                return;
            }
            // Kinds 4, 21 and 23 do the same thing: the clicked item and view are not used, and
            // no screen sets a listener on these adapters, so the click does nothing.
            case 4: {
                return;
            }
            case 5: {
                // Product row on the home screen: opens the instructions for the product by name
                // and instructions page, using the context of the HomeObserver's owner;
                // requireContext throws if that fragment is not attached.
                final ConversationAdapter multiTypeAdapter3 = (ConversationAdapter) this.target;
                final ProductInfo productInfo = (ProductInfo) this.payload;
                final HomeObserver observer3 = (HomeObserver) multiTypeAdapter3.itemListener();
                if (observer3 != null) {
                    final int defaultType = HomeFragment.defaultType;
                    InstructionNavigator.openInstructions(observer3.owner.requireContext(), productInfo.getName(), productInfo.getInstructionsPage());
                    return;
                }
                return;
            }
            case 6: {
                // Product picker: marks the tapped product as selected, then walks a chain of
                // preconditions (Bluetooth on, GPS provider on, scan permissions granted) and only
                // when all pass opens DeviceAddActivity filtered to that product. The first
                // failing check shows the shared DeviceFindDialog and stops.
                final ProductInfoAdapter eqViewModel = (ProductInfoAdapter) this.target;
                final FeedbackSource fromName = (FeedbackSource) this.payload;
                final com.jieli.bluetooth.impl.c_2 callbackHolder = (com.jieli.bluetooth.impl.c_2) eqViewModel.callback;
                if (callbackHolder != null) {
                    final ProductInfoListActivity productInfoListActivity = (ProductInfoListActivity) callbackHolder.b;
                    final ProductInfoAdapter adapter3 = productInfoListActivity.adapter;
                    // The adapter's pid is set and the list refreshed before any check, so the
                    // selected product changes even when the click ends at a dialog.
                    adapter3.pid = fromName.getPid();
                    adapter3.notifyDataSetChanged();
                    final BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
                    final boolean b = defaultAdapter2 != null && defaultAdapter2.isEnabled();
                    final String tag = productInfoListActivity.tag;
                    final DeviceFindDialog listAdapter = productInfoListActivity.listAdapter;
                    if (!b) {
                        // If the dialog is already attached, the branch falls through to the final
                        // return without showing anything new; the same holds for the location and
                        // permission branches.
                        if (!listAdapter.isAdded()) {
                            listAdapter.type = 0;
                            listAdapter.cancelable = true;
                            listAdapter.title = productInfoListActivity.getString(R.string.please_open_bluetooth);
                            listAdapter.message = productInfoListActivity.getString(R.string.open_bluetooth_tip);
                            // Each dialog branch installs its own title, message and callback on
                            // the one shared dialog, replacing whatever a previous branch set.
                            listAdapter.callback = new EventRouter(28, productInfoListActivity);
                            listAdapter.show(productInfoListActivity.getSupportFragmentManager(), tag);
                            return;
                        }
                    } else if (!((LocationManager) productInfoListActivity.getSystemService("location")).isProviderEnabled("gps")) {
                        if (!listAdapter.isAdded()) {
                            listAdapter.type = 0;
                            listAdapter.cancelable = true;
                            listAdapter.title = productInfoListActivity.getString(R.string.location_disable);
                            listAdapter.message = productInfoListActivity.getString(R.string.location_open_tip);
                            listAdapter.callback = new MultiCallback(2, productInfoListActivity);
                            listAdapter.show(productInfoListActivity.getSupportFragmentManager(), tag);
                            return;
                        }
                    } else {
                        final HashSet set = new HashSet();
                        String[] new_PERMISSIONS;
                        // API levels above 30, that is Android 12 and later, check
                        // NEW_PERMISSIONS; older levels check OLD_PERMISSIONS.
                        if (Build.VERSION.SDK_INT > 30) {
                            new_PERMISSIONS = PermissionConstants.NEW_PERMISSIONS;
                        } else {
                            new_PERMISSIONS = PermissionConstants.OLD_PERMISSIONS;
                        }
                        // Each permission is checked on its own so only the missing ones are
                        // collected; the HashSet drops duplicates but does not keep the array's
                        // order.
                        for (int length = new_PERMISSIONS.length, i = 0; i < length; ++i) {
                            final String s = new_PERMISSIONS[i];
                            if (!ChatItemBinding.hasPermissions(productInfoListActivity, new String[]{s})) {
                                set.add(s);
                            }
                        }
                        final String[] array = (String[]) set.toArray(new String[0]);
                        // Example: with two listed permissions missing the array has length 2, and
                        // the tips dialog is shown with a LinearItemBinding carrying those two
                        // names and the product; with none missing the add screen opens directly.
                        if (array.length > 0) {
                            final String string = productInfoListActivity.getString(R.string.scanning_permission_prompt);
                            final LinearItemBinding linearItemBinding = new LinearItemBinding(productInfoListActivity, array, fromName, 10);
                            if (!listAdapter.isAdded()) {
                                listAdapter.title = productInfoListActivity.getString(R.string.tips);
                                listAdapter.cancelable = true;
                                listAdapter.message = string;
                                listAdapter.callback = linearItemBinding;
                                listAdapter.show(productInfoListActivity.getSupportFragmentManager(), tag);
                                return;
                            }
                        } else {
                            // The product pid goes to DeviceAddActivity as the int extra
                            // filter_pid, and its result returns to this activity with request
                            // code 1.
                            final int pid = fromName.getPid();
                            final Intent intent2 = new Intent(productInfoListActivity, DeviceAddActivity.class);
                            intent2.putExtra("filter_pid", pid);
                            productInfoListActivity.startActivityForResult(intent2, 1);
                        }
                    }
                    return;
                }
                return;
            }
            case 7: {
                // Video row: asks the system to view the item's file path as video/mp4 through an
                // implicit ACTION_VIEW intent started from the observer's activity.
                final ConversationAdapter multiTypeAdapter4 = (ConversationAdapter) this.target;
                final VideoData videoData = (VideoData) this.payload;
                final VideoListObserver observer4 = (VideoListObserver) multiTypeAdapter4.itemListener();
                if (observer4 != null) {
                    final Context context = observer4.activity;
                    final String filePath = videoData.getFilePath();
                    final Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setDataAndType(Uri.parse(filePath), "video/mp4");
                    context.startActivity(intent3);
                    return;
                }
                return;
            }
            case 8: {
                // White-noise track row: closes the picker dialog, then, when the dialog has its
                // own callback, stores the track, publishes it to the fragment's view model and
                // starts playback, in that order.
                final ConversationAdapter multiTypeAdapter5 = (ConversationAdapter) this.target;
                final MusicData musicData = (MusicData) this.payload;
                final com.jieli.bluetooth.impl.c_2 dialogListener = (com.jieli.bluetooth.impl.c_2) multiTypeAdapter5.itemListener();
                if (dialogListener != null) {
                    final WhiteNoiseDialog withData = (WhiteNoiseDialog) dialogListener.b;
                    final int default1 = WhiteNoiseDialog.DEFAULT;
                    withData.dismiss();
                    final com.jieli.bluetooth.impl.c_2 focusListener = withData.callback;
                    if (focusListener != null) {
                        final WhiteNoiseFragment fragment2 = (WhiteNoiseFragment) focusListener.b;
                        final WhiteNoiseViewModel viewModel2 = fragment2.viewModel;
                        // The track is saved as JSON under current_white_noise before the live
                        // data update and the play call, so the stored choice already matches the
                        // track about to play.
                        MultiActionHandler.getInstance().putStringPref("current_white_noise", JsonConverter.converter.toJson(musicData));
                        viewModel2.musicLiveData.setValue(musicData);
                        fragment2.viewModel.play();
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                // Key-function picker: applies the chosen function for the ear side and click type
                // the activity was opened with, then closes the activity.
                final KeyFunctionActivity keyFunctionActivity = (KeyFunctionActivity) this.target;
                final KeyFunction keyBinding = (KeyFunction) this.payload;
                final UiViewModel viewModel3 = keyFunctionActivity.viewModel;
                final EarSide device = keyFunctionActivity.deviceSide;
                final ClickType action3 = keyFunctionActivity.uiAction;
                viewModel3.uiManager.dispatch(device, action3, keyBinding);
                keyFunctionActivity.finish();
                return;
            }
            case 10: {
                // Date picker dialog: dismisses, then, when a callback is set, sends the selected
                // date to the server through the user view model.
                final NicknameEditor withDate = (NicknameEditor) this.target;
                final u_2 widgetHolder = (u_2) this.payload;
                final int default_VALUE = NicknameEditor.DEFAULT_VALUE;
                withDate.dismiss();
                final AvatarUploadCallback listener2 = withDate.callback;
                if (listener2 != null) {
                    final int selectedYear = ((DateWheelLayout) widgetHolder.c).getSelectedYear();
                    final int selectedMonth = ((DateWheelLayout) widgetHolder.c).getSelectedMonth();
                    final int selectedDay = ((DateWheelLayout) widgetHolder.c).getSelectedDay();
                    // The date is joined with dots and no zero padding, so month 3 and day 7 end
                    // the string with .3.7 rather than .03.07.
                    final StringBuilder sb = new StringBuilder();
                    sb.append(selectedYear);
                    sb.append(".");
                    sb.append(selectedMonth);
                    sb.append(".");
                    sb.append(selectedDay);
                    final UserViewModel userViewModel = listener2.activity.viewModel;
                    final String string2 = sb.toString();
                    // The request runs asynchronously through enqueue; the date string and the
                    // builder travel with the callbacks, so the result is handled after onClick
                    // has returned.
                    userViewModel.api.createCall(string2).enqueue(new UserEditCallback(new MultiActionHandler(listener2, 5, sb), string2, 4));
                    return;
                }
                return;
            }
            case 11: {
                // Text-input dialog: dismisses first, then forwards the typed text to the callback
                // unless it is empty and an emptyMessage is configured, in which case only that
                // message is toasted.
                final EqNameDialog eqNameDialog = (EqNameDialog) this.target;
                final android.support.v4.media.l_2 editBinding = (android.support.v4.media.l_2) this.payload;
                final int default_VALUE2 = EqNameDialog.DEFAULT_VALUE;
                eqNameDialog.dismiss();
                if (eqNameDialog.callback != null) {
                    // Example: blank text with emptyMessage set gives the toast; blank text with
                    // emptyMessage null or empty forwards an empty string; any non-empty text is
                    // forwarded as typed, without trimming.
                    if (!TextUtils.isEmpty(((EditText) editBinding.e).getText().toString()) || TextUtils.isEmpty(eqNameDialog.emptyMessage)) {
                        eqNameDialog.callback.onInput(((EditText) editBinding.e).getText().toString());
                        return;
                    }
                    ToastUtils.showToast(eqNameDialog.getContext(), eqNameDialog.emptyMessage);
                }
                return;
            }
            case 12: {
                // Option dialog: dismisses and reports the wheel's current position together with
                // its current item, cast to String, to the listener.
                final OptionPickerDialog optionPickerDialog = (OptionPickerDialog) this.target;
                final s3_2 wheelHolder = (s3_2) this.payload;
                final int defaultValue2 = OptionPickerDialog.DEFAULT;
                optionPickerDialog.dismiss();
                final EqDialogCallback listener3 = optionPickerDialog.listener;
                if (listener3 != null) {
                    listener3.onSelected(((OptionWheelLayout) wheelHolder.h).getWheelView().getCurrentPosition(), (String) ((OptionWheelLayout) wheelHolder.h).getWheelView().getCurrentItem());
                    return;
                }
                return;
            }
            case 13: {
                // Timer picker: dismisses, then schedules a one-shot WorkManager job running the
                // stop-music worker after the chosen hours and minutes.
                final TimePickerDialog timePickerDialog = (TimePickerDialog) this.target;
                final DialogPickerBinding dialogPickerBinding = (DialogPickerBinding) this.payload;
                final int default2 = TimePickerDialog.DEFAULT;
                timePickerDialog.dismiss();
                final MusicDataObserver listener4 = timePickerDialog.callback;
                if (listener4 != null) {
                    final int selectedHour = ((TimeWheelLayout) dialogPickerBinding.timeWheel).getSelectedHour();
                    final int selectedMinute = ((TimeWheelLayout) dialogPickerBinding.timeWheel).getSelectedMinute();
                    ((TimeWheelLayout) dialogPickerBinding.timeWheel).getSelectedSecond();
                    // 定时停止白噪音：按所选时长延迟执行
                    final OneTimeWorkRequest.Builder oneTimeRequestBuilder = new OneTimeWorkRequest.Builder(WhiteNoiseViewModel$StopMusicWorker.class);
                    final TimeUnit unit = TimeUnit.MINUTES;
                    // Hours and minutes become total minutes, then milliseconds: 1 h 30 min gives
                    // 90 min and 5,400,000 ms, and 0 h 0 min gives a delay of 0 ms.
                    final long initialDelay = unit.toMillis(selectedHour * 60 + selectedMinute);
                    oneTimeRequestBuilder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
                    // The bound check compares the delay with the room left between the current
                    // time and Long.MAX_VALUE; the exception propagates out of onClick after the
                    // dialog is already dismissed.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= initialDelay) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                    }
                    final OneTimeWorkRequest request = oneTimeRequestBuilder.build();
                    // The request is enqueued with the application context held by ToastUtils, so
                    // scheduling does not depend on the dialog that was just dismissed.
                    WorkManager.getInstance(ToastUtils.appContext).enqueue(Collections.singletonList(request));
                    return;
                }
                return;
            }
            case 14: {
                // The banner library's own item click: see DispatchClickListenerLeftOut.java (left out).
                return;
            }
            case 15: {
                // Recording row: opens RecordSummaryActivity with the record id as a long extra
                // named id.
                final ConversationAdapter multiTypeAdapter6 = (ConversationAdapter) this.target;
                final AudioRecordListItem audioRecordListItem = (AudioRecordListItem) this.payload;
                final CallbackAdapter callbackAdapter = (CallbackAdapter) multiTypeAdapter6.itemListener();
                if (callbackAdapter != null) {
                    final Context context2 = (RecordListActivity) callbackAdapter.target;
                    final long id = audioRecordListItem.getId();
                    final int defaultIndex2 = RecordListActivity.DEFAULT_INDEX;
                    final Intent intent4 = new Intent(context2, RecordSummaryActivity.class);
                    intent4.putExtra("id", id);
                    context2.startActivity(intent4);
                    return;
                }
                return;
            }
            case 16: {
                // Authorized-device row: a permanently activated device passes the context and the
                // device_permanent_activation text to another call and stops; any other opens
                // AuthPayActivity with name, mac, bid and pid extras.
                final ConversationAdapter multiTypeAdapter7 = (ConversationAdapter) this.target;
                final AuthDeviceInfoListItem authDeviceInfoListItem = (AuthDeviceInfoListItem) this.payload;
                final AuthDeviceListObserver observer5 = (AuthDeviceListObserver) multiTypeAdapter7.itemListener();
                if (observer5 != null) {
                    final int defaultIndex3 = AuthDeviceListActivity.DEFAULT_INDEX;
                    final Context context3 = observer5.activity;
                    if (authDeviceInfoListItem.isPermanent()) {
                        com.bumptech.glide.e_2.w0(context3, context3.getString(R.string.device_permanent_activation));
                        return;
                    }
                    final Intent intent5 = new Intent(context3, AuthPayActivity.class);
                    intent5.putExtra("device_name", authDeviceInfoListItem.getName());
                    intent5.putExtra("device_mac", authDeviceInfoListItem.getMac());
                    intent5.putExtra("device_bid", authDeviceInfoListItem.getBid());
                    intent5.putExtra("device_pid", authDeviceInfoListItem.getPid());
                    context3.startActivity(intent5);
                    return;
                }
                return;
            }
            case 17: {
                // Country-code row: reaches the picker dialog through the adapter's selector,
                // dismisses it and hands only the phone code string to the text listener.
                final CountryCodeAdapter adapter4 = (CountryCodeAdapter) this.target;
                final CountryCodeAndPhoneCode item2 = (CountryCodeAndPhoneCode) this.payload;
                final DataEventHandler dataEventHandler = adapter4.countryCodeSelector;
                if (dataEventHandler != null) {
                    final CountryCodePickerDialog countryCodePickerDialog = (CountryCodePickerDialog) dataEventHandler.target;
                    final int zero = CountryCodePickerDialog.ZERO;
                    countryCodePickerDialog.dismiss();
                    final TextCallback listener5 = countryCodePickerDialog.listener;
                    if (listener5 != null) {
                        listener5.onText(item2.getPhoneCode());
                    }
                    return;
                }
                return;
            }
            case 18: {
                // Device row in the select dialog: dismisses, and when the dialog has a listener,
                // makes the tapped device the current device in RecordDaoProvider's registry and
                // notifies its change listeners.
                final DeviceListAdapter adapter5 = (DeviceListAdapter) this.target;
                final com.selviro.ai.data.DeviceListItem recordItem = (com.selviro.ai.data.DeviceListItem) this.payload;
                final DataEventHandler holder3 = (DataEventHandler) adapter5.itemListener();
                if (holder3 != null) {
                    final DeviceSelectDialog dialog = (DeviceSelectDialog) holder3.target;
                    final int default_CODE = DeviceSelectDialog.DEFAULT_CODE;
                    dialog.dismiss();
                    if (dialog.listener != null) {
                        // A fresh DeviceInfo is built rather than reusing the row object, copying
                        // only the MAC, name and connected flag.
                        final com.selviro.ai.data.DeviceInfo a2 = new com.selviro.ai.data.DeviceInfo();
                        a2.setMac(recordItem.getMac());
                        a2.setDeviceName(recordItem.getDeviceName());
                        a2.setConnected(recordItem.isConnected());
                        final ObserverRegistry deviceManager = RecordDaoProvider.dao;
                        // The MAC is saved in AppConfig before the in-memory current and last
                        // device are replaced and listeners run.
                        AppConfig.INSTANCE.saveDeviceMac(a2.getMac());
                        a2.getMac();
                        // Both fields end up referring to the same DeviceInfo instance.
                        deviceManager.currentDevice = deviceManager.lastDeviceInfo = a2;
                        Logger.log("DeviceManager", "notifyCurrentDeviceChange = " + a2);
                        // Listeners are called in list order on the click thread; the cast
                        // requires every registered object to be a DeviceChangeListener.
                        for (final Object changeListener : deviceManager.listeners) {
                            ((DeviceChangeListener) changeListener).onDeviceChanged(a2);
                        }
                        return;
                    }
                }
                return;
            }
            case 19: {
                final ConversationAdapter multiTypeAdapter8 = (ConversationAdapter) this.target;
                // Language row in the select dialog: records the tapped item as selected and
                // rebuilds the dialog's list with only the matching language flagged.
                final LanguageListItem languageListItem2 = (LanguageListItem) this.payload;
                final DataEventHandler dataEventHandler2 = (DataEventHandler) multiTypeAdapter8.itemListener();
                if (dataEventHandler2 != null) {
                    final LanguageSelectDialog languageSelectDialog = (LanguageSelectDialog) dataEventHandler2.target;
                    if (languageSelectDialog.listener != null) {
                        languageSelectDialog.selected = languageListItem2;
                        final List languages = languageSelectDialog.languages;
                        // With no languages loaded, only the selected field changes and the list
                        // is not refreshed.
                        if (languages == null || languages.isEmpty()) {
                            return;
                        }
                        // The copy is a new list holding the same item objects, so setIsSelect
                        // also changes the items in the dialog's own list; the adapter is given
                        // the new list instance.
                        final ArrayList<LanguageListItem> list = new ArrayList<>(languageSelectDialog.languages);
                        for (final LanguageListItem languageListItem3 : list) {
                            // Matching is by language code, so tapping an item with code en flags
                            // every row whose code is en and clears all others.
                            if (languageListItem3.getLang().equals(languageListItem2.getLang())) {
                                languageListItem3.setIsSelect(true);
                            } else {
                                languageListItem3.setIsSelect(false);
                            }
                        }
                        languageSelectDialog.adapter.setData(list);
                        return;
                    }
                }
                return;
            }
            case 20: {
                final ConversationAdapter multiTypeAdapter9 = (ConversationAdapter) this.target;
                // Language popup row for translation screens: the listener's mode picks the screen
                // and its direction picks input or output; each branch closes the popup, updates
                // the language field and label, then saves both languages to preferences.
                final LanguageListItem languageListItem4 = (LanguageListItem) this.payload;
                final LanguageSelectListener chatLanguageHolder = (LanguageSelectListener) multiTypeAdapter9.itemListener();
                if (chatLanguageHolder != null) {
                    final LanguageSelectListener actionHolder = chatLanguageHolder;
                    // Direction is compared by identity with SRC; any other value is handled as
                    // the output side.
                    final Direction src = Direction.SRC;
                    final int mode = actionHolder.mode;
                    final Object direction = actionHolder.direction;
                    final Object window = actionHolder.window;
                    final Object activity3 = actionHolder.activity;
                    // Modes 4 to 7 name specific activities; every other mode value falls to the
                    // voice-translation branch, whose cast then requires a
                    // VoiceTranslationActivity.
                    switch (mode) {
                        case 4: {
                            final ConvTranslationActivity convTranslationActivity = (ConvTranslationActivity) activity3;
                            final PopupWindow popupWindow = (PopupWindow) window;
                            final Direction direction2 = (Direction) direction;
                            final int defaultIndex4 = ConvTranslationActivity.DEFAULT_INDEX;
                            popupWindow.dismiss();
                            final String lang = languageListItem4.getLang();
                            // The conversation screen shows each language in two text views, so
                            // both views on the chosen side are refreshed.
                            if (direction2 == src) {
                                convTranslationActivity.inLang = lang;
                                ((ActivityConvTranslationBinding) convTranslationActivity.binding).tvLanguageA.setText(LanguageCatalog.langNameOf(convTranslationActivity, lang));
                                ((ActivityConvTranslationBinding) convTranslationActivity.binding).tvTalkA.setText(LanguageCatalog.langNameOf(convTranslationActivity, convTranslationActivity.inLang));
                            } else {
                                convTranslationActivity.outLang = lang;
                                ((ActivityConvTranslationBinding) convTranslationActivity.binding).tvLanguageB.setText(LanguageCatalog.langNameOf(convTranslationActivity, lang));
                                ((ActivityConvTranslationBinding) convTranslationActivity.binding).tvTalkB.setText(LanguageCatalog.langNameOf(convTranslationActivity, convTranslationActivity.outLang));
                            }
                            // savedIn and savedOut are copied from the current pair after either
                            // side changes, keeping them equal to what is stored next.
                            convTranslationActivity.savedIn = convTranslationActivity.inLang;
                            convTranslationActivity.savedOut = convTranslationActivity.outLang;
                            // Both keys are written on every change, including the unchanged side,
                            // so the stored pair matches the activity's fields.
                            MultiTypeDispatcher.getInstance().putStringPref("ct_lang_in", convTranslationActivity.inLang);
                            MultiTypeDispatcher.getInstance().putStringPref("ct_lang_out", convTranslationActivity.outLang);
                            return;
                        }
                        case 5: {
                            final FreeTalkActivity freeTalkActivity = (FreeTalkActivity) activity3;
                            final PopupWindow popupWindow2 = (PopupWindow) window;
                            final Direction direction3 = (Direction) direction;
                            popupWindow2.dismiss();
                            final String lang2 = languageListItem4.getLang();
                            if (direction3 == src) {
                                freeTalkActivity.inputLanguage = lang2;
                                ((ActivityFreeTalkBinding) freeTalkActivity.binding).tvLanguageIn.setText(LanguageCatalog.langNameOf(freeTalkActivity, lang2));
                            } else {
                                freeTalkActivity.outputLanguage = lang2;
                                ((ActivityFreeTalkBinding) freeTalkActivity.binding).tvLanguageOut.setText(LanguageCatalog.langNameOf(freeTalkActivity, lang2));
                            }
                            // Each screen uses its own key prefix (ct, ft, mt, si, vt), so picking
                            // a language on one screen does not change another's stored pair.
                            MultiTypeDispatcher.getInstance().putStringPref("ft_lang_in", freeTalkActivity.inputLanguage);
                            MultiTypeDispatcher.getInstance().putStringPref("ft_lang_out", freeTalkActivity.outputLanguage);
                            return;
                        }
                        case 6: {
                            final MachineTranslationActivity machineTranslationActivity = (MachineTranslationActivity) activity3;
                            final PopupWindow popupWindow3 = (PopupWindow) window;
                            final Direction direction4 = (Direction) direction;
                            popupWindow3.dismiss();
                            final String lang3 = languageListItem4.getLang();
                            // Changing the source language clears both the typed input and the
                            // translated output; changing the target clears only the output and
                            // keeps the typed text.
                            if (direction4 == src) {
                                machineTranslationActivity.inLanguage = lang3;
                                ((ActivityMachineTranslationBinding) machineTranslationActivity.binding).tvLanguageIn.setText(LanguageCatalog.langNameOf(machineTranslationActivity, lang3));
                                ((ActivityMachineTranslationBinding) machineTranslationActivity.binding).etInputText.setText("");
                                ((ActivityMachineTranslationBinding) machineTranslationActivity.binding).tvOutput.setText("");
                            } else {
                                machineTranslationActivity.outLanguage = lang3;
                                ((ActivityMachineTranslationBinding) machineTranslationActivity.binding).tvLanguageOut.setText(LanguageCatalog.langNameOf(machineTranslationActivity, lang3));
                                ((ActivityMachineTranslationBinding) machineTranslationActivity.binding).tvOutput.setText("");
                            }
                            MultiTypeDispatcher.getInstance().putStringPref("mt_lang_in", machineTranslationActivity.inLanguage);
                            MultiTypeDispatcher.getInstance().putStringPref("mt_lang_out", machineTranslationActivity.outLanguage);
                            return;
                        }
                        case 7: {
                            final SimulInterpActivity simulInterpActivity = (SimulInterpActivity) activity3;
                            final PopupWindow popupWindow4 = (PopupWindow) window;
                            final Direction direction5 = (Direction) direction;
                            final int defaultFlag2 = SimulInterpActivity.DEFAULT_FLAG;
                            popupWindow4.dismiss();
                            final String lang4 = languageListItem4.getLang();
                            if (direction5 == src) {
                                simulInterpActivity.sourceLang = lang4;
                                ((SimulInterpBinding) simulInterpActivity.binding).tvLanguageIn.setText(LanguageCatalog.langNameOf(simulInterpActivity, lang4));
                            } else {
                                simulInterpActivity.targetLang = lang4;
                                ((SimulInterpBinding) simulInterpActivity.binding).tvLanguageOut.setText(LanguageCatalog.langNameOf(simulInterpActivity, lang4));
                            }
                            MultiTypeDispatcher.getInstance().putStringPref("si_lang_in", simulInterpActivity.sourceLang);
                            MultiTypeDispatcher.getInstance().putStringPref("si_lang_out", simulInterpActivity.targetLang);
                            return;
                        }
                        // Reached for any mode other than 4 to 7; it follows the same pattern with
                        // the vt keys.
                        default: {
                            final VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) activity3;
                            final PopupWindow popupWindow5 = (PopupWindow) window;
                            final Direction direction6 = (Direction) direction;
                            final int default_MODE = VoiceTranslationActivity.DEFAULT_MODE;
                            popupWindow5.dismiss();
                            final String lang5 = languageListItem4.getLang();
                            if (direction6 == src) {
                                voiceTranslationActivity.langIn = lang5;
                                ((VoiceTranslationBinding) voiceTranslationActivity.binding).tvLanguageIn.setText(LanguageCatalog.langNameOf(voiceTranslationActivity, lang5));
                            } else {
                                voiceTranslationActivity.langOut = lang5;
                                ((VoiceTranslationBinding) voiceTranslationActivity.binding).tvLanguageOut.setText(LanguageCatalog.langNameOf(voiceTranslationActivity, lang5));
                            }
                            MultiTypeDispatcher.getInstance().putStringPref("vt_lang_in", voiceTranslationActivity.langIn);
                            MultiTypeDispatcher.getInstance().putStringPref("vt_lang_out", voiceTranslationActivity.langOut);
                            break;
                        }
                    }
                    return;
                }
                return;
            }
            case 21: {
                return;
            }
            case 22: {
                // Interpretation row: opens SimulInterpShowActivity with the item id under the
                // extra id.
                final ConversationAdapter multiTypeAdapter10 = (ConversationAdapter) this.target;
                final SimulInterpInfoListItem translateTaskItem2 = (SimulInterpInfoListItem) this.payload;
                final SimulInterpListObserver simulInterpListObserver = (SimulInterpListObserver) multiTypeAdapter10.itemListener();
                if (simulInterpListObserver != null) {
                    final int defaultIndex5 = SimulInterpListActivity.DEFAULT_INDEX;
                    final Context context4 = simulInterpListObserver.activity;
                    final Intent intent6 = new Intent(context4, SimulInterpShowActivity.class);
                    intent6.putExtra("id", translateTaskItem2.getId());
                    context4.startActivity(intent6);
                    return;
                }
                return;
            }
            case 23: {
                return;
            }
            case 24: {
                // Edit dialog: dismisses and passes the typed text, untrimmed and possibly empty,
                // to the callback.
                final EditDialog editDialog = (EditDialog) this.target;
                final u_2 viewHolder = (u_2) this.payload;
                final int default_CODE3 = EditDialog.DEFAULT_CODE;
                editDialog.dismiss();
                final EditCallback listener6 = editDialog.callback;
                if (listener6 != null) {
                    listener6.onInput(((EditText) viewHolder.e).getText().toString());
                    return;
                }
                return;
            }
            default: {
                // Settings option picker, also reached by any kind not listed above: dismisses,
                // reads the picked text and, by the listener's action, updates server type (0),
                // broadcast preference (1) or speech speed (any other action).
                final OptionPickerDialogFragment optionPickerDialogFragment = (OptionPickerDialogFragment) this.target;
                final databinding.ChatItemBinding chatItemBinding = (databinding.ChatItemBinding) this.payload;
                final int defaultValue3 = OptionPickerDialogFragment.DEFAULT_VALUE;
                optionPickerDialogFragment.dismiss();
                final DialogCallback listener7 = optionPickerDialogFragment.callback;
                if (listener7 != null) {
                    ((OptionWheelLayout) chatItemBinding.wheelOption).getWheelView().getCurrentPosition();
                    final String s2 = (String) ((OptionWheelLayout) chatItemBinding.wheelOption).getWheelView().getCurrentItem();
                    // The callback must be a SettingsDialogListener; any other DialogCallback
                    // fails here with ClassCastException.
                    final SettingsDialogListener settingsDialogListener = (SettingsDialogListener) listener7;
                    final int action2 = settingsDialogListener.action;
                    final SettingsActivity activity4 = settingsDialogListener.activity;
                    switch (action2) {
                        case 0: {
                            final int defaultIndex6 = SettingsActivity.DEFAULT_INDEX;
                            // Choices are recognised by comparing the picked text with localized
                            // strings, so the wheel must be filled from the same resources; text
                            // matching none of them changes no setting.
                            if (s2.equals(activity4.getString(R.string.follow_system_language))) {
                                ((SettingsBinding) activity4.binding).tvServerType.setText(R.string.follow_system_language);
                                final AppState appState = AppStateHolder.INSTANCE;
                                // The follow-system choice stores 0 in both
                                // AppStateHolder.retryCount and server_type; the other two choices
                                // store the RecordPaths constants instead.
                                appState.retryCount = 0;
                                // apply updates the in-memory preferences at once and writes them
                                // to disk in the background, so later reads in this process see
                                // the new value.
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("server_type", 0);
                                ((SharedPreferences.Editor) prefs.second).apply();
                            } else if (s2.equals(activity4.getString(R.string.server_type_china))) {
                                ((SettingsBinding) activity4.binding).tvServerType.setText(R.string.server_type_china);
                                // The chained assignment writes the constant into retryCount and
                                // reuses the same value for the preference.
                                final int server_TYPE_CHINA = AppStateHolder.INSTANCE.retryCount = RecordPaths.SERVER_TYPE_CHINA;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("server_type", server_TYPE_CHINA);
                                ((SharedPreferences.Editor) prefs.second).apply();
                            } else if (s2.equals(activity4.getString(R.string.server_type_other))) {
                                ((SettingsBinding) activity4.binding).tvServerType.setText(R.string.server_type_other);
                                final int server_TYPE_OTHER = AppStateHolder.INSTANCE.retryCount = RecordPaths.SERVER_TYPE_OTHER;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("server_type", server_TYPE_OTHER);
                                ((SharedPreferences.Editor) prefs.second).apply();
                            }
                            // A SyncTask thread starts after every server-type pick, including one
                            // whose text matched none of the three options.
                            new Thread(new SyncTask(5)).start();
                            return;
                        }
                        case 1: {
                            final int defaultIndex7 = SettingsActivity.DEFAULT_INDEX;
                            // Broadcast preference codes are follow system 0, speaker 1 and
                            // earphone 2, kept in AppStateHolder.pageSize and the
                            // broadcast_preference preference.
                            if (s2.equals(activity4.getString(R.string.follow_system))) {
                                ((SettingsBinding) activity4.binding).tvBroadcastPreference.setText(R.string.follow_system);
                                AppStateHolder.INSTANCE.pageSize = 0;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("broadcast_preference", 0);
                                ((SharedPreferences.Editor) prefs.second).apply();
                                return;
                            }
                            if (s2.equals(activity4.getString(R.string.speaker))) {
                                ((SettingsBinding) activity4.binding).tvBroadcastPreference.setText(R.string.speaker);
                                AppStateHolder.INSTANCE.pageSize = 1;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("broadcast_preference", 1);
                                ((SharedPreferences.Editor) prefs.second).apply();
                                return;
                            }
                            if (s2.equals(activity4.getString(R.string.earphone))) {
                                ((SettingsBinding) activity4.binding).tvBroadcastPreference.setText(R.string.earphone);
                                AppStateHolder.INSTANCE.pageSize = 2;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("broadcast_preference", 2);
                                ((SharedPreferences.Editor) prefs.second).apply();
                                return;
                            }
                            return;
                        }
                        default: {
                            final int defaultIndex8 = SettingsActivity.DEFAULT_INDEX;
                            // Speech speed values are slow 20, normal 40 and fast 60, written to
                            // AppStateHolder.pageIndex and tts_voice_speed; here the label is set
                            // after the preference is applied, the reverse of the other two
                            // actions.
                            if (s2.equals(activity4.getString(R.string.slow))) {
                                AppStateHolder.INSTANCE.pageIndex = 20;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("tts_voice_speed", 20);
                                ((SharedPreferences.Editor) prefs.second).apply();
                                ((SettingsBinding) activity4.binding).tvTtsSpeed.setText(activity4.getString(R.string.slow));
                            } else if (s2.equals(activity4.getString(R.string.normal))) {
                                AppStateHolder.INSTANCE.pageIndex = 40;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("tts_voice_speed", 40);
                                ((SharedPreferences.Editor) prefs.second).apply();
                                ((SettingsBinding) activity4.binding).tvTtsSpeed.setText(activity4.getString(R.string.normal));
                            } else if (s2.equals(activity4.getString(R.string.fast))) {
                                AppStateHolder.INSTANCE.pageIndex = 60;
                                final MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
                                ((SharedPreferences.Editor) prefs.second).putInt("tts_voice_speed", 60);
                                ((SharedPreferences.Editor) prefs.second).apply();
                                ((SettingsBinding) activity4.binding).tvTtsSpeed.setText(activity4.getString(R.string.fast));
                            }
                        }
                    }
                    return;
                }
            }
        }
    }
}
