/*
 * Listens for list picks, gain edits, switches to custom mode and LiveData updates on the EQ
 * screen, and kind decides how onChanged reads its value. The default case takes an EqPresetState
 * and either shows a built-in preset read-only or binds a custom slot. Kind 2 reloads the EQ list,
 * and kind 3 takes the custom EQ list, refreshes the delete icon and reloads. Gain edits are saved
 * and sent to the device only for a selected custom EQ outside edit mode, while edit mode sends
 * them to slot 6 without saving.
 */
package app.device.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.audio.EqDefaults;
import app.dialog.EqDialogCallback;
import app.listener.EqGainCallback;
import app.listener.EqListCallback;
import app.eq.EqPreset;
import app.eq.EqPresetState;
import app.ui.binding.EqBinding;
import com.belnovel.audio.data.EqPresetItem;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.device.EqSettingsActivity;

import java.util.List;

public final class EqSettingsCallback implements EqListCallback, EqGainCallback, Observer, EqDialogCallback {

    public final EqSettingsActivity activity;
    public final int kind;

    @Override
    public final void onSwitchToCustom() {
        EqSettingsActivity activity = this.activity;
        if (!activity.isEditMode) activity.setEditMode(true);
    }

    /**
     * The gain readout is updated in every case. Outside edit mode with no custom EQ selected,
     * nothing else happens.
     */
    public final void applyGain(float[] gain) {
        EqSettingsActivity activity = this.activity;
        ((EqBinding) activity.binding).gainView.setGain(gain);
        if (!activity.isEditMode) {
            if (activity.currentEq != null) {
                activity.viewModel.saveCustomEq(activity.currentEq.getCustomIndex(), activity.currentEq.getName(), gain);
                activity.viewModel.eqManager.applyBands(EqDefaults.frequencies, gain, activity.currentEq.getCustomIndex());
            }
        } else activity.viewModel.eqManager.applyBands(EqDefaults.frequencies, gain, 6);
    }

    public EqSettingsCallback(EqSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EqSettingsActivity activity = this.activity;
        switch (this.kind) {
            default:
                EqPresetState state = (EqPresetState) value;
                // While in edit mode, preset state changes are ignored so that the curve being
                // edited stays on screen.
                if (!activity.isEditMode) {
                    int index = state.index;
                    com.bumptech.glide.e_2.r("EqSettingsActivity", "index：" + index);
                    // Indexes 0 to 5 are built-in presets, shown with bands disabled and isEditing
                    // cleared, so the edit row hides.
                    if (index < 6) {
                        EqPreset preset = state.preset;
                        ((EqBinding) activity.binding).eqNameText.setText(preset.getName());
                        ((EqBinding) activity.binding).eqLayout.setBandsEnabled(false);
                        ((EqBinding) activity.binding).eqLayout.setEqView(preset.getGains());
                        ((EqBinding) activity.binding).gainView.setGain(preset.getGains());
                        activity.isEditing = false;
                        ((EqBinding) activity.binding).editLayout.setVisibility(View.GONE);
                        activity.updateDeleteIcon((List) activity.viewModel.getEqListLiveData().getValue());
                    } else {
                        // Slot 6 or 7, or its alias 32 or 33, is bound to a handler whose
                        // onConfirm does nothing for those numbers. Other indexes of 6 or more
                        // only refresh the edit row below.
                        if (index == 6 || index == 32)
                            activity.viewModel.eqManager.bindView(6, new EqSettingsActionHandler(activity, 6));
                        if (index == 7 || index == 33)
                            activity.viewModel.eqManager.bindView(7, new EqSettingsActionHandler(activity, 7));
                    }
                    ((EqBinding) activity.binding).editLayout.setVisibility(activity.isEditing ? View.VISIBLE : View.GONE);
                }
                break;
            case 2:
                activity.loadEqList();
                break;
            case 3:
                // The value is the custom EQ list; its size is logged before the delete icon is
                // refreshed.
                List<EqInfoEntity> eqInfoEntitys = (List<EqInfoEntity>) value;
                com.bumptech.glide.e_2.W("EqSettingsActivity", "setList eqInfoEntitys = " + eqInfoEntitys.size());
                activity.updateDeleteIcon(eqInfoEntitys);
                activity.loadEqList();
                break;
        }
    }

    @Override
    public final void onSelected(int position, String str) {
        EqSettingsActivity activity = this.activity;
        com.bumptech.glide.e_2.r("EqSettingsActivity", "pos:" + position + ",str:" + str);
        // The position comes from the picker filled with activity.names and indexes activity.items
        // directly.
        Object obj = activity.items.get(position);
        if (obj instanceof EqPresetItem) {
            EqPresetItem presetItem = (EqPresetItem) obj;
            // Both row types first leave edit mode. A preset goes straight to the device, while a
            // custom row also becomes currentEq before its slot is bound.
            if (activity.isEditMode) activity.setEditMode(false);
            activity.viewModel.eqManager.setDevice(presetItem.getEqPreset());
        } else if (obj instanceof EqInfoEntity) {
            EqInfoEntity info = (EqInfoEntity) obj;
            if (activity.isEditMode) activity.setEditMode(false);
            activity.currentEq = info;
            activity.viewModel.eqManager.bindView(info.getCustomIndex(), new androidx.appcompat.app.g_2(info.getCustomIndex(), 16, activity.viewModel));
        }
    }
}
