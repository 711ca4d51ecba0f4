/*
 * Receives RTASR results for one session and logs the raw fields. Each result goes through
 * RtasrModel.notifyData as an RTASRData carrying the tag as role, the sid, status, languages,
 * recognized text, and the SDK's translation status and text. When at least one language is
 * "cn_cantonese" and the pair is not cn with cn_cantonese, a finished sentence is also sent to the
 * model's TranslationClient. Errors only log and clear running.
 */
package ai.speech;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.RTASRData;
import log.Logger;
import app.camera2.CallbackAdapter;
import text.StringUtils;

/**
 * =========================================================
 * RTASR 模块 -> RTASR 结果回调
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 处理 RTASR 实时识别返回结果
 *
 */
public final class RtasrResultCallback implements RTASRCallbacks {

    public final RtasrModel model;
    public final String lang;
    public final String tranLang;
    public final String audioPath;

    public RtasrResultCallback(
            RtasrModel model,
            String lang,
            String tranLang,
            String audioPath) {

        this.model = model;
        this.lang = lang;
        this.tranLang = tranLang;
        this.audioPath = audioPath;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(
            RTASR.RtAsrError error, Object tag) {

        Logger.debug("RTASRModelImplIf",
                "errorcode:" + error.getCode());

        Logger.debug("RTASRModelImplIf",
                "errortag:" + (String) tag);

        // Only running is cleared here; the timer, AsrClient capture and the RTASR object are left
        // untouched.
        model.running = false;
    }

    @Override
    public void onResult(
            RTASR.RtAsrResult result, Object tag) {

        String sid = result.getSid();

        Logger.debug(
                "RTASRModelImplIf",
                "-----------------------------------");

        Logger.debug(
                "RTASRModelImplIf",
                "data:" + result.getData());

        Logger.debug(
                "RTASRModelImplIf",
                "RawResult:" + result.getRawResult());

        Logger.debug(
                "RTASRModelImplIf",
                "data status:" + result.getStatus());

        Logger.debug(
                "RTASRModelImplIf",
                "src:" + result.getTransResult().getSrc());

        Logger.debug(
                "RTASRModelImplIf",
                "dst:" + result.getTransResult().getDst());

        Logger.debug(
                "RTASRModelImplIf",
                "transstatus:" +
                        result.getTransResult().getStatus());

        Logger.debug(
                "RTASRModelImplIf",
                "sid:" + sid);

        Logger.debug(
                "RTASRModelImplIf",
                "tag:" + tag);

        Logger.debug(
                "RTASRModelImplIf",
                "-----------------------------------");

        RTASRData asrData = new RTASRData(
                (String) tag,
                sid,
                result.getStatus(),
                lang,
                result.getData(),
                result.getTransResult().getStatus(),
                tranLang,
                result.getTransResult().getDst());

        // The result is notified before any language check, so every pair gets the SDK output; the
        // checks below only decide whether an extra translation is requested.
        RtasrModel.notifyData(model, asrData);

        // 无需后续处理
        if (("cn".equals(lang) &&
                "cn_cantonese".equals(tranLang))
                ||
                ("cn".equals(tranLang) &&
                        "cn_cantonese".equals(lang))) {
            return;
        }

        // lang "cn_cantonese" with tranLang "en" passes both checks. "cn" with "cn_cantonese"
        // already returned above, and "en" with "ja" returns here. The non-short-circuit |
        // evaluates both calls and gives the same result as ||.
        if (!("cn_cantonese".equals(lang) |
                "cn_cantonese".equals(tranLang))) {
            return;
        }

        // 当前句完成
        if (asrData.getDataState() == 2) {

            // Only sentences with data state 2 are translated, so partial results within a
            // sentence do not each trigger a request.
            String text =
                    StringUtils.toText(
                            asrData.getData());

            // An empty converted text sends no translation request.
            if (StringUtils.isEmpty(text)) {
                return;
            }

            model.translator.translate(
                    audioPath,
                    lang,
                    tranLang,
                    text,
                    new CallbackAdapter(this, 10, asrData)
            );
        }
    }
}
