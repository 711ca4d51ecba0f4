package app.ui.handlers;

import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.ui.AIHomeActivity;

/**
 * The earbud chosen in the AI home screen's device list: the licence manager takes its address
 * (and has its licence confirmed) and the screen shows its name.
 */
public final class HomeDeviceSelectListener {
    public final AIHomeActivity activity;

    public HomeDeviceSelectListener(AIHomeActivity activity) {
        this.activity = activity;
    }

    public void onDeviceSelected(DeviceInfo info) {
        androidx.appcompat.widget.s_2.INSTANCE.l(info.getMac());
        activity.stateListener.onDeviceChanged(info);
    }
}
