/*
 * Tears down a FreeTalkModel session on the model's executor. It shuts down the timer if it is
 * still live, tells the AsrClient to stop capturing, stops the ASR object held in audioBuffer and
 * clears running. FreeTalkAsrCallback.onError queues it with type 0.
 */
package ai.speech;

import com.iflytek.sparkchain.core.asr.ASR;

import java.util.concurrent.ExecutorService;

/**
 * =========================================================
 * FreeTalk 模块 -> ASR 停止任务
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 停止定时器
 * 2. 停止录音采集
 * 3. 停止 ASR 识别会话
 * 4. 重置运行状态
 *
 */
public final class AsrStopTask implements Runnable {

    public final int type;

    /**
     * 模型对象
     */
    public final FreeTalkModel model;

    public AsrStopTask(
            FreeTalkModel model, int type) {

        this.type = type;
        this.model = model;
    }

    @Override
    public void run() {

        // Only type 0 does anything; any other type value returns without touching the model.
        switch (type) {
            case 0:
                // 停止定时器
                ExecutorService timer = model.timer;
                if ((timer != null) &&
                        !timer.isShutdown()) {
                    model.timer.shutdown();
                }
                // 停止录音采集
                model.asrClient.running = false;
                // 停止识别会话
                ASR asr = model.audioBuffer;
                if (asr != null) {
                    asr.stop(true);
                }
                // 重置运行状态
                model.running = false;
                break;

            default:
                break;
        }
    }
}
