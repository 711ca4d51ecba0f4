/*
 * Both branches lock the model, so a tick and a stop never update elapsedMs or the timer at the
 * same time. The stop branch zeroes the counter and tells timeListener 0. Then, outside the lock,
 * it clears the capture and running flags and stops the RTASR object.
 */
package ai.speech;

import com.iflytek.sparkchain.core.rtasr.RTASR;

import java.util.concurrent.ExecutorService;

/**
 * =========================================================
 * RTASR 模块 -> 定时任务执行器
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. type 为 0 时停止识别并重置计时
 * 2. 其他 type 每秒执行一次，用于刷新识别时长
 *
 */
public final class RtasrTickTask implements Runnable {

    public final int type;
    public final RtasrModel model;

    public RtasrTickTask(RtasrModel model, int flag) {
        this.type = flag;
        this.model = model;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                synchronized (model) {
                    // 停止定时器
                    ExecutorService timer = model.timer;
                    if (timer != null && !timer.isShutdown()) {
                        // Shutting down stops further scheduled ticks; a tick already running
                        // either finishes before this block or sees the shutdown and skips.
                        model.timer.shutdown();
                    }
                    model.elapsedMs = 0L;
                    AsrListener timeListener = model.timeListener;
                    if (timeListener != null) {
                        timeListener.onResult(0L);
                    }
                }
                // These steps run outside the lock because they touch neither the timer nor
                // elapsedMs.
                model.asrClient.running = false;
                model.running = false;
                RTASR rtasr = model.audioBuffer;
                if (rtasr != null) {
                    rtasr.stop();
                }
                return;
            }
            default: {
                synchronized (model) {
                    ExecutorService timer = model.timer;
                    if (timer != null && timer.isShutdown()) {
                        return;
                    }
                    // 更新时间
                    long now = System.currentTimeMillis();
                    // With startTime 10000, elapsedMs 3000 and now 11000, elapsed becomes 4000 and
                    // startTime 11000, so each tick adds only the interval since the previous
                    // tick.
                    long elapsed = model.elapsedMs =
                            now - model.startTime + model.elapsedMs;

                    model.startTime = now;

                    AsrListener timeListener = model.timeListener;
                    if (timeListener != null) {
                        timeListener.onResult(elapsed);
                    }
                }
                return;
            }
        }
    }
}
