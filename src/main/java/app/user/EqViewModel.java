/*
 * Exposes the current EQ state, the saved EQ list and a checkable preset list, over an EQ model
 * chosen by device type. Each getter creates its live data once. The state and list getters also
 * hand an EqCallback to the model, and the state getter then asks the model to load. Whenever new
 * state arrives and the preset list exists, EqCallback updates the presets' checked flags.
 * onCleared resets the model, and saveCustomEq builds a custom EQ from the fixed frequencies.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belnovel.audio.data.EqPresetItem;
import com.belnovel.audio.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.audio.EqDefaults;
import app.device.EqCallbackImpl;
import app.device.EqModel;
import app.device.EqModelImpl;
import app.eq.EqPreset;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

public final class EqViewModel extends ViewModel {
    public final EqModel eqManager;
    public MutableLiveData<List<EqInfoEntity>> eqListLiveData;
    public MutableLiveData commonEqLiveData;
    public MutableLiveData<List<EqPresetItem>> eqPresetLiveData;

    public EqViewModel() {
        HashMap devices = DeviceManager.deviceMap;
        DeviceManager mgr = DeviceManagerHolder.instance;
        if (mgr.getDeviceType() == 2) {
            this.eqManager = new EqModelImpl();
        } else {
            this.eqManager = new EqCallbackImpl();
        }
    }

    /**
     * Each call builds six new, unchecked items in a fixed order and wraps them read-only, so flag
     * changes on one call's items never show up in another call's list.
     */
    public static List getDefaultPresets() {
        EqPresetItem[] presets = {
            new EqPresetItem(EqPreset.DEFAULT, false),
            new EqPresetItem(EqPreset.POP_MUSIC, false),
            new EqPresetItem(EqPreset.CLASSIC_MUSIC, false),
            new EqPresetItem(EqPreset.ROCK_ROLL, false),
            new EqPresetItem(EqPreset.JAZZ, false),
            new EqPresetItem(EqPreset.COUNTRY_MUSIC, false)
        };

        ArrayList result = new ArrayList(6);
        for (EqPresetItem preset : presets) {
            Objects.requireNonNull(preset);
            result.add(preset);
        }

        return Collections.unmodifiableList(result);
    }

    @Override
    public final void onCleared() {
        eqManager.reset();
    }

    public final MutableLiveData<List<EqInfoEntity>> getEqListLiveData() {
        if (eqListLiveData == null) {
            eqListLiveData = new MutableLiveData<>();
            EqCallback listener = new EqCallback(this, 1);
            eqManager.setPresetListener(listener);
        }
        return eqListLiveData;
    }

    public final MutableLiveData getCommonEqLiveData() {
        if (commonEqLiveData == null) {
            commonEqLiveData = new MutableLiveData();

            EqCallback listener = new EqCallback(this, 0);
            EqModel manager = eqManager;
            // The listener is set before load, so the state that load reports is not missed.
            manager.setListener(listener);
            manager.load();
        }
        return commonEqLiveData;
    }

    public final MutableLiveData<List<EqPresetItem>> getEqPresetLiveData() {
        if (eqPresetLiveData == null) {
            eqPresetLiveData = new MutableLiveData<>();
            // Starts with every preset unchecked; the checked one appears only after state arrives
            // through the listener that getCommonEqLiveData attaches.
            eqPresetLiveData.postValue(getDefaultPresets());
        }
        return eqPresetLiveData;
    }

    public final EqInfoEntity saveCustomEq(int id, String name, float[] gains) {
        com.bumptech.glide.e_2.y("EqViewModel", "saveCustomEqData:" + name);
        return eqManager.buildEq(id, name, EqDefaults.frequencies, gains);
    }
}
