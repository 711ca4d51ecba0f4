package handlers;

import ai.speech.DataListener;
import aichat.ChatViewModel;

/**
 * Hands what the chat screen's speech recogniser hears to the view model's state LiveData, from
 * the recogniser's thread.
 */
public final class PlayStateListener implements DataListener {
    public final int kind;
    public final ChatViewModel viewModel;

    public PlayStateListener(int kind, ChatViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object value) {
        viewModel.stateLiveData.postValue(value);
    }
}
