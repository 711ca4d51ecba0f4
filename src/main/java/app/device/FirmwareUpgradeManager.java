/*
 * Drives a firmware upgrade through the device comm manager. The constructor connects an
 * OtaManager to the comm manager's OTA notification and response codes and posts a task to the
 * main looper. checkFirmware requests device info and asks the server for available firmware.
 * setListener checks connection, music playback, battery and version, then starts a file download
 * whose result goes to a TaskCallback. release undoes the constructor's registrations. If no comm
 * manager existed at construction, nothing was registered and release only resets the OtaManager.
 */
package app.device;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.fota.OtaManager;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable;
import com.belnovel.audio.data.BatteryInfo;
import com.belnovel.audio.data.OtaInfo;

import api2.ApiClient;
import app.callback.EventRouter;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import product.FeedbackSource;
import device.spp.SppDevice;
import text.TextUtil;
import drm.ToastUtils;

import java.util.Locale;

public final class FirmwareUpgradeManager implements SettingsPresenter {

    public final DefaultDeviceCommManager commManager;

    /**
     * This is the type 1 observer, and release removes it from the device power LiveData.
     */
    public final UpgradeObserver powerObserver;

    public final UpgradeObserver firmwareVersionObserver;

    public final OtaManager otaManager;

    public com.jieli.bluetooth.impl.c_2 rcspCallback;
    public EventRouter upgradeCallback;

    public boolean upgrading;

    /**
     * setListener reads both of these as they are at call time.
     */
    public final OtaInfo otaInfo;
    public final BatteryInfo batteryInfo;

    public FirmwareUpgradeManager() {
        Handler handler = new Handler(Looper.getMainLooper());

        this.otaInfo = new OtaInfo();
        this.batteryInfo = new BatteryInfo();

        // The firmware version observer is type 0 and the power observer is type 1.
        firmwareVersionObserver = new UpgradeObserver(this, 0);
        powerObserver = new UpgradeObserver(this, 1);
        BtOtaEventListener otaEventListener = new BtOtaEventListener(this);

        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        commManager = deviceManager.getCommManager();
        // The OtaManager is built before the null check, so release can reset it even when no comm
        // manager was found.
        otaManager = new OtaManager(new BtRequestDelegate(this), otaEventListener);
        if (commManager == null) {
            return;
        }
        // The retry callback is attached only when DeviceManager knows an SPP device for the
        // connected address.
        SppDevice sppDevice = (SppDevice) deviceManager.sppDevices.get(deviceManager.connectedAddress);
        if (sppDevice != null) {
            otaManager.setRetryCallback(new OtaRetryCallback(sppDevice));
        }
        // These two codes, -93 and -96, are unregistered by release, so any change here must be
        // made there too.
        commManager.registerNotificationCallback((byte) -93, OtaStateNotificationCallable.class, otaManager);
        commManager.registerResponseCallable((byte) -96, OtaInfoResponseCallable.class);
        // The posted task runs on the main looper after the constructor has returned.
        handler.post(new com.galvozo.fota.c_2(21, this));
    }

    @Override
    public boolean isUpgrading() {
        return upgrading;
    }

    @Override
    public void release() {
        DefaultDeviceCommManager commManager = this.commManager;
        if (commManager == null) {
            otaManager.reset();
            return;
        }
        commManager.getDevicePower().removeObserver(powerObserver);
        commManager.getDeviceFirmwareVersion().removeObserver(firmwareVersionObserver);
        commManager.unregisterResponseCallable((byte) -96);
        commManager.unregisterNotificationCallback((byte) -93);
        otaManager.reset();
    }

    @Override
    public void setListener(EventRouter listener) {
        this.upgradeCallback = listener;

        // The checks run in order and the first failure stops the call. No product source gives
        // code 1, music playing gives 6, low battery gives 5, and a missing version or URL gives
        // 1.
        FeedbackSource feedbackSource = DeviceManagerHolder.INSTANCE.getFeedbackSource();
        if (feedbackSource == null) {
            upgradeCallback.onFail(1); // 设备未连接
            return;
        }
        AudioManager audioManager = (AudioManager) ToastUtils.context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.isMusicActive()) {
            upgradeCallback.onFail(6); // 播放模式
            return;
        }
        // Both earbuds need at least 30, and the case battery is not checked. For example, left 45
        // with right 29 fails with code 5.
        boolean batteryCond = batteryInfo.getLeftBattery() >= 30 && batteryInfo.getRightBattery() >= 30;
        if (!batteryCond) {
            upgradeCallback.onFail(5); // 设备电量不足
            return;
        }
        String version = otaInfo.getUpgradableVersion();
        String url = otaInfo.getFirmwareFileUrl();
        if (TextUtil.isEmpty(version) || TextUtil.isEmpty(url)) {
            upgradeCallback.onFail(1);
            return;
        }
        // The key joins product name, pid and version. For example, name X, pid 12 and version 1.2
        // give firmware_upgrade_X_12_1.2.
        String sp = String.format(Locale.ENGLISH, "firmware_upgrade_%s_%s_%s",
                feedbackSource.getName(), feedbackSource.getPid(), version);
        ApiClient.getApiService().downloadFile(url).enqueue(new TaskCallback(this, 0, sp));
    }

    @Override
    public void setBluetoothListener(com.jieli.bluetooth.impl.c_2 callback) {
        this.rcspCallback = callback;
    }

    @Override
    public void checkFirmware() {
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        DeviceCommManager commManager = deviceManager.getCommManager();
        if (commManager == null) {
            return;
        }
        // Device info requests 1 and 2 go out before the server query, and they are sent even when
        // the product source is unknown.
        commManager.sendRequest(new DeviceInfoRequest((byte) 1));
        commManager.sendRequest(new DeviceInfoRequest((byte) 2));

        FeedbackSource feedbackSource = deviceManager.getFeedbackSource();
        if (feedbackSource == null) {
            return;
        }
        // The server is queried with the pid as a string. The reply goes to a MultiCallback built
        // with 0 and this manager.
        ApiClient.getApiService().queryFirmware(String.valueOf(feedbackSource.getPid())).enqueue(new MultiCallback(0, this));
    }

}
