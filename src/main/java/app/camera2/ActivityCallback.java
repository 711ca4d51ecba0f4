package app.camera2;

import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceMoreSettingActivity;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;

import app.device.EqSettingCallback;
import app.dialog.DialogListener;
import databinding.DeviceSettingsBinding;

/**
 * A device screen's follow-up. Kinds 6 and 7 are the custom EQ slots of the dashboard: the EQ
 * saved there is named on it. Any other kind is the audio codec the more-settings screen asked to
 * confirm ({@code payload} its name, the kind its index): confirming sets it on the earbuds.
 */
public final class ActivityCallback implements EqSettingCallback, DialogListener {
    public final BaseActivity activity;
    public final int kind;
    public final Object payload;

    public ActivityCallback(BaseActivity activity, int kind, Object payload) {
        this.activity = activity;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onSave(EqInfoEntity entity) {
        DeviceSettingsActivity screen = (DeviceSettingsActivity) activity;
        ((DeviceSettingsBinding) screen.binding).eqName.setText(entity.getName());
        screen.updateEqSelection();
    }

    @Override
    public void onError() {
        com.bumptech.glide.e_2.W("DeviceSettingsActivity", "no custom EQ in slot " + kind);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        DeviceMoreSettingActivity screen = (DeviceMoreSettingActivity) activity;
        screen.protocolViewModel.statusSource.onStateChanged(kind);
        screen.protocolViewModel.statusSource.refresh();
    }
}
