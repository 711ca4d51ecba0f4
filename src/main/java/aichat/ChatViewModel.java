/*
 * Holds the chat model and a speech-recognition model for the AI chat screen and controls spoken
 * playback of answers. At most one ChatPlaybackCallback is tracked at a time; it is guarded by
 * playbackLock, so setPlaying and startPlay, which read and replace it, do not interleave.
 * Clearing stops the LLM and then ends any playback.
 */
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

    public final ChatModel chatModel;
    public MutableLiveData audioLiveData;

    /**
     * The field is volatile so that reads outside the lock see the latest callback. Writes happen
     * under playbackLock.
     */
    public volatile ChatPlaybackCallback playbackCallback = null;
    public final Object playbackLock = new Object();

    public MutableLiveData textLiveData;
    public MutableLiveData chargeLiveData;
    public MutableLiveData stateLiveData;
    public final AsrModel asrModel;

    public ChatViewModel() {
        super();
        chatModel = new ChatModel();
        asrModel = new AsrModel();
    }


    @Override
    public void onCleared() {
        ChatModel eng = chatModel;
        LLM llm = eng.llm;
        if (llm != null) {
            llm.stop();
        }
        setPlaying(null);
    }

    public final void submitTask() {
        AsrModel asr = asrModel;
        BackgroundTask task = new BackgroundTask(3, asr);
        asr.executor.execute(task);
    }

    public final void setPlaying(Runnable onComplete) {
        Object lock = playbackLock;
        synchronized (lock) {
            if (playbackCallback != null) {
                ChatPlaybackCallback callback = playbackCallback;
                Logger.d("AIChatViewModel", "stopPlay--->" + (String) callback.item);
                // onPlayEnd is called directly so that the item is marked as not playing and the
                // listener is removed even if the manager sends no end event after stop.
                callback.onPlayEnd("AIChatViewModel");
                ChatSession.manager.stop(onComplete);
                playbackCallback = null;
            } else {
                // When nothing is playing, onComplete runs at once on the caller's thread instead
                // of after a stop.
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }

    /** Shows the conversation again as the chat model holds it. */
    public final void refresh() {
        if (chargeLiveData != null) {
            // A new ArrayList snapshot is posted, so observers hold a list that does not change
            // when history does later. Nothing is posted until chargeLiveData is set.
            chargeLiveData.postValue(new java.util.ArrayList<>(chatModel.history.values()));
        }
    }

    /** Marks the message being spoken; null (nothing selected) ends any playback. */
    public final void select(Object item) {
        if (item == null) {
            setPlaying(null);
        }
    }

    /** Speaks the message with this session id, after registering for its playback events. */
    public final void startPlay(String sid) {
        synchronized (playbackLock) {
            // The new callback replaces the tracked one before speaking, so a later setPlaying
            // stops this playback.
            playbackCallback = new ChatPlaybackCallback(this, sid);
            playbackCallback.startPlay();
        }
    }
}
