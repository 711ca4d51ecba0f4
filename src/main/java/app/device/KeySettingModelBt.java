/*
 * Bridges the key-settings UI and the earbuds' command manager. attach stores the UI listener and
 * registers payload handlers, and requestKeySettings asks the device for its current key mapping.
 * sendKeyMapping writes one gesture-to-function pair and then rereads the settings through
 * KeyRequestCallback, and dispatchKeySettings turns a map of key codes into a UiInfo for
 * settingsCallback. Every command method fetches the comm manager from DeviceManager.INSTANCE at
 * call time and does nothing when none is available. Touch enable state is handled separately by
 * setTouchEnabled and by bindTouchCallback, which observes the manager's touch-enable value.
 */
package app.device;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.DeviceInfoCallbacks;
import com.galvozo.devicemanager.NotificationCallbacks;
import com.galvozo.devicemanager.cmd.payloadhandler.KeyPayloadHandler;
import com.galvozo.devicemanager.cmd.payloadhandler.TlvResponsePayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.KeyRequest;
import com.galvozo.devicemanager.cmd.request.TouchEnableRequest;
import com.bumptech.glide.Logger;
import com.jieli.bluetooth.impl.MultiCallback;
import com.belnovel.audio.data.UiInfo;

import java.util.Map;

import earbud.ClickType;
import app.key.KeyFunction;
import earbud.EarSide;
import app.key.TouchEvent;
import app.manager.DeviceManager;
import product.FeedbackSource;
import app.user.UiCallback;

public final class KeySettingModelBt implements UserCallback {

    /**
     * One instance per model, handed to observeForever by bindTouchCallback.
     */
    public final MultiCallback statusListener = new MultiCallback(5, this);   // listener

    /**
     * Stored by bindTouchCallback before the manager check, so it is kept even when no manager is
     * available.
     */
    public UiListener touchCallback;

    @Override
    public final void setTouchEnabled(boolean enabled) {
        DeviceCommManager manager = DeviceManager.INSTANCE.getCommManager();
        if (manager == null) {
            return;
        }
        manager.sendRequest(new TouchEnableRequest(enabled));
    }

    @Override
    public final void bindTouchCallback(UiCallback listener) {
        touchCallback = listener;
        DefaultDeviceCommManager manager = DeviceManager.INSTANCE.getCommManager();
        if (manager == null) {
            return;
        }
        // Observation starts only if a manager exists at bind time; if none did, bindTouchCallback
        // has to be called again later to begin observing.
        manager.getTouchEnable().observeForever(statusListener);
    }

    @Override
    public final void requestDeviceInfo() {
        DeviceCommManager manager = DeviceManager.INSTANCE.getCommManager();
        if (manager == null) {
            return;
        }
        // Sent without a callback, so no result is handled here.
        manager.sendRequest(new DeviceInfoRequest((byte) 29));
    }

    /**
     * Set by attach; dispatchKeySettings casts it to UiCallback and delivers the decoded UiInfo to
     * it.
     */
    public UiListener settingsCallback;

    @Override
    public final void attach(UiCallback listener) {
        // The listener is stored before the manager check, so a later dispatch still reaches it
        // even if the registrations below were skipped.
        settingsCallback = listener;
        DeviceCommManager manager = DeviceManager.INSTANCE.getCommManager();
        if (manager == null) {
            return;
        }
        // The three registrations pair command codes with payload handler classes and with
        // callback objects bound to this model; none of them happen if attach runs while no
        // manager exists.
        manager.registerResponseCallable((byte) 34, TlvResponsePayloadHandler.class);
        manager.registerDeviceInfoCallback((byte) 5, KeyPayloadHandler.class, new DeviceInfoCallbacks(2, this));
        manager.registerNotificationCallback((byte) 5, KeyPayloadHandler.class, new NotificationCallbacks(1, this));
    }

