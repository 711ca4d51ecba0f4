package app.ui.handlers;

import com.selviro.ai.data.DeviceInfo;

/**
 * Told when the earbud the AI part works with changes (registered in RecordDaoProvider.dao).
 */
public interface DeviceChangeListener {

    void onDeviceChanged(DeviceInfo info);
}
