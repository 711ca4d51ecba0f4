package aichat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.iflytek.sparkchain.core.LLM;

import logging.Logger;

import ai.speech.AsrModel;
import ai.speech.ChatModel;

import app.core.ChatSession;

import app.work.BackgroundTask;

public final class ChatViewModel extends ViewModel {

    public final ChatModel chatEngine;
    public MutableLiveData audioLiveData;

    /**
     * Written under playbackLock in stopPlay.
     */
    public volatile ChatPlaybackCallback playbackCallback = null;
    public final Object playbackLock = new Object();

    public MutableLiveData textLiveData;
    public MutableLiveData chargeLiveData;
    public MutableLiveData stateLiveData;
    public final AsrModel taskExecutor;

    public ChatViewModel() {
        super();
        chatEngine = new ChatModel();
        taskExecutor = new AsrModel();
    }


    /**
     * Stops the LLM if present, then ends any current playback without a completion callback.
     */
    @Override
    public void onCleared() {
        ChatModel eng = chatEngine;
        LLM llm = eng.llm;
        if (llm != null) {
            llm.stop();
        }
        stopPlay(null);
    }

    public final void submitTask() {
        AsrModel asr = taskExecutor;
        BackgroundTask task = new BackgroundTask(3, asr);
        asr.executor.execute(task);
    }

    /**
     * Under the lock the active callback is ended, which also unregisters it, then speech is
     * stopped and the field cleared. Otherwise a non-null onComplete runs immediately on the
     * caller's thread.
     */
    public final void stopPlay(com.jieli.filebrowse.d_2 onComplete) {
        Object lock = playbackLock;
        synchronized (lock) {
            if (playbackCallback != null) {
                ChatPlaybackCallback callback = playbackCallback;
                Logger.d("AIChatViewModel", "stopPlay--->" + (String) callback.item);
                callback.onPlayEnd("AIChatViewModel");
                ChatSession.manager.stopSpeaking(onComplete);
                playbackCallback = null;
            } else {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }


}
