/*
 * Feeds recorded audio buffers into the activity's AI engine handle and reads a result after each
 * write. Each buffer is cut into frames of at most 320 bytes, tagged BEGIN, CONTINUE or END. Each
 * frame is written through AiHelper, then a read runs on the same handle. Confirming a dialog that
 * uses this callback asks the activity to prepare the engine, with no callback.
 */
package app.ui.handlers;

import com.iflytek.aikit.core.AiAudio;
import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.iflytek.aikit.core.AiStatus;
import com.selviro.ai.ui.AIHomeActivity;

import java.util.Arrays;

import app.audio.AudioDataListener;
import app.dialog2.ConfirmCallback;
import app.log.Logger;

public final class AudioStreamCallback implements ConfirmCallback, AudioDataListener {

    private final AIHomeActivity activity;

    public AudioStreamCallback(AIHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioData(int volume, byte[] data) {
        if (data.length == 0) {
            return;
        }
        // The handle is read once per buffer; while it is null, the audio is dropped.
        AiHandle handle = activity.aiHandle;
        if (data.length == 0 || handle == null) {
            return;
        }
        AIHomeActivity activity2 = activity;
        int dataLen = data.length;
        int numOfBlock = 0;
        // Feed the audio to the engine in frames of 320 bytes
        while (dataLen > 0) {
            // Example: 700 bytes give bytes 0 to 319 as BEGIN, 320 to 639 as CONTINUE and 640 to
            // 699 (60 bytes) as END. A buffer of 320 bytes or less is a single frame tagged BEGIN,
            // because the first-frame test comes before the last-frame test.
            boolean isLastBlock = dataLen <= 320;
            AiAudio.Holder status = (AiAudio.Holder) AiAudio.get("wav").data(Arrays.copyOfRange(data, numOfBlock * 320, (isLastBlock ? dataLen : 320) + (numOfBlock * 320))).status(numOfBlock == 0 ? AiStatus.BEGIN : isLastBlock ? AiStatus.END : AiStatus.CONTINUE);
            AiRequest.Builder aiRequestBuilder = AiRequest.builder();
            aiRequestBuilder.payload(status.valid());
            AiRequest request = aiRequestBuilder.build();
            // A non-zero write or read code logs a warning and drops the rest of the buffer, and
            // the next buffer starts again from frame 0 with BEGIN.
            int ret = AiHelper.getInst().write(request, handle);
            if (ret != 0) {
                Logger.w(activity2.TAG, "write失败：" + ret);
                return;
            } else {
                int resultCode = AiHelper.getInst().read("e867a88f2", handle);
                if (resultCode != 0) {
                    Logger.w(activity2.TAG, "read失败：" + resultCode);
                    return;
                } else {
                    numOfBlock++;
                    // The last frame subtracts everything that is left, so dataLen ends at exactly
                    // zero and the loop stops.
                    dataLen -= isLastBlock ? dataLen : 320;
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Confirming prepares the activity's engine, with no callback.
     */
    @Override
    public void onConfirm() {
        activity.prepareAiEngine(null);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onVolume(double v) {

    }
}
