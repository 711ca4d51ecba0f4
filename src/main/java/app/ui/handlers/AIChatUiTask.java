/*
 * Scrolls the AI chat list to its newest item. Action 0 only posts a copy of itself as action 1
 * through runOnUiThread, so callers on any thread can request the scroll.
 */
package app.ui.handlers;

import com.selviro.ai.ui.AIChatActivity;

import binding.AIChatBinding;

public final class AIChatUiTask implements Runnable {
    public final int action;
    public final AIChatActivity activity;

    public AIChatUiTask(AIChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.runOnUiThread(new AIChatUiTask(activity, 1));
                break;
            default:
                // Scroll to the newest chat message
                if (activity.binding != null) {
                    AIChatBinding binding = activity.mBinding;
                    // With an empty adapter this is -1.
                    int lastPosition = activity.chatAdapter.getItemCount() - 1;
                    binding.chatList.scrollToPosition(lastPosition);
                }
                break;
        }
    }
}
