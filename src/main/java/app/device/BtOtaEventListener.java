/*
 * Relays OTA events from the OtaManager to the FirmwareUpgradeManager given at construction. It
 * keeps that model's upgrading flag in step with start, error and finish events. It forwards
 * progress, failure and completion to the model's upgradeCallback when one is set. Every event is
 * logged under the same tag, and the pause and continue events do nothing else.
 */
package app.device;

import com.galvozo.fota.OtaManager;
import com.bumptech.glide.Logger;

public final class BtOtaEventListener implements OtaManager.EventListener {

    public final FirmwareUpgradeManager model;

    public BtOtaEventListener(FirmwareUpgradeManager model) {
        this.model = model;
    }

    @Override
    public final void onOtaAllowUpdate(boolean allowed) {
        Logger.log("BtUpgradeModelImpl", "onOtaAllowUpdate " + allowed);
        // When the device permits the update, the transfer starts at once and no callback fires
        // here; a refusal reports through the same onFail(4) path as onOtaError.
        if (allowed) {
            model.otaManager.startOTA();
            return;
        }
        if (model.upgradeCallback != null) {
            model.upgradeCallback.onFail(4);
        }
    }

    @Override
    public final void onOtaContinue() {
        Logger.log("BtUpgradeModelImpl", "onOtaContinue");
    }

    @Override
    public final void onOtaError(int errorCode) {
        Logger.log("BtUpgradeModelImpl", "onOtaError");
        model.upgrading = false;
        if (model.upgradeCallback != null) {
            model.upgradeCallback.onFail(4);
        }
    }

    @Override
    public final void onOtaFinish() {
        model.upgrading = false;
        Logger.log("BtUpgradeModelImpl", "onOtaFinish");
        if (model.upgradeCallback != null) {
            model.upgradeCallback.showUpgradeInfo();
        }
    }

    @Override
    public final void onOtaPause() {
        Logger.log("BtUpgradeModelImpl", "onOtaPause");
    }

    @Override
    public final void onOtaProgress(int progress) {
        Logger.log("BtUpgradeModelImpl", "onOtaProgress " + progress);
        if (model.upgradeCallback != null) {
            model.upgradeCallback.onProgress(progress);
        }
    }

    @Override
    public final void onOtaStart() {
        Logger.log("BtUpgradeModelImpl", "onOtaStart");
        model.upgrading = true;
    }
}
