/*
 * Listens to settings switches and saves each user toggle to shared preferences, with the switch
 * id given at construction choosing the preference. Switch 0 stores is_record_location and
 * refreshes the current device when turned on. Switch 1 sets AppStateHolder.darkMode and stores
 * voice_wake_up. Any other id sets loggedIn and stores auto_broadcast.
 */
package app.feedback;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.callback2.MultiTypeDispatcher;
import app.core.AppStateHolder;
import app.manager.DeviceManager;
import app.manager.DeviceRepository;
import app.ui.binding.MultiActionHandler;

import com.belnovel.audio.ui.setting.SettingsActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;

    public SettingsCheckListener(int i) {
        this.switchId = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.switchId) {
            case 0:
                // Runs only when the button is pressed, so a setChecked call from code, such as
                // restoring a saved state, changes nothing. Every branch has the same guard.
                if (compoundButton.isPressed()) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) MultiActionHandler.getInstance().holder;
                    editor.putBoolean("is_record_location", z);
                    // apply writes in the background and does not report failure.
                    editor.apply();
                    if (z) {
                        DeviceManager deviceManager = DeviceRepository.instance;
                        // Turning the switch off refreshes nothing; only the true case refreshes
                        // the current device.
                        deviceManager.refresh(deviceManager.current);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (compoundButton.isPressed()) {
                    AppStateHolder.instance.darkMode = z;
                    MultiTypeDispatcher multiTypeDispatcher = MultiTypeDispatcher.getInstance();
                    ((SharedPreferences.Editor) multiTypeDispatcher.editor).putBoolean("voice_wake_up", z);
                    ((SharedPreferences.Editor) multiTypeDispatcher.editor).apply();
                    return;
                }
                return;
            default:
                if (compoundButton.isPressed()) {
                    AppStateHolder.instance.loggedIn = z;
                    MultiTypeDispatcher multiTypeDispatcher2 = MultiTypeDispatcher.getInstance();
                    ((SharedPreferences.Editor) multiTypeDispatcher2.editor).putBoolean("auto_broadcast", z);
                    ((SharedPreferences.Editor) multiTypeDispatcher2.editor).apply();
                    return;
                }
                return;
        }
    }
}
