package app.device;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.database.manager.EqInfoEntityManager;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.EqSettingRequest;
import com.galvozo.devicemanager.models.RemoteEqSetting;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskDispatcher;
import app.eq.EqPreset;
import app.eq.EqPresetState;
import app.manager.DeviceManager;
import app.user.EqCallback;

/**
 * The EQ of the current earbuds over the com.galvozo SDK (products of type 2), and the custom EQs
 * saved for them in {@code eq_info}. The earbuds know an EQ by a mode code: a preset's index, or a
 * custom slot (6 or 7). {@link #listener} hears the current EQ state, {@link #presetListener} the
 * saved custom EQs of the device.
 */
public class EqModelImpl implements EqModel {
    public final EqPresetState state = new EqPresetState();
    public EqListener listener;
    public EqListener presetListener;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DefaultDeviceCommManager observed;
    private final Observer<RemoteEqSetting> eqObserver = this::onEqSetting;

    /** Asks the earbuds for their EQ and publishes the saved custom EQs. */
    @Override
    public void load() {
        publishSaved();
        DefaultDeviceCommManager commManager = DeviceManager.INSTANCE.getCommManager();
        if (commManager == null) {
            return;
        }
        if (observed != commManager) {
            stopObserving();
            observed = commManager;
            commManager.getDeviceEqSetting().observeForever(eqObserver);
        }
        commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireEqSetting());
    }

    /** Sends an EQ to the earbuds; the reply comes back as their new EQ setting. */
    protected void sendToDevice(byte mode, float[] gains) {
        DefaultDeviceCommManager commManager = DeviceManager.INSTANCE.getCommManager();
        if (commManager != null) {
            commManager.sendRequest(new EqSettingRequest(mode, gains));
        }
    }

    /** The earbuds reported an EQ: it becomes the current state. */
    protected void onEqSetting(RemoteEqSetting setting) {
        if (setting == null || DeviceManager.INSTANCE.getCurrentDevice() == null) {
            return;
        }
        updateState(setting.getMode(), setting.getGains());
    }

    protected final void updateState(byte mode, float[] gains) {
        state.mode = mode;
        state.index = mode;
        state.presetId = mode;
        state.preset = EqPreset.fromCode(mode);
        state.defaultPreset = EqPreset.DEFAULT;
        float[] copy = new float[10];
        System.arraycopy(gains, 0, copy, 0, Math.min(gains.length, copy.length));
        state.gains = copy;
        if (listener != null) {
            ((EqCallback) listener).onResult(state);
        }
    }

    private void stopObserving() {
        if (observed != null) {
            observed.getDeviceEqSetting().removeObserver(eqObserver);
            observed = null;
        }
    }

    private static String mac() {
        DeviceInfo device = DeviceManager.INSTANCE.getCurrentDevice();
        return device == null ? null : device.getMac();
    }

    /** The saved custom EQs of the current device go to the preset listener. */
    protected final void publishSaved() {
        List<EqInfoEntity> saved = EqInfoEntityManager.getInstance().getEqInfoList(mac());
        if (presetListener != null) {
            ((EqCallback) presetListener).onResult(new ArrayList<>(saved));
        }
    }

    /** Saves a custom EQ of the current device as it is. */
    @Override
    public void save(EqInfoEntity entity) {
        EqInfoEntityManager.getInstance().saveEqData(entity.getCustomIndex(), entity.getName(),
                toArray(entity.getFreq()), entity.getGainValue(), mac());
        publishSaved();
    }

    /** Sends a custom curve to the earbuds in the given slot. */
    @Override
    public void applyBands(int[] indexes, float[] eqValues, int index) {
        sendToDevice((byte) index, eqValues);
    }

    /**
     * Saves a new custom EQ in the first free slot (6, then 7), named {@code alias}, or
     * {@code name} with the slot number when no alias is given. Once it is written the callback
     * gets it (from the writing thread) and puts it on the earbuds.
     */
    @Override
    public void saveAs(String name, String alias, int[] indexes, float[] eqValues, TaskDispatcher taskDispatcher) {
        String mac = mac();
        int slot = EqInfoEntityManager.getInstance().getEqData(6, mac) == null ? 6 : 7;
        EqInfoEntityManager.getInstance().addEqData(slot, name, alias, indexes, eqValues, mac, () -> {
            if (taskDispatcher != null) {
                taskDispatcher.onSave(EqInfoEntityManager.getInstance().getEqData(slot, mac));
            }
        });
        publishSaved();
    }

    /** Adds a custom EQ, in slot {@code type} or the first free one, and publishes the list. */
    @Override
    public EqInfoEntity createEq(Integer type, String guid, String name, int[] indexes, float[] eqValues) {
        EqInfoEntity entity = EqInfoEntityManager.getInstance().addEqData(type, guid, name, indexes, eqValues, mac());
        publishSaved();
        return entity;
    }

    /** Saves the custom EQ in this slot with its name and gains. */
    @Override
    public EqInfoEntity buildEq(int index, String name, int[] indexes, float[] eqValues) {
        EqInfoEntity entity = EqInfoEntityManager.getInstance().saveEqData(index, name, indexes, eqValues, mac());
        publishSaved();
        return entity;
    }

    /** Puts a preset on the earbuds. */
    @Override
    public void setDevice(EqPreset preset) {
        sendToDevice(preset.getCode(), preset.getGains());
    }

    /** Deletes a saved custom EQ and publishes the list. */
    @Override
    public void deleteCustomEq(EqInfoEntity entity) {
        EqInfoEntityManager.getInstance().deleteEqData(entity);
        List<EqInfoEntity> saved = EqInfoEntityManager.getInstance().getEqInfoList(mac());
        List<EqInfoEntity> left = new ArrayList<>();
        for (EqInfoEntity item : saved) {
            if (item.getCustomIndex() != entity.getCustomIndex()) {
                left.add(item);
            }
        }
        if (presetListener != null) {
            ((EqCallback) presetListener).onResult(left);
        }
    }

    /** Stops following the earbuds' EQ. */
    @Override
    public void release() {
        stopObserving();
    }

    @Override
    public void reset() {
        release();
    }

    /** The custom EQ saved in slot {@code mode} goes to the callback, or an error when there is none. */
    @Override
    public void bindView(int mode, EqSettingCallback callback) {
        EqInfoEntity entity = EqInfoEntityManager.getInstance().getEqData(mode, mac());
        if (entity == null) {
            if (callback != null) {
                mainHandler.post(callback::onError);
            }
            return;
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onSave(entity));
        }
    }

    @Override
    public void setListener(EqCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setPresetListener(EqCallback listener) {
        this.presetListener = listener;
    }

    private static int[] toArray(List<Integer> list) {
        int[] values = new int[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i);
        }
        return values;
    }
}
