/*
 * Binds DeviceSettingsActivity's LiveData streams to its views, with one instance per stream
 * chosen by type: 0 connection flag, 1 device name, 2 battery levels, 3 work mode, 4 and 5 EQ
 * lists, and any other value the current EQ preset state. Each branch casts the emitted value to
 * that type and writes straight into the binding, so an instance must be attached only to its
 * matching stream.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.R;
import com.belnovel.audio.data.BatteryInfo;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;

import app.camera2.ActivityCallback;
import databinding.DeviceSettingsBinding;
import app.user.EqViewModel;
import app.eq.EqPreset;
import app.eq.EqPresetState;
import app.core.WorkModeParams;

import java.util.List;

public final class DeviceSettingsObserver implements Observer {
    public final int type;
    public final DeviceSettingsActivity activity;

    public DeviceSettingsObserver(DeviceSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        DeviceSettingsActivity deviceSettingsActivity = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                deviceSettingsActivity.getClass();
                // Indicator and status share the same selected state. Both are updated before a
                // false value finishes the activity.
                boolean booleanValue = bool.booleanValue();
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).connectionIndicator.setSelected(booleanValue);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).connectionStatus.setSelected(booleanValue);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).connectionStatus.setText(booleanValue ? R.string.connected : R.string.disconnected);
                if (bool.booleanValue()) {
                    return;
                }
                deviceSettingsActivity.finish();
                return;
            case 1:
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).deviceName.setText((String) obj);
                return;
            case 2:
                BatteryInfo batteryInfo = (BatteryInfo) obj;
                deviceSettingsActivity.getClass();
                int leftBattery = batteryInfo.getLeftBattery();
                int rightBattery = batteryInfo.getRightBattery();
                // A level of 0 shows "-" rather than "0%", and a case level of 0 hides the three
                // case views (8 is View.GONE, 0 is View.VISIBLE). For example, left 85, right 0
                // and case 0 show "85%", "-" and no case row. The raw percentage is passed to
                // setImageLevel.
                int caseBattery = batteryInfo.getCaseBattery();
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).caseBatteryIcon.setVisibility(caseBattery == 0 ? 8 : 0);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).caseBatteryLabel.setVisibility(caseBattery == 0 ? 8 : 0);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).caseBatteryText.setVisibility(caseBattery == 0 ? 8 : 0);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).leftBatteryIcon.setImageLevel(leftBattery);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).leftBatteryText.setText(leftBattery == 0 ? "-" : leftBattery + "%");
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).rightBatteryIcon.setImageLevel(rightBattery);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).rightBatteryText.setText(rightBattery == 0 ? "-" : rightBattery + "%");
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).caseBatteryIcon.setImageLevel(caseBattery);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).caseBatteryText.setText(caseBattery != 0 ? caseBattery + "%" : "-");
                return;
            case 3:
                WorkModeParams workModeParams = (WorkModeParams) obj;
                deviceSettingsActivity.getClass();
                // Exactly one of the two mode pairs is selected: GAME selects the game views, and
                // every other value, null included, selects the normal views.
                com.bumptech.glide.e_2.W(deviceSettingsActivity.tag, "updateWorkMode: " + workModeParams);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).gameModeIcon.setSelected(workModeParams == WorkModeParams.GAME);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).gameModeText.setSelected(workModeParams == WorkModeParams.GAME);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).normalModeIcon.setSelected(workModeParams != WorkModeParams.GAME);
                ((DeviceSettingsBinding) deviceSettingsActivity.binding).normalModeText.setSelected(workModeParams != WorkModeParams.GAME);
                return;
            case 4:
                List list = (List) obj;
                // Both EQ list streams ignore the emitted list and call loadEqList.
                deviceSettingsActivity.loadEqList();
                return;
            case 5:
                List list2 = (List) obj;
                deviceSettingsActivity.loadEqList();
                return;
            default:
                EqPresetState eqPresetState = (EqPresetState) obj;
                deviceSettingsActivity.getClass();
                // Ids below 6 show the preset's name, take currentEqIndex from its index and
                // refresh the selection. Ids 6 and 32 map to slot 6, and ids 7 and 33 map to slot
                // 7; each binds an ActivityCallback for that slot through eqManager. For example,
                // presetId 33 sets currentEqIndex 7 and calls bindView(7, ...). Other ids, such as
                // 8, change nothing.
                int i9 = eqPresetState.presetId;
                if (i9 < 6) {
                    EqPreset eqPreset = eqPresetState.preset;
                    ((DeviceSettingsBinding) deviceSettingsActivity.binding).eqName.setText(eqPreset.getName());
                    deviceSettingsActivity.currentEqIndex = eqPreset.getIndex();
                    deviceSettingsActivity.updateEqSelection();
                    return;
                }
                // This branch has no return, but the 7/33 test that follows cannot match ids 6 or
                // 32, so control reaches the final return.
                if (i9 == 6 || i9 == 32) {
                    deviceSettingsActivity.currentEqIndex = 6;
                    EqViewModel eqViewModel = deviceSettingsActivity.eqViewModel;
                    ActivityCallback callback = new ActivityCallback(deviceSettingsActivity, 6, eqPresetState);
                    eqViewModel.eqManager.bindView(6, callback);
                }
                if (i9 == 7 || i9 == 33) {
                    deviceSettingsActivity.currentEqIndex = 7;
                    EqViewModel eqViewModel2 = deviceSettingsActivity.eqViewModel;
                    ActivityCallback callback2 = new ActivityCallback(deviceSettingsActivity, 7, eqPresetState);
                    eqViewModel2.eqManager.bindView(7, callback2);
                    return;
                }
                return;
        }
    }
}
