/*
 * Observes LiveData for the key-setting screen, with one instance for each observed value. Kind 0
 * passes a UiInfo to updateKeySettingUi, and kind 1 sets the switch button's selected state from a
 * Boolean. Any other kind finishes the activity when its Boolean is false and does nothing when it
 * is true.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.data.UiInfo;
import com.belnovel.audio.ui.device.KeySettingActivity;

import databinding.KeySettingBinding;

public final class KeySettingObserver implements Observer {
    public final KeySettingActivity activity;

    /**
     * Fixed at construction, this value decides both the expected type of the observed value and
     * the action taken, so it must match the LiveData that the instance is registered on.
     */
    public final int kind;

    public KeySettingObserver(KeySettingActivity keySettingActivity, int kind) {
        this.kind = kind;
        this.activity = keySettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        KeySettingActivity keySettingActivity = this.activity;


        switch (kind) {

            case 0: {
                UiInfo uiInfo = (UiInfo) obj;
                int flags = KeySettingActivity.FLAGS;
                keySettingActivity.updateKeySettingUi(uiInfo);
                return;
            }

            case 1: {
                Boolean bool = (Boolean) obj;
                int flags = KeySettingActivity.FLAGS;
                ((KeySettingBinding) keySettingActivity.binding).switchButton.setSelected(bool);
                return;
            }

            default: {
                Boolean bool = (Boolean) obj;
                int flags = KeySettingActivity.FLAGS;
                keySettingActivity.getClass();
                if (!bool) {
                    keySettingActivity.finish();
                }
            }
            break;
        }
    }


}
