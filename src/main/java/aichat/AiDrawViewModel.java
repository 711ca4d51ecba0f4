/*
 * Holds the speech-recognition and drawing models for the AI drawing screen and tears both down
 * when the ViewModel is cleared. asrLiveData and partListLiveData are assigned outside this class,
 * and AsrResultObserver posts recognition results into them.
 */
package aichat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.iflytek.sparkchain.core.LLM;

import logging.Logger;

import ai.speech.AsrModel;
import ai.speech.DrawModel;

/**
 * AI绘画 ViewModel
 */
public final class AiDrawViewModel extends ViewModel {
    public final AsrModel asrModel;
    public final DrawModel drawModel;
    public MutableLiveData asrLiveData;
    public MutableLiveData partListLiveData;

    public AiDrawViewModel() {
        super();
        asrModel = new AsrModel();
        drawModel = new DrawModel();
    }


    @Override
    public void onCleared() {
        // The recognition executor is shut down before the LLM is stopped. A missing LLM is only
        // logged, so clearing always completes.
        asrModel.executor.shutdown();
        LLM llm = drawModel.llm;
        if (llm == null) {
            Logger.w("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
        } else {
            llm.stop();
        }
    }


}
