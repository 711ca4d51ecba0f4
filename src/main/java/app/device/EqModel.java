package app.device;

import com.belnovel.audio.database.entity.EqInfoEntity;

import app.callback.TaskDispatcher;
import app.eq.EqPreset;
import app.user.EqCallback;

/**
 * Contract for EQ models. Band methods take indexes and eqValues side by side, and bindView pairs
 * a mode with the callback that receives save results.
 */
public interface EqModel {

    void load();

    void save(EqInfoEntity entity);

    void applyBands(int[] indexes, float[] eqValues, int index);

    /** Sends a saved custom EQ to the earbuds: {@link #applyBands} under the name the save step uses. */
    default void saveCustomEq(int[] indexes, float[] eqValues, int index) {
        applyBands(indexes, eqValues, index);
    }

    void saveAs(String name, String alias, int[] indexes, float[] eqValues, TaskDispatcher taskDispatcher);

    EqInfoEntity createEq(Integer type, String guid, String name, int[] indexes, float[] eqValues);

    EqInfoEntity buildEq(int index, String name, int[] indexes, float[] eqValues);

    void setDevice(EqPreset preset);

    /** Deletes a saved custom EQ. */
    void deleteCustomEq(EqInfoEntity entity);

    void release();

    void reset();

    void bindView(int mode, EqSettingCallback callback);

    void setListener(EqCallback listener);

    void setPresetListener(EqCallback listener);

}
