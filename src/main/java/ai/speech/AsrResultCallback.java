/*
 * Receives ASR SDK callbacks for an AsrModel. Each result is logged and wrapped as an ASRData
 * holding its status and best-match text, which goes to the model's listener. A final result or
 * any error clears the model's running flag and queues a BackgroundTask with code 3 on the model's
 * single-thread executor.
 */
package ai.speech;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.ASRData;
import log.Logger;
import app.work.BackgroundTask;

public final class AsrResultCallback
        implements
        AsrCallbacks {

    public final AsrModel model;

    public AsrResultCallback(AsrModel model) {
        this.model = model;
    }

    @Override
    public void onResult(
            ASR.ASRResult result, Object usrTag) {

        Logger.debug("ASRModelImplIf",
                "onASRResult begin = " + result.getBegin());

        Logger.debug("ASRModelImplIf",
                "onASRResult end = " + result.getEnd());

        Logger.debug("ASRModelImplIf",
                "onASRResult status = " + result.getStatus());

        Logger.debug("ASRModelImplIf",
                "onASRResult bestMatchText = "
                        + result.getBestMatchText());

        Logger.debug("ASRModelImplIf",
                "onASRResult tag = " + usrTag);

        ASRData data = new ASRData(
                result.getStatus(),
                result.getBestMatchText());

        // The listener is read once into a local, so if the field is set to null between the check
        // and the call, no NullPointerException follows.
        DataListener listener = model.listener;
        if (listener != null) {
            listener.onResult(data);
        }

        // 识别结束
        if (result.getStatus() == 2) {

            // Clearing running before the cleanup is queued lets AsrModel.start accept a new
            // session. No other status in onResult resets it.
            model.running = false;
            // 在模型线程上执行收尾任务
            model.executor.execute(new BackgroundTask(3, model));
        }
    }

    @Override
    public void onError(
            ASR.ASRError error, Object usrTag) {

        Logger.debug("ASRModelImplIf",
                "ASR.ASRError error "
                        + error.getCode());

        model.running = false;
        // 在模型线程上执行收尾任务
        model.executor.execute(new BackgroundTask(3, model));
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }
}
