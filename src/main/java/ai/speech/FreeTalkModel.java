/*
 * Keeps the state of a FreeTalk session. start saves the source language, both chat languages and
 * the translate flag, marks the session running, resets the transcription index and queues a
 * UriReadTask with code 25 on the single-thread executor. notifyData casts dataListener to
 * TranslationEventListener and passes each RTASRData to it. FreeTalkAsrCallback reads these fields
 * to restart the session and to call the translator.
 */
package ai.speech;

import aichat.TranslationEventListener;
import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.data.RTASRData;
import log.Logger;
import app.camera2.UriReadTask;
import util.AsrClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * =========================================================
 * FreeTalk 模块 -> 语音识别模型
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 基于 iFlytek ASR SDK
 * 2. 管理录音
 * 3. 管理识别启动与停止
 * 4. 管理 ASR 回调
 * 5. 提供统一的数据回调接口
 *
 */
public final class FreeTalkModel {

    /**
     * AsrClient 客户端封装
     */
    public final AsrClient asrClient =
            new AsrClient();

    /**
     * ASR Core SDK 对象（录音数据写入它）
     */
    public ASR audioBuffer;

    /**
     * 数据回调监听器
     */
    public TranslationListener dataListener;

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
     * 定时器对象
     */
    public ScheduledExecutorService timer;
    public TranslationListener sourceListener;

    /**
     * Number of transcriptions already consumed from the current ASR result list; start sets it to
     * 0 and FreeTalkAsrCallback.onResult advances it.
     */
    public int index;
    public String lang;
    public String tranLang;
    public boolean translate;
    public String sourceLang;

    public final TranslationClient translator
            = new TranslationClient();
    public TranslationListener targetListener;

    /**
     * 启动语音识别
     */
    public synchronized void start(
            String sourceLang, String lang,
            boolean translate, String tranLang) {

        // 防止重复启动
        if (running) {
            // Because start is synchronized and checks running, a second call during a session is
            // ignored, and so are its new languages.
            return;
        }

        // 语言保存
        this.lang = lang;
        this.tranLang = tranLang;
        this.translate = translate;
        this.sourceLang = sourceLang;

        // 设置运行状态
        running = true;
        index = 0;

        executor.execute(new UriReadTask(this,
                lang, tranLang, 25));
    }

    public static void notifyData(
            FreeTalkModel model, RTASRData data) {

        Logger.debug("FreeTalkModelImplIf",
                "notifyRTASRData " + data);
        TranslationListener dataListener = model.dataListener;
        if (dataListener != null) {
            ((TranslationEventListener) dataListener).onEvent(data);
        }
    }
}
