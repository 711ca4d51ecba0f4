/*
 * Opens an RTASR session on the model's executor. It builds the SDK object from the key, registers
 * an RtasrResultCallback, and sets the language, "normal" transType and, when translating,
 * strategy 2 and the target language. It then calls start with audioPath. A zero return sets a
 * MultiCallback with code 18 as the AsrClient listener, records startTime, starts the timer and
 * starts capture. Any other return clears running so that start can be called again.
 */
package ai.speech;

import app.device.ui.MultiCallback;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.constant.Key;
import log.Logger;

/**
 * =========================================================
 * RTASR 模块 -> RTASR 启动任务
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 初始化 RTASR SDK
 * 2. 执行 rtasr.start()
 * 3. 开启录音采集
 * 4. 启动 UI 定时刷新任务
 *
 */
public final class RtasrStartTask implements Runnable {

    public final RtasrModel model;

    public final String lang;
    public final String tranLang;
    public final String audioPath;
    public final boolean translate;

    public RtasrStartTask(
            RtasrModel model,
            String lang,
            String tranLang,
            String audioPath,
            boolean translate) {

        this.model = model;
        this.lang = lang;
        this.tranLang = tranLang;
        this.audioPath = audioPath;
        this.translate = translate;
    }

    /**
     * Runs on model.executor, so it stays ordered with stop tasks queued through stop.
     */
    @Override
    public void run() {

        // 获取 RTASR 配置
        String rtasrKey =
                Key.getIflyRtasrKey(false);

        RTASR rtasr = new RTASR(rtasrKey);

        // audioBuffer is assigned before start, so a stop task queued later can stop this object;
        // the assignment also holds when start fails.
        model.audioBuffer = rtasr;

        // 注册回调
        rtasr.registerCallbacks(
                new RtasrResultCallback(
                        model,
                        lang,
                        tranLang,
                        audioPath
                )
        );

        // 设置识别语言
        rtasr.lang(lang);

        // 设置识别模式
        rtasr.transType("normal");

        // 翻译能力
        if (translate) {
            rtasr.transStrategy(2);
            rtasr.targetLang(tranLang);
        }

        Logger.info(
                "RTASRModelImplIf",
                "lang = " + lang + " tranLanguage = " + tranLang);

        // 返回码
        int startResult =
                rtasr.start(audioPath);

        Logger.debug(
                "RTASRModelImplIf",
                "mRTASR.start ret:" + startResult);

        // startTime is set before startTimer because the first tick runs immediately and computes
        // elapsed time from it. A stale value would add the gap since the earlier session.
        if (startResult == 0) {

            // 设置音频回调
            model.asrClient.listener =
                    new MultiCallback(18, model);
            // 初始化时间
            model.startTime =
                    System.currentTimeMillis();
            // 启动定时任务
            model.startTimer();
            // 开启采集
            model.asrClient.start();
        } else {
            // 恢复状态
            model.running = false;
        }
    }
}
