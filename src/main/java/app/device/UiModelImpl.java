/*
 * Reads and changes the key settings and the touch switch of the Jieli RCSP earbuds in use. Each
 * change is a modifyDeviceSettingsInfo call followed, on success, by a fresh read of the same
 * attribute, so callers are given the value the earbuds report rather than the one that was sent.
 * Key settings are read through a TaskDispatcher of kind 17 built with this model. The touch state
 * goes to touchCallback as a Boolean.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.callback.TaskDispatcher;
import app.user.UiCallback;
import earbud.ClickType;
import earbud.EarSide;
import earbud.KeyFunction;

/**
 * Key settings of the Jieli RCSP earbuds, read and changed through the RCSP controller's device
 * settings (the key-settings attribute). The read settings reach {@link #listener} as a UiInfo
 * ({@code TaskDispatcher} kind 17 turns the reply into one); the touch switch is the touch
 * attribute, read back to {@link #touchCallback} after each change.
 */
public final class UiModelImpl implements UserCallback {
    /**
     * Set by attach; it stays null until a screen attaches.
     */
    public WorkModeListener listener;
    /**
     * Set by bindTouchCallback; while it is null a touch read still runs, but its result is
     * dropped.
     */
    public UiCallback touchCallback;

    @Override
    public void setTouchEnabled(boolean enabled) {
        RCSPController controller = RCSPController.getInstance();
        // The touch attribute takes a single byte: 1 turns touch on and 0 turns it off.
        controller.modifyDeviceSettingsInfo(controller.getUsingDevice(), ADVInfoResponse.ATTR_TOUCH, new byte[]{(byte) (enabled ? 1 : 0)},
                new OnRcspActionCallback<Integer>() {
                    @Override
                    public void onSuccess(BluetoothDevice bluetoothDevice, Integer result) {
                        // Reads the switch back, so touchCallback gets the earbuds' own value
                        // after the change.
                        requestDeviceInfo();
                    }

                    @Override
                    public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                        com.bumptech.glide.e_2.W("KeySettingModelImpl", "touch onError " + error);
                    }
                });
    }

    @Override
    public void bindTouchCallback(UiCallback listener) {
        touchCallback = listener;
    }

    @Override
    public void requestDeviceInfo() {
        RCSPController controller = RCSPController.getInstance();
        // Only the touch attribute's bit is set in the mask, so the reply carries just that
        // setting.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 1 << ADVInfoResponse.ATTR_TOUCH, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, ADVInfoResponse info) {
                if (touchCallback != null) {
                    touchCallback.onResult(info.isTouchEnabled());
                }
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                com.bumptech.glide.e_2.W("KeySettingModelImpl", "touch onError " + error);
            }
        });
    }

    @Override
    public void attach(UiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void requestKeySettings() {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        // With no device in use the read is skipped and listener hears nothing.
        if (device != null) {
            controller.getDeviceSettingsInfo(device, 1 << ADVInfoResponse.ATTR_KEY_SETTINGS, new TaskDispatcher(17, this));
        }
    }

    /** Side, touch and function codes go as one triple; the settings are then read again. */
    @Override
    public void sendKeyMapping(EarSide side, ClickType clickType, KeyFunction function) {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        // If the device or any of the three parts is missing, nothing is sent.
        if (device == null || side == null || clickType == null || function == null) {
            return;
        }
        // Example: side 1, click type 2 and function 3 become the bytes {1, 2, 3}; the byte cast
        // keeps only the low 8 bits of each value.
        byte[] data = {(byte) side.value, (byte) clickType.value, (byte) function.value};
        controller.modifyDeviceSettingsInfo(device, ADVInfoResponse.ATTR_KEY_SETTINGS, data, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Integer result) {
                // The settings are read again so listener gets the mapping as the earbuds now hold
                // it.
                requestKeySettings();
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError error) {
                com.bumptech.glide.e_2.W("KeySettingModelImpl", "modifyDeviceSettingsInfo onError " + error);
            }
        });
    }
}
