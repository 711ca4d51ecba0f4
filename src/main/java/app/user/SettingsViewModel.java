/*
 * Holds a key settings store and a device name source for the settings screen. settingsLiveData
 * starts null, and onCleared releases nothing.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import databinding.DeviceNameSource;

import app.device.KeySettingModelBt;

public final class SettingsViewModel extends ViewModel {
    public final KeySettingModelBt settingsStore = new KeySettingModelBt();

    public MutableLiveData settingsLiveData;
    /** Where the current device's name is handed on to settingsLiveData. */
    public final DeviceNameSource nameSource = new DeviceNameSource();

    @Override
    public final void onCleared() {
    }
}
