package app.user;

import com.belnovel.audio.data.BatteryInfo;

import app.core.WorkModeParams;
import app.device.WorkModeListener;

/**
 * One listener class for four results, picked by type: 0 is the device name, 1 the ANC mode, 2 the
 * battery and any other type the connection state. rawData must match the type, or the cast throws
 * ClassCastException.
 */
public final class DeviceStateCallback implements WorkModeListener {
    public final int type;
    public final DeviceViewModel viewModel;

    public DeviceStateCallback(DeviceViewModel viewModel, int type) {
        super();
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object rawData) {
        switch (this.type) {
            case 0:
                String data = (String) rawData;
                viewModel.deviceNameLiveData.postValue(data);
                return;
            case 1:
                WorkModeParams params = (WorkModeParams) rawData;
                viewModel.ancModeLiveData.postValue(params);
                return;
            case 2:
                BatteryInfo info = (BatteryInfo) rawData;
                viewModel.powerLiveData.postValue(info);
                return;
            default:
                Boolean connected = (Boolean) rawData;
                viewModel.connectionLiveData.postValue(connected);
                return;
        }
    }
}
