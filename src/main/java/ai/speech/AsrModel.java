package ai.speech;

import com.iflytek.sparkchain.core.asr.ASR;
import tasks.AsrStartTask;
import util.AsrClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * =========================================================
 * ASR 模块 -> 语音识别模型
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 基于 iFlytek ASR SDK
 * 2. 管理录音采集
 * 3. 管理识别启动与停止
 * 4. 管理 ASR 回调结果
 * 5. 提供统一的数据回调接口
 *
 */
public final class AsrModel {

    /**
     * Android ASR 客户端封装
     */
    public final AsrClient asrClient =
            new AsrClient();

    /**
     * ASR Core SDK 对象
     */
    public ASR asr;

    /**
     * 数据回调监听器
     */
    public DataListener listener;

    /**
     * 当前识别状态锁
     * 防止重复启动识别
     */
    public volatile boolean running;

    /**
     * ASR 任务执行线程
     */
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    /**
     * 启动语音识别
     */
    public void start(String language) {

        // A call while running is ignored. running is cleared by AsrResultCallback on a final
        // result or an error.
        if (running) {
            return;
        }

        // 设置运行状态
        running = true;

        // Startup runs on the single-thread executor, after any cleanup already queued.
        AsrStartTask task = new AsrStartTask(this,
                language, "iat", "mandarin", 11);

        // 异步执行
        executor.execute(task);
    }
}
