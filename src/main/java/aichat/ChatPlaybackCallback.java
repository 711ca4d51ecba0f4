/*
 * Listens for playback events from ChatSession.manager and reflects them in the owning ViewModel.
 * Type 0 serves the chat screen: it holds the ChatViewModel weakly and a session key, and it flips
 * the playing flag of the matching history item. Type 1 drives ConvTransViewModel and any other
 * type drives VoiceTransViewModel, each by item id. On play end, every type unregisters itself
 * from the manager. startPlay is the type-0 entry point: it registers before speaking so that the
 * start and end events reach this instance.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatListItem;

import java.lang.ref.WeakReference;

import logging.Logger;

import ai.speech.ChatModel;

import app.core.ChatSession;
import app.core.PlayListener;
import app.core.TranslationManager;

public final class ChatPlaybackCallback implements PlayListener {
    public final Object target;
    public final Object item;
    public final int type;

    /**
     * The weak reference lets a pending playback callback outlive the chat ViewModel without
     * keeping it alive.
     */
    public ChatPlaybackCallback(ChatViewModel viewModel, String item) {
        type = 0;
        target = new WeakReference<>(viewModel);
        this.item = item;
    }

    public ChatPlaybackCallback(ViewModel viewModel, ChatListItem item, int type) {
        this.type = type;
        target = viewModel;
        this.item = item;
    }

    @Override
    public final void onPlayStart(String owner) {
        Object c = target;
        Object t = item;
        switch (type) {
            case 1:
                ((ConvTransViewModel)c).setPlaying(((ChatListItem)t).getId(), true);
                break;
            default:
                ((VoiceTransViewModel)c).setPlaying(((ChatListItem)t).getId(), true);
                break;
            case 0:
                Logger.d("AIChatViewModel", "onPlayStart--->" + (String) t);
                this.notifyPlayStateChanged(true);
                break;
        }
    }

    @Override
    public final void onPlayEnd(String owner) {
        Object c = target;
        Object t = item;
        switch (type) {
            case 1:
                // Removing the listener first means that a later end event from the manager no
                // longer reaches this finished playback.
                ChatSession.manager.removeListener(this);
                ((ConvTransViewModel)c).setPlaying(((ChatListItem)t).getId(), false);
                break;
            default:
                ChatSession.manager.removeListener(this);
                ((VoiceTransViewModel)c).setPlaying(((ChatListItem)t).getId(), false);
                break;

            case 0:
                Logger.d("AIChatViewModel", "onPlayEnd--->" + (String) t);
                ChatSession.manager.removeListener(this);
                this.notifyPlayStateChanged(false);
                break;
        }
    }

    public final void notifyPlayStateChanged(boolean isPlaying) {
        String key = (String)item;
        Logger.d("AIChatViewModel", "notifyPlayStateChanged isPlaying = " + isPlaying + " --->" + key);
        // This cast assumes type 0; when the ViewModel has been collected, the method does
        // nothing.
        ChatViewModel viewModel = (ChatViewModel)((WeakReference)target).get();

        ChatModel mode = viewModel == null ? null : viewModel.chatModel;
        MutableLiveData liveData = viewModel == null ? null : viewModel.audioLiveData;
        AIChatListItem aiItem = null;
        if (mode != null && !TextUtils.isEmpty(key)) {
            aiItem = (AIChatListItem) mode.history.get(key);
        }

        if (liveData != null && aiItem != null) {
            // Posting only on a real change avoids duplicate updates. For example, setPlaying
            // calling onPlayEnd followed by the manager's own end event gives one post, not two.
            if (aiItem.isPlaying() != isPlaying) {
                aiItem.setPlaying(isPlaying);
                liveData.postValue(aiItem);
            }
        }
    }

    public final void startPlay() {
        String key = (String)item;
        Logger.d("AIChatViewModel", "startPlay--->" + key);
        ChatViewModel viewModel = (ChatViewModel)((WeakReference)target).get();
        ChatModel mode = viewModel == null ? null : viewModel.chatModel;
        AIChatListItem aiItem = null;
        if (mode != null && !TextUtils.isEmpty(key)) {
            aiItem = (AIChatListItem) mode.history.get(key);
        }

        // With an empty key or no matching history entry, the listener is never registered and
        // nothing is spoken.
        if (aiItem != null) {
            TranslationManager manager = ChatSession.manager;
            // The listener is added before speak so that an immediate start event is not missed.
            manager.addListener(this);
            manager.speak("AIChatViewModel", aiItem.getMsg(), "cn");
        }
    }
}
