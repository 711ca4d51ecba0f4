/*
 * Receives the outcome of an EQ save: either the saved entity or an error.
 */
package app.device;

import com.belnovel.audio.database.entity.EqInfoEntity;

public interface EqSettingCallback {
    void onSave(EqInfoEntity entity);

    void onError();
}
