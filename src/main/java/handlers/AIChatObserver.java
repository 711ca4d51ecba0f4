package handlers;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.ui.AIChatActivity;

import java.util.List;

import app.core.AppStateHolder;

/**
 * Observes the chat screen's view model. Kind 0: the message list, shown and scrolled to the end.
 * Kind 1: a finished answer, spoken when automatic broadcast is on. Kind 2: a message whose
 * playing state changed, redrawn. Kind 3: speech recognised from the microphone, shown in the
 * input and sent once final.
 */
public final class AIChatObserver implements Observer {
    public final AIChatActivity activity;
    public final int kind;

    public AIChatObserver(AIChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                activity.chatAdapter.submitList((List) value, activity.sessionCallback);
                break;
            case 1:
                if (AppStateHolder.state.loggedIn && value != null) {
                    activity.playTts((String) value);
                }
                break;
            case 2:
                Integer position = (Integer) activity.chatAdapter.sidPositions.get(((AIChatListItem) value).getSid());
                if (position != null) {
                    activity.chatAdapter.notifyItemChanged(position);
                }
                break;
            default:
                ASRData data = (ASRData) value;
                activity.mBinding.inputText.setText(data.getText());
                if (data.getState() == 2) {
                    activity.resetListenUi();
                    activity.chatViewModel.submitTask();
                    activity.sendMessage(data.getText());
                }
                break;
        }
    }
}