    @Override
    public final void requestKeySettings() {
        DeviceCommManager manager = DeviceManager.INSTANCE.getCommManager();
        if (manager == null) {
            return;
        }
        // Builds a plain info request flagged to include key settings, sent with no callback.
        manager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireKeySettings());
    }

    @Override
    public final void sendKeyMapping(EarSide side, ClickType clickType, earbud.KeyFunction mediaKey) {
        DefaultDeviceCommManager manager = DeviceManager.INSTANCE.getCommManager();
        if (manager == null) {
            return;
        }
        // ClickType ordinals 1 to 4 select single, double, triple and long press for the given
        // side. Ordinal 0, any higher ordinal, or a side other than LEFT or RIGHT leaves NONE. For
        // example, RIGHT with ordinal 2 yields RIGHT_DOUBLE_CLICK.
        TouchEvent tempEvent = TouchEvent.NONE;
        if (side == EarSide.LEFT) {
            switch (clickType.ordinal()) {
                case 1: {
                    tempEvent = TouchEvent.LEFT_CLICK;
                    break;
                }
                case 2: {
                    tempEvent = TouchEvent.LEFT_DOUBLE_CLICK;
                    break;
                }
                case 3: {
                    tempEvent = TouchEvent.LEFT_TRIPLE_HIT;
                    break;
                }
                case 4: {
                    tempEvent = TouchEvent.LEFT_LONG_PRESS;
                    break;
                }
            }
        } else if (side == EarSide.RIGHT) {
            switch (clickType.ordinal()) {
                case 1: {
                    tempEvent = TouchEvent.RIGHT_CLICK;
                    break;
                }
                case 2: {
                    tempEvent = TouchEvent.RIGHT_DOUBLE_CLICK;
                    break;
                }
                case 3: {
                    tempEvent = TouchEvent.RIGHT_TRIPLE_HIT;
                    break;
                }
                case 4: {
                    tempEvent = TouchEvent.RIGHT_LONG_PRESS;
                    break;
                }
            }
        }
        // Ordinals 1 to 11 of the earbud enum map in order from PLAY_OR_PAUSE to ANC_SWITCH. A
        // null mediaKey, ordinal 0 or anything above 11 stays NONE; for example, ordinal 4 gives
        // INCREASE_VOLUME.
        KeyFunction tempFunction = KeyFunction.NONE;
        if (mediaKey != null) {
            switch (mediaKey.ordinal()) {
                case 1: {
                    tempFunction = KeyFunction.PLAY_OR_PAUSE;
                    break;
                }
                case 2: {
                    tempFunction = KeyFunction.PREVIOUS_SONG;
                    break;
                }
                case 3: {
                    tempFunction = KeyFunction.NEXT_SONG;
                    break;
                }
                case 4: {
                    tempFunction = KeyFunction.INCREASE_VOLUME;
                    break;
                }
                case 5: {
                    tempFunction = KeyFunction.DECREASE_VOLUME;
                    break;
                }
                case 6: {
                    tempFunction = KeyFunction.VOICE_ASSISTANT;
                    break;
                }
                case 7: {
                    tempFunction = KeyFunction.ANSWER;
                    break;
                }
                case 8: {
                    tempFunction = KeyFunction.HANG_UP;
                    break;
                }
                case 9: {
                    tempFunction = KeyFunction.CALLBACK;
                    break;
                }
                case 10: {
                    tempFunction = KeyFunction.GAME_MODE;
                    break;
                }
                case 11: {
                    tempFunction = KeyFunction.ANC_SWITCH;
                    break;
                }
            }
        }
        // Both codes are narrowed to byte, so only their low eight bits are sent; on completion
        // KeyRequestCallback requests the key settings again.
        manager.sendRequest(new KeyRequest((byte) tempEvent.code, (byte) tempFunction.code), new KeyRequestCallback(this));
    }

    /**
     * Keys and values must be Integers, or the casts below throw ClassCastException. A null or
     * empty map, or a missing feedback source, returns without notifying the listener.
     */
    public final void dispatchKeySettings(Map map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        Logger.log("KeySettingModelImplBT", map.toString());
        UiInfo tempInfo = new UiInfo();
        FeedbackSource tempHelper = DeviceManager.INSTANCE.getFeedbackSource();
        if (tempHelper == null) {
            return;
        }
        // The action list comes from a static getter, while the function list comes from the
        // instance fetched above.
        tempInfo.setUiActionList(FeedbackSource.getUiActionList());
        tempInfo.setUiFunctionList(tempHelper.getUiFunctionList());
        Integer tempType;
        Integer tempAction;
        for (Object tempSet : map.keySet()) {
            tempType = (Integer) tempSet;
            tempAction = (Integer) map.get(tempType);
            // a single incomplete entry drops the whole update
            if (tempType == null || tempAction == null) {
                return;
            }
            // Keys 1 to 8 alternate left and right over single, double, triple and long click: odd
            // keys set the left side and even keys the right. For example, key 4 sets the right
            // double-click function. Other keys are ignored, and each value passes through toCode
            // and then fromCode before it is stored.
            switch (tempType) {
                case 1: {
                    tempInfo.setLeftOneClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 2: {
                    tempInfo.setRightOneClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 3: {
                    tempInfo.setLeftTwoClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 4: {
                    tempInfo.setRightTwoClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 5: {
                    tempInfo.setLeftThreeClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 6: {
                    tempInfo.setRightThreeClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 7: {
                    tempInfo.setLeftLongClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
                case 8: {
                    tempInfo.setRightLongClickFunction(KeyFunction.fromCode(KeyFunction.toCode(tempAction)));
                    break;
                }
            }
        }

        // Only a map with every entry complete reaches this point; fields for keys absent from the
        // map keep the values of a new UiInfo.
        if (settingsCallback != null) {
            ((UiCallback) settingsCallback).onResult(tempInfo);
        }
    }
}
