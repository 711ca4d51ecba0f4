/*
 * Drives a real-time recognition session. start rejects a second call while running, calls
 * ResourceGuard.acquire, saves the settings and queues an RtasrStartTask on the single-thread
 * executor. stop queues an RtasrTickTask of type 0 on the same executor, so a stop requested after
 * start runs after it. startTimer schedules a type 1 tick every second, which adds to elapsed time
 * for timeListener. release stops the session, shuts down both executors, drops dataListener and
 * releases the guard.
 */
package ai.speech;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.data.RTASRData;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import log.Logger;
import resource.ResourceGuard;
import util.AsrClient;

/**
 * =========================================================
 * RTASR 模块 -> RTASR 模型
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 负责 RTASR 实时语音识别流程
 * 2. 管理录音采集
 * 3. 管理 RTASR 识别回调
 * 4. 通过外部监听器把识别结果回传给调用方
 * 5. 管理 pcm 音频输出流
 *
 */
public final class RtasrModel {

    /**
     * 设备层客户端
     */
    public final AsrClient asrClient =
            new AsrClient();

    /**
     * RTASR SDK 对象（录音数据写入它）
     */
    public RTASR audioBuffer;

    /**
     * 数据结果回调
     */
    public AsrListener dataListener;

    /**
     * 状态回调
     */
    public AsrListener stateListener;

    /**
     * 时间回调
     */
    public AsrListener timeListener;

    /**
     * 音量回调
     */
    public AsrListener volumeListener;

    /**
     * 运行状态锁
     */
    public volatile boolean running;

    /**
     * 是否已释放
     */
    public volatile boolean isStopped;

    /**
     * 当前录音时长
     */
    public long elapsedMs;

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 定时器
     */
    public ScheduledExecutorService timer;

    /**
     * 识别语言
     */
    public String lang;

    /**
     * 翻译目标语言
     */
    public String tranLang;

    /**
     * 是否翻译
     */
    public boolean translate;

    /**
     * pcm 音频输出流
     */
    public FileOutputStream pcmOutputStream;

    /**
     * 当前录音文件
     */
    public String audioPath;

    /**
     * 模型任务执行线程
     */
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    /**
     * 文本翻译器
     */
    public final TranslationClient translator =
            new TranslationClient();

    /**
     * 启动 RTASR 识别
     */
    public synchronized void start(
            String audioPath, String lang,
            boolean translate, String tranLang) {

        // 防止重复启动
        if (running) {
            return;
        }

        // The guard is acquired only after the running check, so a rejected start acquires
        // nothing; release passes the same argument back.
        ResourceGuard.acquire(com.bumptech.glide.e_2.h);

        this.lang = lang;
        this.tranLang = tranLang;
        this.translate = translate;
        this.audioPath = audioPath;

        running = true;
        isStopped = false;

        RtasrStartTask task = new RtasrStartTask(this,
                lang, tranLang, audioPath, translate);
        executor.execute(task);
    }

    /**
     * 启动定时刷新任务
     */
    public void startTimer() {
        // An earlier timer is shut down before the field points at a new one, so the old timer
        // schedules no further ticks.
        if (timer != null && !timer.isShutdown()) {
            timer.shutdown();
        }
        // 创建定时器
        timer = Executors.newScheduledThreadPool(1);
        // 每秒执行
        RtasrTickTask tickTask =
                new RtasrTickTask(this, 1);
        // The first tick runs at once, and each later tick starts one second after the previous
        // one ends. Each tick measures real time since startTime, so drift in the delay does not
        // skew the total.
        timer.scheduleWithFixedDelay(tickTask,
                0, 1, TimeUnit.SECONDS);
    }

    /**
     * 停止识别
     */
    public void stop() {
        RtasrTickTask task =
                new RtasrTickTask(this, 0);
        // Stop goes through the executor instead of running inline, so it runs after any queued
        // RtasrStartTask. Otherwise that task could set up the session after it had been stopped.
        executor.execute(task);
    }

    /**
     * 关闭 pcm 输出流
     */
    public void finish() {
        if (pcmOutputStream == null) {
            return;
        }
        try {
            pcmOutputStream.close();
            // The field is cleared only after a successful close; if close throws, the stream
            // stays referenced and a later finish tries again.
            pcmOutputStream = null;
            Logger.debug("RTASRModelImplIf", "closePcmOutputStream");
        } catch (IOException e) {
            Logger.debug("RTASRModelImplIf",
                    "closePcmOutputStream error " + e.getMessage());
        }
    }

    /**
     * 通知识别数据返回给外部监听器
     */
    public static void notifyData(
            RtasrModel model, RTASRData data) {

        Logger.debug("RTASRModelImplIf", "notifyRTASRData " + data);
        AsrListener listener = model.dataListener;
        if (listener != null) {
            listener.onResult(data);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        stop();
        if ((timer != null) && !timer.isShutdown()) {
            timer.shutdown();
        }
        // shutdown still runs the stop task queued just above, but the executor rejects tasks
        // submitted after this, including a later start's task.
        executor.shutdown();
        dataListener = null;
        ResourceGuard.release(com.bumptech.glide.e_2.h);
    }

    /**
     * 重置录音时长
     */
    public void reset() {
        // startTime is left as is, so the next tick adds only the time since the previous tick on
        // top of zero.
        elapsedMs = 0L;
        AsrListener listener = timeListener;
        if (listener != null) {
            listener.onResult(0L);
        }
    }
}
