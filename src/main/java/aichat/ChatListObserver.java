/*
 * Forwards chat callbacks into a ChatViewModel. The flag fixed at construction selects whether
 * values go to the text live data or to the chargeLiveData list.
 */
package aichat;

import java.util.List;

import ai.speech.DataListener;

public final class ChatListObserver implements DataListener {
    public final ChatViewModel viewModel;
    public final int kindOfObserver;

    public ChatListObserver(ChatViewModel viewModel, int flag) {
        kindOfObserver = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object o) {
        switch (kindOfObserver) {
            default:
                String CACHE = (String) o;
                viewModel.textLiveData.postValue(CACHE);
                break;
            case 0:
                List data = (List) o;
                viewModel.chargeLiveData.postValue(data);
                break;
        }
    }

    /** A finished answer: its whole text. */
    public final void onChatFinished(String text) {
        // A kind-0 observer casts its argument to List, so this path only works for observers
        // built with a non-zero flag.
        onResult(text);
    }
}
