/*
 * Handles ASR results for a two-language FreeTalk session. Each partial result is read from the
 * transcription index the model has already consumed. Segment texts are joined, and the most
 * frequent segment language decides whether the speaker is side A (lang) or side B (tranLang).
 * That side's RTASRData is notified at once and then sent for translation, and TranslateCallback
 * notifies it again with the translated text. A final result restarts recognition, and an error
 * queues an AsrStopTask.
 */
package ai.speech;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RTASRData;
import app.language.LanguageCatalog;
import log.Logger;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * =========================================================
 * FreeTalk 模块 -> ASR 回调
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 处理 ASR 识别结果返回
 * 2. 获取识别到的语言
 * 3. 支持双语自动识别
 * 4. 获取识别文本
 * 5. 调用翻译接口
 * 6. 将识别结果通过回调返回给上层模块
 *
 */
public final class FreeTalkAsrCallback implements AsrCallbacks {

    /**
     * 所属模型对象
     */
    public final FreeTalkModel model;

    /**
     * Each of the two language codes is looked up in LanguageCatalog.commonLanguages, and its
     * getAiAsrLang value is compared with the language the recognizer reports.
     */
    public final String lang;
    public final String tranLang;

    public FreeTalkAsrCallback(FreeTalkModel model,
                               String lang, String tranLang) {
        this.model = model;
        this.lang = lang;
        this.tranLang = tranLang;
    }

    /**
     * ASR 开始说话
     */
    @Override
    public void onBeginOfSpeech() {
    }

    /**
     * ASR 结束说话
     */
    @Override
    public void onEndOfSpeech() {
    }

    /**
     * ASR 错误回调
     */
    @Override
    public void onError(ASR.ASRError error, Object usrTag) {
        Logger.debug("FreeTalkModelImplIf",
                "ASR.ASRError error "
                        + error.getCode());
        // running is cleared here at once. AsrStopTask clears it again on the executor after it
        // stops the timer, capture and the ASR session.
        model.running = false;
        // 发送停止任务
        AsrStopTask task =
                new AsrStopTask(model, 0);
        // 异步执行
        model.executor.execute(task);
    }

    /**
     * ASR 识别结果回调
     */
    @Override
    public void onResult(ASR.ASRResult result, Object usrTag) {
        int status = result.getStatus();
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult begin = " + result.getBegin());
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult end = " + result.getEnd());
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult status = " + status);
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult bestMatchText = "
                        + result.getBestMatchText());
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult tag = " + usrTag);

        // ==================================================
        // 识别结束
        // ==================================================
        if (status == 2) {
            // running must be false first, or start would return at once. start also resets index
            // to 0, so the restarted session reads its transcriptions from the beginning with the
            // languages saved in the model.
            model.running = false;
            model.start(model.sourceLang, model.lang,
                    model.translate, model.tranLang);
            return;
        }

        // ==================================================
        // 实时识别中
        // ==================================================
        String sid = "FreeTalkModelImplIf" +
                System.currentTimeMillis();
        // Each call builds a new sid from the current milliseconds, so successive partial results
        // are normally reported under different IDs.
        StringBuilder textSb = new StringBuilder();
        HashMap<String, Integer> lgCountMap = new HashMap<>();

        // 遍历识别片段
        List<Transcription> list = result.getTranscriptions();
        int currentLgCount, maxLgCount = 0;
        String resultTextLang = null;
        // The loop starts at model.index and increments it per transcription, so each call reads
        // only transcriptions not handled before. With index 2 and five transcriptions, items 2, 3
        // and 4 are read and index ends at 5.
        for (int i = model.index; i < list.size(); i++) {
            model.index++;
            Transcription transcription = list.get(i);
            // 获取各片段的识别文本与语种
            List<Segment> segments =
                    transcription.getSegments();
            for (int j = 0; j < segments.size(); j++) {
                Segment segment = segments.get(j);
                String text = segment.getText();
                String lg = segment.getLg();
                textSb.append(text);
                // Strict greater-than means that on a tie, the language that first reached the top
                // count wins. For segments en, cn, cn, en the counts run en 1, cn 1, cn 2, en 2;
                // en's 2 does not exceed 2, so resultTextLang stays cn.
                Integer count = lgCountMap.get(lg);
                if (count == null) {
                    currentLgCount = 1;
                } else {
                    currentLgCount = count + 1;
                }
                lgCountMap.put(lg, currentLgCount);
                if (currentLgCount > maxLgCount) {
                    resultTextLang = lg;
                    maxLgCount = currentLgCount;
                }
            }
        }

        // 没有识别到文本
        if (resultTextLang == null) {
            return;
        }

        Logger.debug("FreeTalkModelImplIf",
                "onASRResult language = " + lang);
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult tranLanguage = " + tranLang);
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult resultTextLang = " + resultTextLang);
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult textSb = " + textSb);
        Logger.debug("FreeTalkModelImplIf",
                "onASRResult lgCountMap = " + GsonUtils.getGson().toJson(lgCountMap));

        ArrayList<LanguageListItem> allLangList =
                LanguageCatalog.commonLanguages;

        LanguageListItem chat1LeftItem =
                LanguageCatalog.findLanguage(lang,
                        allLangList);
        LanguageListItem chat1Right =
                LanguageCatalog.findLanguage
                        (tranLang, allLangList);

        // Nothing is sent if either language is missing from the common list, or if the dominant
        // language matches neither side's ASR code.
        if ((chat1LeftItem != null) &&
                (chat1Right != null)) {
            // 左边语言给A
            if (resultTextLang.equals(
                    chat1LeftItem.getAiAsrLang())) {
                // 需要翻译
                RTASRData rtasrData = new RTASRData(
                        Role.A.name(),
                        sid,
                        2,
                        lang,
                        textSb.toString(),
                        0,
                        tranLang,
                        "");
                // The object is sent first with data state 2 and an empty translation.
                // TranslateCallback type 0 later writes the translation into this same object and
                // sends it again.
                FreeTalkModel.notifyData(model, rtasrData);

                // 翻译
                model.translator.translate(
                        "FreeTalkModelImplIf",
                        lang,
                        tranLang,
                        textSb.toString(),
                        new TranslateCallback(this, rtasrData, 0));
            } else if (resultTextLang.equals(
                    chat1Right.getAiAsrLang())) {
                // 右边语言给B
                RTASRData rtasrData = new RTASRData(
                        Role.B.name(),
                        sid,
                        2,
                        tranLang,
                        textSb.toString(),
                        0,
                        lang,
                        "");
                FreeTalkModel.notifyData(model, rtasrData);
                // Side B mirrors side A with the languages swapped: role B, tranLang as source,
                // lang as target, and TranslateCallback type 1.
                model.translator.translate(
                        "FreeTalkModelImplIf",
                        tranLang,
                        lang,
                        textSb.toString(),
                        new TranslateCallback(this, rtasrData, 1));
            }
        }
    }
}
