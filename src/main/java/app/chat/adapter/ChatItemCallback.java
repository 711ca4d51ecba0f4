/*
 * Receives row clicks with their item, and retry requests, from ChatCallbackClickListener.
 */
package app.chat.adapter;

import com.selviro.ai.data.ChatListItem;

public interface ChatItemCallback {
    void onItemClick(ChatListItem item);

    void onRetry();
}
