package app.support;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;

import com.belnovel.audio.data.OtaInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.util.Locale;

import api2.ApiClient;
import app.callback.EventRouter;
import app.device.AuthCallback;
import app.device.MultiCallback;
import app.device.SettingsPresenter;
import app.manager.DeviceManager;
import manager.DeviceManagerHolder;
import product.FeedbackSource;
import progress.ProgressCallback;
import drm.ToastUtils;
import text.TextUtil;

/**
 * Firmware upgrade of an earbud on the Jieli RCSP link (the counterpart of
 * {@code FirmwareUpgradeManager}, which serves the SPP earbuds): {@link #release} reads the
 * earbud's version and asks the server for the firmware of its product id ({@code queryFirmware},
 * answered in {@code app.device.MultiCallback} kind 1, which fills {@link #otaInfo} and tells
 * {@link #callback}); {@link #setListener} checks that an upgrade may start, downloads the file
 * ({@code AuthCallback} kind 0, saved by {@code UriReadTask}) and hands it to the Jieli OTA
 * manager, whose progress goes to the screen's {@link #router}.
 * Failure codes (as the SPP path): 1 no device or no firmware, 3 download failed, 4 upgrade
 * failed, 5 a bud under 30 %, 6 music is playing.
 */
public final class DefaultSettingsPresenter implements SettingsPresenter, ProgressCallback, IUpgradeCallback {
    public final int kind;
    public final OtaInfo otaInfo = new OtaInfo();
    public final RCSPController controller = RCSPController.getInstance();
    /** Told of the OTA info once the server answered. */
    public com.jieli.bluetooth.impl.c_2 callback;
    /** The upgrade screen's listener. */
    public EventRouter router;
    public boolean upgrading;
    private BluetoothOTAManager otaManager;

    public DefaultSettingsPresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public void release() {
        if (otaManager != null && !upgrading) {
            otaManager.release();
            otaManager = null;
        }
    }

    @Override
    public void checkFirmware() {
        FeedbackSource feedbackSource = DeviceManagerHolder.INSTANCE.getFeedbackSource();
        if (feedbackSource == null) {
            return;
        }
        // The product id is sent as a decimal string.
        ApiClient.getApiService().queryFirmware(String.valueOf(feedbackSource.getPid())).enqueue(new MultiCallback(1, this));
    }

    /** Whether an upgrade is running. */
    @Override
    public boolean isUpgrading() {
        return upgrading;
    }

    @Override
    public void setListener(EventRouter listener) {
        this.router = listener;
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        FeedbackSource feedbackSource = deviceManager.getFeedbackSource();
        BluetoothDevice device = controller.getUsingDevice();
        if (feedbackSource == null || device == null || !controller.isDeviceConnected(device)) {
            router.onFail(1);
            return;
        }
        AudioManager audioManager = (AudioManager) ToastUtils.context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.isMusicActive()) {
            router.onFail(6);
            return;
        }
        ADVInfoResponse advInfo = controller.getADVInfo(device);
        if (advInfo != null && (advInfo.getLeftDeviceQuantity() < 30 || advInfo.getRightDeviceQuantity() < 30)) {
            router.onFail(5);
            return;
        }
        String version = otaInfo.getUpgradableVersion();
        String url = otaInfo.getFirmwareFileUrl();
        if (TextUtil.isEmpty(version) || TextUtil.isEmpty(url)) {
            router.onFail(1);
            return;
        }
        String name = String.format(Locale.ENGLISH, "firmware_upgrade_%s_%s_%s",
                feedbackSource.getName(), feedbackSource.getPid(), version);
        String path = new File(ToastUtils.context.getCacheDir(), name).getAbsolutePath();
        ApiClient.getApiService().downloadFile(url).enqueue(new AuthCallback(this, path, listener));
    }

    @Override
    public void setBluetoothListener(com.jieli.bluetooth.impl.c_2 bluetoothListener) {
        this.callback = bluetoothListener;
    }

    // ProgressCallback: the firmware download.

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int percent) {
        if (router != null) {
            router.onProgress(percent);
        }
    }

    /** The firmware file is saved: the Jieli OTA manager sends it to the earbud. */
    @Override
    public void showUpgrade(File file) {
        if (otaManager != null) {
            otaManager.release();
        }
        upgrading = true;
        otaManager = new BluetoothOTAManager(ToastUtils.context);
        otaManager.startOTA(file.getAbsolutePath(), this);
    }

    @Override
    public void onFail(int code) {
        upgrading = false;
        if (router != null) {
            router.onFail(code);
        }
    }

    // IUpgradeCallback: the upgrade on the earbud.

    @Override
    public void onStartOTA() {
        upgrading = true;
    }

    @Override
    public void onNeedReconnect(String address, boolean reconnect) {
    }

    @Override
    public void onProgress(int type, float progress) {
        onProgress(Math.round(progress));
    }

    @Override
    public void onStopOTA() {
        upgrading = false;
        if (router != null) {
            router.showUpgradeInfo();
        }
    }

    @Override
    public void onCancelOTA() {
        onFail(4);
    }

    @Override
    public void onError(BaseError error) {
        onFail(4);
    }
}
