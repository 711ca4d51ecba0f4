/*
 * Handles a click on a chat row action by fetching the host adapter's item listener at click time,
 * then either posting the captured item to it or clearing the shared session's playing state,
 * depending on the mode fixed at construction.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.ChatListItem;

import app.adapter.ConversationAdapter;
import app.core.ChatSession;
import app.feedback.CallbackAdapter;

public final class ChatActionClickListener implements View.OnClickListener {
    // Even modes post the item, odd modes clear the session's playing state
    public final int mode;
    /**
     * itemListener() is read on each click, so a listener set after the row was bound is still
     * used.
     */
    public final ConversationAdapter host;

    public final ChatListItem item;

    public ChatActionClickListener(ConversationAdapter host, ChatListItem item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ChatListItem item = this.item;
        ConversationAdapter host = this.host;
        // Cases 0 and 2 do the same work, as do case 1 and default; any mode above 2 or below 0
        // takes the default branch.
        switch (mode) {
            case 0:
                {
                    // The listener must be a CallbackAdapter or null, or the cast throws; a null
                    // listener makes the click do nothing.
                    CallbackAdapter callback = (CallbackAdapter) host.itemListener();
                    if (callback != null) {
                        callback.postChatItem(item);
                    }
                    return;
                }
            case 1:
                {
                    CallbackAdapter callback2 = (CallbackAdapter) host.itemListener();
                    // The callback only gates this branch: with no listener nothing is cleared,
                    // and the clear goes to ChatSession.instance rather than to the callback.
                    if (callback2 != null) {
                        ChatSession.instance.setPlaying(null);
                    }
                    return;
                }
            case 2:
                {
                    CallbackAdapter callback = (CallbackAdapter) host.itemListener();
                    if (callback != null) {
                        callback.postChatItem(item);
                    }
                    return;
                }
            default:
                {
                    CallbackAdapter callback2 = (CallbackAdapter) host.itemListener();
                    if (callback2 != null) {
                        ChatSession.instance.setPlaying(null);
                    }
                    return;
                }
        }
    }
}
