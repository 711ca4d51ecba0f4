/*
 * Routes the results of Bluetooth, account, dialog, EQ and observer callbacks back to the UI
 * object held in target, with type choosing the reaction. Account results show tip dialogs or
 * finish activities, earbud key settings are turned into a UiInfo for the model's listener, and EQ
 * and permission outcomes are posted to the UI thread or sent to a permission request. The type-17
 * constructor prepares the shared MediaPlayManager with a looping tone and audio focus, and
 * handleCallState relies on that player and audio manager. Several callbacks only log.
 */
package app.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceFindInfo;
import com.belnovel.audio.data.UiInfo;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.MusicListData;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.account.AccountManageActivity;
import com.belnovel.audio.ui.account.EditEmailActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;

import account.AccountActionListener;
import app.feedback.MediaCallback;
import app.permission.PermissionConstants;
import constant.ActionType;
import app.core.CallState;
import earbud.KeyFunction;
import constant.KeyId;
import app.dialog.DialogListener;
import app.dialog.OnActionListener;
import app.device.ui.EqSettingsActionHandler;
import product.FeedbackSource;
import app.devices.DeviceListFragment;
import app.devices.LocationPermissionCallback;
import app.devices.WhiteNoiseFragment;
import app.user.UiCallback;
import app.user.UserCallback;
import app.manager.CompletionListener;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.manager.MediaPlayHolder;
import app.manager.MediaPlayManager;
import app.device.EqSettingCallback;
import app.device.UiModelImpl;
import app.device.WorkModeListener;
import permission.ChatItemBinding;
import support.ImageHelper;
import drm.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves many callback interfaces, and the int passed at construction picks the branch
 * each method runs. Every branch casts target to the class it expects, so a type paired with the
 * wrong target fails with ClassCastException on first use. Its library roles (Glide loaders,
 * Material helpers, ZXing's Reed-Solomon decoder, ExoPlayer DRM) are in TaskDispatcherLeftOut.java,
 * out of the build.
 */
public final class TaskDispatcher implements OnRcspActionCallback, UserCallback, OnActionListener, DialogListener, EqSettingCallback, androidx.lifecycle.d0_2 {
    /**
     * Chooses the branch in every callback; it is not reassigned within this class.
     */
    public int type;
    /**
     * The object the chosen branch casts and acts on; for types 20 and 22 it is an EventRouter
     * whose own target holds the activity.
     */
    public Object target;

    public TaskDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        // Type 20 reports an account deletion; every other type treats obj as a CommonResponse
        // from an email change.
        switch (this.type) {
            case 20:
                Boolean bool = (Boolean) obj;
                // For type 20 the activity sits one level down, inside the EventRouter's target.
                AccountManageActivity accountManageActivity = (AccountManageActivity) ((EventRouter) this.target).target;
                str = accountManageActivity.getString(R.string.delete_successfully);
                accountManageActivity.showTipDialog(true, str, new com.bumptech.glide.c_2(25, this));
                return;
            default:
                CommonResponse commonResponse = (CommonResponse) obj;
                // Error code 0 means success; any other code is turned into a message by
                // ResponseCode.getCodeString and shown as a failure tip with no follow-up action.
                if (commonResponse.getErrorCode() == 0) {
                    EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                    String string = editEmailActivity.getString(R.string.modification_successful);
                    editEmailActivity.showTipDialog(true, string, new com.bumptech.glide.c_2(26, this));
                    return;
                }
                EditEmailActivity failedActivity = (EditEmailActivity) this.target;
                str = ResponseCode.getCodeString(failedActivity, commonResponse.getErrorCode());
                failedActivity.showTipDialog(false, str, null);
                return;
        }
    }

    /**
     * Only type 17 does work here; types 4, 7, 14 and any other value just record the type.
     */
    public TaskDispatcher(int i) {
        this.type = i;
        if (i != 4) {
            if (i != 7) {
                if (i != 14) {
                    if (i != 17) {
                        // Any other type: library internals, see TaskDispatcherLeftOut.
                        return;
                    }
                    // The singleton is configured in place, so each type-17 construction assigns a
                    // new player and focus request to it.
                    MediaPlayManager manager = MediaPlayHolder.instance;
                    Context context = ToastUtils.context;
                    // ToastUtils.context must already be set, otherwise getSystemService throws
                    // NullPointerException.
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    manager.audioManager = audioManager;
                    // Looping keeps the tone sounding until handleCallState pauses it.
                    manager.player = MediaPlayer.create(context, R.raw.presto);
                    manager.player.setLooping(true);
                    // Builder(2) asks for transient focus (AUDIOFOCUS_GAIN_TRANSIENT), usage 1 is
                    // USAGE_MEDIA and content type 2 is CONTENT_TYPE_MUSIC; the request says the
                    // app pauses itself when ducked, accepts delayed gain, and sends focus changes
                    // to the manager's listener on its handler.
                    AudioFocusRequest build = new AudioFocusRequest.Builder(2).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build()).setWillPauseWhenDucked(true).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(manager.focusListener, manager.handler).build();
                    manager.focusRequest = build;
                    // Focus is requested at construction, before any playback starts.
                    audioManager.requestAudioFocus(build);
                    manager.player.setOnCompletionListener(new CompletionListener(0, manager));
                    return;
                }
                // Type 14: library internals, see TaskDispatcherLeftOut.
                return;
            }
            // Type 7: library internals, see TaskDispatcherLeftOut.
            return;
        }
        // Type 4: library internals, see TaskDispatcherLeftOut.
    }

    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        int i = this.type;
        // Types 16 and 18 only log; 17 and any unlisted type treat obj as an ADVInfoResponse
        // carrying key settings.
        switch (i) {
            case 16:
                Boolean bool = (Boolean) obj;
                // The inner switch tests the same type, so for type 16 it always logs the
                // stopAdvNotify message.
                switch (i) {
                    case 16:
                        com.bumptech.glide.e_2.W("DeviceManager", "stopAdvNotify onSuccess");
                        return;
                    default:
                        com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onSuccess");
                        return;
                }
            case 17:
            default:
                ADVInfoResponse response = (ADVInfoResponse) obj;
                UiModelImpl keySettingModel = (UiModelImpl) this.target;
                // A null response, an empty or null list, or missing feature state ends the
                // callback with no UiInfo delivered.
                if (response != null) {
                    List<ADVInfoResponse.KeySettings> keySettingsList = response.getKeySettingsList();
                    if (keySettingsList != null && !keySettingsList.isEmpty()) {
                        com.bumptech.glide.e_2.W("KeySettingModelImpl", keySettingsList.toString());
                        UiInfo uiInfo = new UiInfo();
                        HashMap deviceMap = DeviceManager.deviceMap;
                        FeedbackSource featureState = DeviceRepository.instance.getFeatureState();
                        if (featureState != null) {
                            // The action list comes from a static getter, while the function list
                            // comes from the current feature state.
                            uiInfo.setUiActionList(FeedbackSource.getUiActionList());
                            uiInfo.setUiFunctionList(featureState.getUiFunctionList());
                            // Entries are applied in list order, so a later entry for the same key
                            // and action overwrites an earlier one.
                            for (ADVInfoResponse.KeySettings keySettings : keySettingsList) {
                                // Each key number, action code and function code is resolved by
                                // matching code; values with no match fall back to KeyId.ALL,
                                // ActionType.NONE and KeyFunction.NONE.
                                KeyId keyId = KeyId.ALL;
                                int keyNum = keySettings.getKeyNum();
                                for (KeyId candidate : KeyId.VALUES) {
                                    if (candidate.code == keyNum) {
                                        keyId = candidate;
                                        break;
                                    }
                                }
                                ActionType actionType = ActionType.NONE;
                                int action = keySettings.getAction();
                                for (ActionType candidate : ActionType.VALUES) {
                                    if (candidate.code == action) {
                                        actionType = candidate;
                                        break;
                                    }
                                }
                                KeyFunction functionType = KeyFunction.NONE;
                                int function = keySettings.getFunction();
                                for (KeyFunction candidate : KeyFunction.values()) {
                                    if (candidate.code == function) {
                                        functionType = candidate;
                                        break;
                                    }
                                }
                                // Ordinal 0 fills the left-side setters and 1 the right-side ones;
                                // any other ordinal changes nothing. Within a side, action
                                // ordinals 1 to 4 pick one, two, three clicks or long press, so a
                                // key at ordinal 1 with action ordinal 4 stores its function
                                // through setRightLongClickFunction, and action ordinal 0 is
                                // ignored.
                                int ordinal = keyId.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal == 1) {
                                        switch (actionType.ordinal()) {
                                            case 1:
                                                uiInfo.setRightOneClickFunction(functionType);
                                                break;
                                            case 2:
                                                uiInfo.setRightTwoClickFunction(functionType);
                                                break;
                                            case 3:
                                                uiInfo.setRightThreeClickFunction(functionType);
                                                break;
                                            case 4:
                                                uiInfo.setRightLongClickFunction(functionType);
                                                break;
                                        }
                                    }
                                } else {
                                    switch (actionType.ordinal()) {
                                        case 1:
                                            uiInfo.setLeftOneClickFunction(functionType);
                                            break;
                                        case 2:
                                            uiInfo.setLeftTwoClickFunction(functionType);
                                            break;
                                        case 3:
                                            uiInfo.setLeftThreeClickFunction(functionType);
                                            break;
                                        case 4:
                                            uiInfo.setLeftLongClickFunction(functionType);
                                            break;
                                    }
                                }
                            }
                            // The listener is cast to UiCallback, so a listener of another type
                            // throws ClassCastException; a null listener drops the built UiInfo.
                            WorkModeListener workModeListener = keySettingModel.listener;
                            if (workModeListener != null) {
                                ((UiCallback) workModeListener).onUiInfo(uiInfo);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 18:
                Boolean result = (Boolean) obj;
                // For type 18 this inner switch takes its default and logs the configEqInfo
                // message.
                switch (i) {
                    case 16:
                        com.bumptech.glide.e_2.W("DeviceManager", "stopAdvNotify onSuccess");
                        return;
                    default:
                        com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onSuccess");
                        return;
                }
        }
    }

    /** The request failed (app.user.UserCallback): the same as onFailure. */
    @Override
    public final void onError2() {
        onFailure();
    }

    /** The EQ save failed (EqSettingCallback): handled as a failure. */
    @Override
    public final void onError() {
        onFailure();
    }

    public final void onFailure() {
        String str;
        // Types 20 and 21 show a failure tip with no follow-up action.
        switch (this.type) {
            case 20:
                AccountManageActivity accountManageActivity = (AccountManageActivity) ((EventRouter) this.target).target;
                str = accountManageActivity.getString(R.string.delete_failed);
                accountManageActivity.showTipDialog(false, str, null);
                return;
            case 21:
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                str = editEmailActivity.getString(R.string.modification_failed);
                editEmailActivity.showTipDialog(false, str, null);
                return;
            // Every other type, including the EQ save failure routed here by onError, assumes
            // target is an EqSettingsActionHandler and posts work to its activity's UI thread.
            default:
                ((EqSettingsActionHandler) this.target).activity.runOnUiThread(new com.galvozo.fota.c_2(28, this));
                return;
        }
    }

    @Override
    public final void onAction() {
        // One permission list serves both permission requests below, for device settings (24) and
        // the location prompt (27).
        String[] permissions = PermissionConstants.PERMISSIONS;
        switch (this.type) {
            // Type 22 finishes the EditPhoneActivity held inside an EventRouter, and 23 finishes
            // the activity held by an AccountActionListener.
            case 22:
                ((EditPhoneActivity) ((EventRouter) this.target).target).finish();
                return;
            case 23:
                ((AccountActionListener) this.target).activity.finish();
                return;
            case 24:
                DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) this.target;
                ChatItemBinding chatItemBinding = new ChatItemBinding(deviceSettingsActivity);
                chatItemBinding.addPermissions(permissions);
                // The request result is handed to a callback object built with tag 7 and this
                // dispatcher.
                chatItemBinding.request(new com.jieli.bluetooth.impl.c_2(7, this));
                return;
            // Type 25 and any unlisted type open the system Bluetooth settings screen from a
            // DeviceListFragment.
            case 25:
            default:
                ((DeviceListFragment) this.target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            case 26:
                ((FirmwareUpgradeActivity) this.target).finish();
                return;
            case 27:
                LocationPermissionCallback locationPermissionCallback = (LocationPermissionCallback) this.target;
                // getActivity() returns null when the owner fragment is not attached, in which
                // case the binding is built with null.
                FragmentActivity activity = locationPermissionCallback.owner.getActivity();
                ChatItemBinding permissionBinding = new ChatItemBinding(activity);
                permissionBinding.addPermissions(permissions);
                // Same request as type 24 but with tag 12, so the two outcomes can be told apart.
                permissionBinding.request(new com.jieli.bluetooth.impl.c_2(12, this));
                return;
        }
    }

    /**
     * Ignores type: target must be an EqSettingsActionHandler, and the saved entity is handed to
     * work posted on its activity's UI thread.
     */
    @Override
    public final void onSave(EqInfoEntity eqInfoEntity) {
        ((EqSettingsActionHandler) this.target).activity.runOnUiThread(new com.jieli.filebrowse.d_2(this, 9, eqInfoEntity));
    }

    /**
     * Each new MusicListData replaces the white-noise fragment's timer dialog categories with its
     * bottom list; a null value throws NullPointerException.
     */
    @Override
    public final void l(Object obj) {
        MusicListData musicListData = (MusicListData) obj;
        ((WhiteNoiseFragment) this.target).timerDialog.categories = musicListData.getBottomList();
    }

    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // Only types 16 and 18 log the error; any other type ignores it.
        switch (this.type) {
            case 16:
                com.bumptech.glide.e_2.W("DeviceManager", "stopAdvNotify onError");
                return;
            case 18:
                com.bumptech.glide.e_2.W("EqModelImpl", "configEqInfo onError");
                return;
        }
    }

    // Plays the ring tone at full volume while ringing, otherwise pauses it and restores the volume.
    public final void handleCallState(CallState callState, MediaCallback mediaCallback) {
        HashMap deviceMap = DeviceManager.deviceMap;
        // Without feature state nothing happens at all, and neither mediaCallback nor the target
        // is notified.
        if (DeviceRepository.instance.getFeatureState() == null) {
            return;
        }
        if (callState == CallState.RINGING) {
            MediaPlayManager mediaPlayManager = MediaPlayHolder.instance;
            try {
                MediaPlayer mediaPlayer = mediaPlayManager.player;
                // A tone already playing is paused and rewound, so each ring restarts from the
                // beginning.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayManager.player.pause();
                    mediaPlayManager.player.seekTo(0);
                }
                MediaPlayer currentPlayer = mediaPlayManager.player;
                if (currentPlayer != null) {
                    currentPlayer.start();
                    Iterator iterator = mediaPlayManager.queue.iterator();
                    if (iterator.hasNext()) {
                        ImageHelper.check(iterator.next());
                        throw null;
                    }
                }
                // Stream 3 is AudioManager.STREAM_MUSIC, the stream the tone plays on.
                int streamMaxVolume = mediaPlayManager.audioManager.getStreamMaxVolume(3);
                // The volume is saved only before the first raise; while volumeAdjusted stays
                // true, repeated RINGING states keep that value. With volume 5 of a maximum of 15,
                // the first ring saves 5 and sets 15, and a second ring leaves 5 saved.
                if (!mediaPlayManager.volumeAdjusted) {
                    mediaPlayManager.originalVolume = mediaPlayManager.audioManager.getStreamVolume(3);
                }
                mediaPlayManager.audioManager.setStreamVolume(3, streamMaxVolume, 0);
                mediaPlayManager.volumeAdjusted = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every state other than RINGING stops the tone, but only if a player exists.
            MediaPlayManager mediaPlayManager = MediaPlayHolder.instance;
            if (mediaPlayManager.player != null) {
                int originalVolume = mediaPlayManager.originalVolume;
                // The volume is restored only when one was saved (not -1) and the ringing path
                // raised it; clearing the flag afterwards keeps a later non-ringing state from
                // restoring again.
                if (originalVolume != -1 && mediaPlayManager.volumeAdjusted) {
                    mediaPlayManager.audioManager.setStreamVolume(3, originalVolume, 0);
                }
                mediaPlayManager.player.pause();
                mediaPlayManager.volumeAdjusted = false;
                Iterator iterator = mediaPlayManager.queue.iterator();
                if (iterator.hasNext()) {
                    ImageHelper.check(iterator.next());
                    throw null;
                }
            }
        }
        // mediaCallback is told the state was handled after the player has been adjusted.
        if (mediaCallback != null) {
            mediaCallback.onHandled();
        }
        // Here target is used as a MultiCallback and may be null, so this method needs a
        // dispatcher built with one.
        com.jieli.bluetooth.impl.MultiCallback callback = (com.jieli.bluetooth.impl.MultiCallback) this.target;
        if (callback != null) {
            // The call state's code is narrowed to a byte and sent twice in a two-byte
            // DeviceFindInfo; code 1 yields {1, 1}.
            byte code = (byte) callState.code;
            callback.a(new DeviceFindInfo(new byte[]{code, code}));
        }
    }
}
