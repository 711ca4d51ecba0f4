/*
 * Routes a click on a chat row to the host adapter's ChatItemCallback, either reporting the
 * captured item as clicked or asking for a retry, depending on the mode fixed at construction.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.ChatListItem;

import app.adapter.ConversationAdapter;

public final class ChatCallbackClickListener implements View.OnClickListener {
    // Even modes report the item click, odd modes request a retry
    public final int mode;
    public final ConversationAdapter host;

    public final ChatListItem item;

    public ChatCallbackClickListener(ConversationAdapter host, ChatListItem item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ChatListItem item = this.item;
        ConversationAdapter host = this.host;
        // Cases 0 and 2 report the click; case 1 and every other value, including 3 or more and
        // negatives, call onRetry().
        switch (mode) {
            case 0:
                {
                    // The listener is fetched per click and must be a ChatItemCallback or null;
                    // null makes the click a no-op, while another type fails the cast.
                    ChatItemCallback callback = (ChatItemCallback) host.itemListener();
                    if (callback != null) {
                        callback.onItemClick(item);
                    }
                    return;
                }
            case 1:
                {
                    ChatItemCallback callback2 = (ChatItemCallback) host.itemListener();
                    if (callback2 != null) {
                        // onRetry() takes no argument, so the captured item plays no part in this
                        // branch.
                        callback2.onRetry();
                    }
                    return;
                }
            case 2:
                {
                    ChatItemCallback callback = (ChatItemCallback) host.itemListener();
                    if (callback != null) {
                        callback.onItemClick(item);
                    }
                    return;
                }
            default:
                {
                    ChatItemCallback callback2 = (ChatItemCallback) host.itemListener();
                    if (callback2 != null) {
                        callback2.onRetry();
                    }
                    return;
                }
        }
    }
}
