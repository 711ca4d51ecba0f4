/*
 * Carries out confirmed EQ actions and custom-slot callbacks for EqSettingsActivity, with index
 * naming the action or slot that an instance stands for. onConfirm resets the curve, cancels edit
 * mode or deletes the selected custom EQ, or saves the drawn curve as a new custom EQ. Instances
 * built with slot 6 or 7 in EqSettingsCallback reach the empty default case. onError and onSave
 * pass their work to the UI thread through runnables that keep a reference back to this handler.
 */
package app.device.ui;

import android.os.Handler;

import app.callback.TaskDispatcher;
import app.audio.EqDefaults;
import app.device.EqSettingCallback;
import app.dialog.DialogListener;
import app.task.EqUiTask;
import app.ui.binding.EqBinding;
import com.belnovel.audio.R;
import com.belnovel.audio.data.EqPresetItem;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.device.EqSettingsActivity;

public final class EqSettingsActionHandler implements EqSettingCallback, DialogListener {

    public final EqSettingsActivity activity;
    /**
     * Holds either an action number (1, 2 or 3) or a custom slot number such as 6 or 7.
     */
    public final int index;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError() {
        EqSettingsActivity activity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it there.
        Runnable runnable = new EqUiTask(this.index, 4, this);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final void onConfirm() {
        EqSettingsActivity activity = this.activity;
        com.bumptech.glide.e_2.W("EqSettingsActivity", "index:" + this.index);
        switch (this.index) {
            case 1:
                // The band layout and the gain view get the same default array. Only when an
                // existing custom EQ is selected outside edit mode is that array also saved under
                // the EQ's custom index and sent to the device.
                float[] defaultEq = EqDefaults.defaultGains;
                ((EqBinding) activity.binding).eqLayout.setEqView(defaultEq);
                ((EqBinding) activity.binding).gainView.setGain(defaultEq);
                if (!activity.isEditMode && activity.currentEq != null) {
                    activity.viewModel.saveCustomEq(activity.currentEq.getCustomIndex(), activity.currentEq.getName(), defaultEq);
                    activity.viewModel.eqManager.applyBands(EqDefaults.frequencies, defaultEq, activity.currentEq.getCustomIndex());
                }
                break;
            case 2:
                if (activity.isEditMode) activity.setEditMode(false);
                else {
                    if (activity.currentEq != null) {
                        com.bumptech.glide.e_2.W("EqSettingsActivity", "delete index:" + activity.currentEq.getCustomIndex());
                        // Shown while the delete is issued; the follow-up below dismisses it.
                        activity.dialogViewModel.loadingDialog.show(activity.getSupportFragmentManager(), "EqSettingsActivity");
                        // The delete needs currentEq before it is cleared. The device then
                        // switches to the first list item, which is cast to EqPresetItem, so that
                        // list must start with a built-in preset.
                        activity.viewModel.eqManager.deleteCustomEq(activity.currentEq);
                        activity.viewModel.eqManager.setDevice(((EqPresetItem) activity.items.get(0)).getEqPreset());
                        activity.currentEq = null;
                        // The follow-up runs 300 ms later on a Handler bound to the calling
                        // thread's looper.
                        new Handler().postDelayed(new com.galvozo.fota.c_2(27, this), 300L);
                    }
                    // This return skips the outer break, and when no custom EQ is selected the
                    // branch does nothing.
                    return;
                }
                break;
            case 3:
                // Saves the curve currently drawn in the band layout under selectedName, paired
                // with the fixed frequency table.
                activity.viewModel.eqManager.saveAs(activity.getString(R.string.custom_start), activity.selectedName, EqDefaults.frequencies,
                        ((EqBinding) activity.binding).eqLayout.getEqViewData(), new TaskDispatcher(25, this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSave(EqInfoEntity entity) {
        EqSettingsActivity activity = this.activity;
        com.jieli.filebrowse.ItemLongClickListener command = new com.jieli.filebrowse.ItemLongClickListener(this, 8, entity);
        activity.runOnUiThread(command);
    }

    public EqSettingsActionHandler(EqSettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
