/*
 * Routes EQ results from the EQ model into EqViewModel's live data. Type 0 takes the current EQ
 * state; any other type takes the saved EQ list.
 */
package app.user;

import com.belnovel.audio.data.EqPresetItem;

import java.util.ArrayList;
import java.util.List;

import app.device.EqListener;
import app.eq.EqPresetState;

public final class EqCallback implements EqListener {
    public final int type;
    public final EqViewModel viewModel;

    public EqCallback(EqViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public final void onResult(Object rawData) {
        switch (type) {
            case 0: {
                EqPresetState commonData = (EqPresetState) rawData;
                viewModel.commonEqLiveData.postValue(commonData);
                com.bumptech.glide.e_2.W("EqViewModel", "CommonEqInfo = " + commonData);

                // When the preset list is in use, the preset whose id equals the state's presetId
                // is checked and all others are cleared. For example, a presetId matching
                // POP_MUSIC checks only that item. If nothing matches, every item stays unchecked.
                if (viewModel.eqPresetLiveData != null) {
                    int value = commonData.presetId;
                    List presets = EqViewModel.getDefaultPresets();
                    for (EqPresetItem prItem : (List<EqPresetItem>) presets) {
                        prItem.setChecked(prItem.getEqPreset().getId() == value);
                    }

                    // getDefaultPresets returns a read-only list of new items, so the flags are
                    // set on those fresh items and a modifiable copy is posted.
                    ArrayList listHolder = new ArrayList(presets);
                    viewModel.eqPresetLiveData.postValue(listHolder);
                }
                return;
            }
            default: {
                List presets = (List) rawData;
                viewModel.eqListLiveData.postValue(presets);
                return;
            }
        }
    }
}
