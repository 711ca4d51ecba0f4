/*
 * Opens the image of an AI chat item when its view is clicked, passing the captured item to the
 * host adapter's MultiCallback listener.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.AIChatListItem;

import app.adapter.ConversationAdapter;
import app.device.ui.MultiCallback;

public final class ChatItemClickListener implements View.OnClickListener {
    /**
     * Every value, including 0, ends in openImage(item); the mode does not change what a click
     * does.
     */
    public final int mode;
    public final ConversationAdapter host;

    public final AIChatListItem item;

    public ChatItemClickListener(ConversationAdapter host, AIChatListItem item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AIChatListItem item = this.item;
        ConversationAdapter host = this.host;
        switch (mode) {
            case 0:
                {
                    // The listener must be a MultiCallback or null at click time; null skips the
                    // call and any other type fails the cast.
                    MultiCallback callback = (MultiCallback) host.itemListener();
                    if (callback != null) {
                        callback.openImage(item);
                    }
                    return;
                }
            default:
                {
                    MultiCallback callback = (MultiCallback) host.itemListener();
                    if (callback != null) {
                        callback.openImage(item);
                    }
                    return;
                }
        }
    }
}
