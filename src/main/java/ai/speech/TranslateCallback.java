/*
 * Writes a translation result into the RTASRData that FreeTalkAsrCallback created, setting data
 * state 0, translation state 2 and the output text, then notifies the owner's FreeTalkModel again.
 * Both type values run identical steps, so type does not change the outcome.
 */
package ai.speech;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.TranslateData;

// 0: translate: left ->right
public final class TranslateCallback implements
        TranslateListener {

    public final RTASRData data;
    public final int type;
    public final FreeTalkAsrCallback owner;

    public TranslateCallback(FreeTalkAsrCallback owner,
                             RTASRData data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onResult(Object object) {
        switch (type) {
            case 0: {
                TranslateData trans =
                        (TranslateData) object;
                // A null result is ignored, so the earlier notification with an empty translation
                // stays the last one the listener sees.
                if (trans != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(trans.getOutText());
                    FreeTalkModel.notifyData(
                            owner.model, data);
                }
                break;
            }
            default: {
                TranslateData trans =
                        (TranslateData) object;
                if (trans != null) {
                    data.setDataState(0);
                    data.setTranState(2);
                    data.setTransData(trans.getOutText());
                    FreeTalkModel.notifyData(
                            owner.model, data);
                }
                break;
            }
        }
    }
}
