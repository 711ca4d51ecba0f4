/*
 * Exposes the earbuds' key settings through a UI model picked by device type: type 1 gets
 * UiModelImpl and all other types get KeySettingModelBt. getUiInfoLiveData creates the live data
 * once and attaches a type 1 UiCallback to the model at that moment, so results from before the
 * first call are not delivered here.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import com.belnovel.audio.data.UiInfo;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import earbud.EarSide;
import app.device.UiListener;
import app.device.KeySettingModelBt;
import app.device.UserCallback;
import app.device.UiModelImpl;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

public final class UiViewModel extends ViewModel {
    public final UserCallback uiManager;

    /**
     * Null until getUiInfoLiveData is first called; UiCallback posts into it directly.
     */
    public MutableLiveData<UiInfo> uiInfoLiveData;
    public MutableLiveData boolLiveData;

    public EarSide currentEar;

    public UiViewModel() {
        HashMap devices = DeviceManager.deviceMap;
        DeviceManager mgr = DeviceManagerHolder.instance;
        if (mgr.getDeviceType() == 1) {
            this.uiManager = new UiModelImpl();
        } else {
            this.uiManager = new KeySettingModelBt();
        }
    }

    @Override
    public final void onCleared() {
        // no-op
    }

    public final MutableLiveData<UiInfo> getUiInfoLiveData() {
        if (uiInfoLiveData == null) {
            uiInfoLiveData = new MutableLiveData<>();
            UiListener listener = new UiCallback(this, 1);
            uiManager.attach((UiCallback) listener);
        }
        return uiInfoLiveData;
    }
}
