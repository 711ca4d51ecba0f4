/*
 * Starts or stops text-to-speech playback for one AI chat message when its play control is
 * clicked, reaching the chat screen through the adapter's chatHost.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.ui.AIChatActivity;

import app.feedback.MediaCallback;

public final class ChatPlayClickListener implements View.OnClickListener {
    // 0 starts playback of the item, any other value stops it
    public final int mode;

    public final ChatListAdapter adapter;
    public final AIChatListItem item;

    public ChatPlayClickListener(ChatListAdapter adapter, AIChatListItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ChatListAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                {
                    // chatHost is read at click time; when null nothing happens, and its target
                    // must be an AIChatActivity or the cast throws.
                    MediaCallback callback = adapter.chatHost;
                    if (callback != null) {
                        ((AIChatActivity)callback.target).playTts(item.getSid());
                    }
                    return;
                }
            default:
                {
                    MediaCallback callback = adapter.chatHost;
                    if (callback != null) {
                        ((AIChatActivity)callback.target).chatViewModel.setPlaying(null);
                    }
                    return;
                }
        }
    }
}
