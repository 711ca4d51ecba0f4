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
    public final AsrModel asrClient;
    public final DrawModel llmHolder;
    public MutableLiveData asrLiveData;
    public MutableLiveData partListLiveData;

    public AiDrawViewModel() {
        super();
        asrClient = new AsrModel();
        llmHolder = new DrawModel();
    }


    /**
     * Shuts down the ASR executor and stops the LLM. If no LLM was set, only a warning is logged.
     */
    @Override
    public void onCleared() {
        asrClient.executor.shutdown();
        LLM llm = llmHolder.llm;
        if (llm == null) {
            Logger.w("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
        } else {
            llm.stop();
        }
    }


}
