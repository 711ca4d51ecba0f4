/*
 * Turns LiveData updates from the device comm manager into DeviceModelImpl callback calls, with
 * type deciding how each value is read. Type 0 reads a power report, 1 an ANC mode byte, 2 a
 * low-latency flag, and anything else a device name. Each branch reads the model's callback field
 * when the update arrives and skips the call when that field is null.
 */
package app.device;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.models.DevicePower;
import com.belnovel.audio.data.BatteryInfo;
import com.belnovel.audio.data.DeviceInfo;

import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import mode.AncMode;
import text.TextUtil;
import app.core.WorkModeParams;

public final class DeviceStateObserver implements Observer {

    /**
     * DeviceModelImpl creates these with types 0 to 3. Any value above 2 takes the name branch.
     */
    public final int type;

    public final DeviceModelImpl model;

    public DeviceStateObserver(DeviceModelImpl model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public void onChanged(Object obj) {
        switch (type) {
            case 0: {
                DevicePower power = (DevicePower) obj;
                com.bumptech.glide.e_2.W("DeviceModelImpl", "DevicePower " + power);
                if (power != null) {
                    // The left, right and case levels and charging flags are copied into a
                    // BatteryInfo. A null power report is logged and then ignored.
                    BatteryInfo info = new BatteryInfo();
                    info.setLeftBattery(power.getLeftSidePower().getPowerLevel());
                    info.setLeftCharging(power.getLeftSidePower().isCharging());
                    info.setRightBattery(power.getRightSidePower().getPowerLevel());
                    info.setRightCharging(power.getRightSidePower().isCharging());
                    info.setCaseBattery(power.getCasePower().getPowerLevel());
                    info.setCaseCharging(power.getCasePower().isCharging());
                    com.bumptech.glide.e_2.W("DeviceModelImpl", "notifyBattery " + info);
                    WorkModeListener powerCallback = model.powerCallback;
                    if (powerCallback != null) {
                        powerCallback.onResult(info);
                    }
                }
                break;
            }
            case 1: {
                Byte ancMode = (Byte) obj;
                com.bumptech.glide.e_2.W("DeviceModelImpl", "ancMode = " + ancMode);
                WorkModeListener ancCallback = model.ancCallback;
                // A null byte is skipped. Otherwise the first AncMode whose value equals the byte
                // is chosen.
                if (ancCallback != null && ancMode != null) {
                    byte value = ancMode;
                    // Unknown values fall back to OFF
                    AncMode mode = AncMode.OFF;
                    for (AncMode candidate : AncMode.values()) {
                        if (candidate.value == value) {
                            mode = candidate;
                            break;
                        }
                    }
                    ancCallback.onResult(mode);
                }
                break;
            }
            case 2: {
                Byte state = (Byte) obj;
                com.bumptech.glide.e_2.W("DeviceModelImpl", "dealLowLatencyState state = " + state);
                WorkModeListener lowLatencyCallback = model.workModeListener;
                if (lowLatencyCallback != null && state != null) {
                    // For example, byte 1 maps to GAME, while 0 or any other value maps to NORMAL.
                    lowLatencyCallback.onResult(state.byteValue() == 1 ? WorkModeParams.GAME : WorkModeParams.NORMAL);
                }
                break;
            }
            default: {
                String name = (String) obj;
                // Names that TextUtil reports as empty are ignored. Otherwise the name is written
                // to the current DeviceInfo and to DeviceManager's record for that MAC before the
                // screen is told.
                if (!TextUtil.isEmpty(name)) {
                    DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                    DeviceInfo info = deviceManager.getCurrentDevice();
                    if (info != null) {
                        info.setDeviceName(name);
                        deviceManager.updateDeviceName(info.getMac(), name);
                        // The renamed device goes to connectStateCallback, the same field that a
                        // kind 0 DeviceCallbackAdapter uses for added devices.
                        WorkModeListener connectStateCallback = model.connectStateCallback;
                        if (connectStateCallback != null) {
                            connectStateCallback.onResult(info);
                        }
                    }
                }
                break;
            }
        }
    }
}
