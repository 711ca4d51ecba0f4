/*
 * Scrolls the free-talk conversation list to its last item. Action 0 posts a copy of itself with
 * action 1 to the UI thread. Action 1 scrolls only when the last index differs from
 * activity.statusCode, which holds the last position scrolled to. Repeated runs with no new items
 * therefore do nothing.
 */
package app.ui.handlers;

import com.selviro.ai.ui.FreeTalkActivity;

import databinding.ActivityFreeTalkBinding;

public final class FreeTalkScrollTask implements Runnable {

    private final int action;
    private final FreeTalkActivity activity;

    public FreeTalkScrollTask(FreeTalkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.getClass();
                activity.runOnUiThread(new FreeTalkScrollTask(activity, 1));
                break;
            default:
                // Without a binding nothing happens. An empty adapter gives index -1.
                if (activity.binding != null) {
                    int count = activity.conversationAdapter.getItemCount() - 1;
                    if (activity.statusCode != count) {
                        activity.statusCode = count;
                        ((ActivityFreeTalkBinding) activity.binding).k.scrollToPosition(count);
                    }
                }
                break;
        }
    }
}
