package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

/**
 * View binding of {@code activity_device_more_setting} for {@code DeviceMoreSettingActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class ActivityDeviceMoreSettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final SelviroItemRelativiLayout yslClearPair;
    public final SelviroItemRelativiLayout yslFirmwareUpgrade;
    public final SelviroItemRelativiLayout yslLosslessAudioProtocol;
    public final SelviroItemRelativiLayout yslRestoreFactorySettings;
    public final SelviroItemRelativiLayout yslTipsUserManual;
    // The same views under the names the screen's listeners and observers use.
    public final SelviroItemRelativiLayout protocolItem;

    public ActivityDeviceMoreSettingBinding(LinearLayout root,
            SelviroItemRelativiLayout yslClearPair, SelviroItemRelativiLayout yslFirmwareUpgrade,
            SelviroItemRelativiLayout yslLosslessAudioProtocol,
            SelviroItemRelativiLayout yslRestoreFactorySettings,
            SelviroItemRelativiLayout yslTipsUserManual) {
        this.root = root;
        this.yslClearPair = yslClearPair;
        this.yslFirmwareUpgrade = yslFirmwareUpgrade;
        this.yslLosslessAudioProtocol = yslLosslessAudioProtocol;
        this.yslRestoreFactorySettings = yslRestoreFactorySettings;
        this.yslTipsUserManual = yslTipsUserManual;
        this.protocolItem = yslLosslessAudioProtocol;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
