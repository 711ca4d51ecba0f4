/*
 * Routes clicks on the EQ settings screen's buttons, and kind picks the action for the button this
 * listener is attached to. Kind 0 prepares the preset picker with the active EQ preselected, kind
 * 1 prepares the rename dialog for a custom EQ, kind 2 starts adding a custom EQ, kind 3 cancels
 * edit mode or starts a delete, and any other kind starts a reset. Every path reads and acts on
 * state held in EqSettingsActivity. Each dialog step is skipped when its fragment is already
 * added, so a second tap does not set up a second copy.
 */
package app.device.ui;

import android.view.View;

import app.dialog.EqNameDialog;
import app.dialog.OptionPickerDialog;
import app.eq.EqPresetState;
import com.belnovel.audio.R;
import com.belnovel.audio.data.EqPresetItem;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.device.EqSettingsActivity;

import java.util.List;

import drm.ToastUtils;

public final class EqButtonClickListener implements View.OnClickListener {

    /**
     * Shared screen whose flags, lists and view model every branch reads.
     */
    public final EqSettingsActivity activity;
    /**
     * Button selector; values other than 0 to 3 fall to the reset branch.
     */
    public final int kind;

    public EqButtonClickListener(EqSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EqSettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!activity.isEditMode) activity.setEditMode(false);
                OptionPickerDialog dialog = activity.eqListAdapter;
                if (!dialog.isAdded()) {
                    // Stays at the first row when no state is published or when no row matches the
                    // active index.
                    int selPos = 0;
                    EqPresetState state = (EqPresetState) activity.viewModel.getCommonEqLiveData().getValue();
                    if (state != null) {
                        int index = state.index;
                        // 32 and 33 refer to the custom slots 6 and 7
                        if (index == 32) index = 6;
                        if (index == 33) index = 7;
                        // Preset rows are compared by preset index and custom rows by custom
                        // index. For example, a state index of 33 becomes 7 after the remap above
                        // and selects the custom row whose custom index is 7.
                        for (int i = 0; i < activity.items.size(); i++) {
                            Object obj = activity.items.get(i);
                            boolean isMatch = false;
                            if (obj instanceof EqPresetItem)
                                isMatch = (index == ((EqPresetItem) obj).getEqPreset().getIndex());
                            else if (obj instanceof EqInfoEntity)
                                isMatch = (index == ((EqInfoEntity) obj).getCustomIndex());
                            if (isMatch) {
                                selPos = i;
                                break;
                            }
                        }
                    }
                    dialog.setItems(activity.names);
                    // The pick is handled by EqSettingsCallback.onSelected, which looks the
                    // position up in activity.items, so names and items must stay in the same
                    // order.
                    dialog.listener = new EqSettingsCallback(activity, 5);
                    dialog.selectedPosition = selPos;
                    dialog.m(activity.getSupportFragmentManager(), "EqSettingsActivity");
                    return;
                }
                return;
            case 1:
                EqNameDialog nameDialog = activity.presetAdapter;
                if (!nameDialog.isAdded()) {
                    // Outside edit mode, renaming needs a selected custom EQ and isEditing set,
                    // and each missing condition gets its own toast. In edit mode both checks are
                    // skipped.
                    if (!activity.isEditMode) {
                        if (activity.currentEq == null) {
                            ToastUtils.show(activity, "请先选择自定义EQ");
                            return;
                        }
                        if (!activity.isEditing) {
                            ToastUtils.show(activity, activity.getString(R.string.Change_the_sound_without_changing_the_voice));
                            return;
                        }
                    }
                    nameDialog.title = activity.getString(R.string.edit_eq_name);
                    nameDialog.hint = activity.getString(R.string.edit_eq_hint);
                    nameDialog.listener = new MultiCallback(0, activity);
                    nameDialog.m(activity.getSupportFragmentManager(), "EqSettingsActivity");
                    return;
                }
                return;
            case 2:
                List<EqInfoEntity> list = (List<EqInfoEntity>) (List) activity.viewModel.getEqListLiveData().getValue();
                // An absent list counts as empty. Once two or more custom entries exist, adding is
                // refused with a toast and a log line.
                if (list == null || list.size() < 2)
                    activity.showRenameDialog(3, activity.getString(R.string.eq_confirm_content));
                else {
                    ToastUtils.show(activity, activity.getString(R.string.custom_eq_full));
                    com.bumptech.glide.e_2.r("EqSettingsActivity", "自定义EQ已满，无法继续添加");
                    return;
                }
                break;
            case 3:
                // In edit mode this button abandons the edit instead of deleting, and both cases
                // use the same first argument, 2.
                if (activity.isEditMode) {
                    activity.showRenameDialog(2, activity.getString(R.string.eq_cancel_content));
                    return;
                } else if (activity.currentEq == null) {
                    ToastUtils.show(activity, "请先选择要删除的自定义EQ");
                    return;
                } else activity.showRenameDialog(2, activity.getString(R.string.eq_delete_content));
                break;
            default:
                // The numbers passed to showRenameDialog (1 reset, 2 cancel or delete, 3 add)
                // match the cases in EqSettingsActionHandler.onConfirm.
                activity.showRenameDialog(1, activity.getString(R.string.eq_reset_content));
                break;
        }
    }
}
