package app.ui.handlers;

import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.ui.AIHomeActivity;

/**
 * Registered with the earbud state registry while the AI home screen exists: shows the name of the
 * earbud the AI part now runs with.
 */
public final class AIHomeHelper implements DeviceChangeListener {
    public final AIHomeActivity activity;

    public AIHomeHelper(AIHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceChanged(DeviceInfo info) {
        activity.runOnUiThread(() -> activity.mBinding.tvDeviceName.setText(info == null ? "" : info.getDeviceName()));
    }
}
