package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.KeySettingModelBt;

public final class SettingsViewModel extends ViewModel {
    /**
     * Created along with the model. onCleared does nothing with it.
     */
    public final KeySettingModelBt settingsStore = new KeySettingModelBt();

    public MutableLiveData settingsLiveData;

    @Override
    public final void onCleared() {
    }
}
