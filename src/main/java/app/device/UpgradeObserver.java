/*
 * Handles observed values for FirmwareUpgradeManager, with the kind fixed at construction deciding
 * how onChanged reads its argument. Kind 0 treats it as a packed firmware version number, formats
 * it into the manager's otaInfo and passes that to rcspCallback. Any other kind treats it as a
 * DevicePower snapshot and copies the left, right and case levels and charging flags into the
 * manager's batteryInfo, with no callback.
 */
package app.device;

import androidx.lifecycle.Observer;

import com.galvozo.devicemanager.models.DevicePower;
import com.bumptech.glide.Logger;
import com.belnovel.audio.data.BatteryInfo;
import com.belnovel.audio.data.OtaInfo;

public final class UpgradeObserver implements Observer {

    public final FirmwareUpgradeManager manager;

    public final int kind;

    public UpgradeObserver(FirmwareUpgradeManager manager, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0: {
                Integer version = (Integer) arg;
                manager.getClass();
                Logger.log("BtUpgradeModelImpl", "firmware version = " + version);
                if (version != null) {
                    // Worked example: 0x010203 gives "1.2.3"; bits above the low three bytes are
                    // masked away.
                    int intValue = version;
                    // three version parts packed into the low three bytes
                    String versionText = ((intValue >> 16) & 0xff) + "." + ((intValue >> 8) & 0xff) + "." + (intValue & 0xff);
                    OtaInfo otaInfo = manager.otaInfo;
                    otaInfo.setVersion(versionText);
                    if (manager.rcspCallback != null) {
                        // The manager's own otaInfo object is updated in place and then handed to
                        // the callback, so the callback receives the shared instance.
                        manager.rcspCallback.a(otaInfo);
                    }
                }
                return;
            }

            // Every kind other than 0 lands here, and the argument must then be a DevicePower or
            // the cast throws.
            default: {
                DevicePower power = (DevicePower) arg;
                manager.getClass();
                Logger.log("BtUpgradeModelImpl", "DevicePower " + power);
                if (power != null) {
                    // The left, right and case parts are read without null checks, so all three
                    // must be present in any non-null DevicePower.
                    int powerLevel = power.getLeftSidePower().getPowerLevel();
                    BatteryInfo info = manager.batteryInfo;
                    info.setLeftBattery(powerLevel);
                    info.setLeftCharging(power.getLeftSidePower().isCharging());
                    info.setRightBattery(power.getRightSidePower().getPowerLevel());
                    info.setRightCharging(power.getRightSidePower().isCharging());
                    info.setCaseBattery(power.getCasePower().getPowerLevel());
                    info.setCaseCharging(power.getCasePower().isCharging());
                }
                return;
            }
        }
    }
}
