package equalizer;

import com.selviro.ai.ui.AIDrawActivity;

import binding.AIDrawBinding;

/**
 * A list scroll run on the UI thread. Kind 5: the AI drawing page's list shows its item at
 * position (the newest one); an empty list (position -1) is left alone.
 */
public final class EqUiTask implements Runnable {

    public final int position;
    public final int kind;
    public final Object target;

    public EqUiTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5 && position >= 0) {
            AIDrawActivity activity = (AIDrawActivity) target;
            ((AIDrawBinding) activity.binding).chatList.scrollToPosition(position);
        }
    }
}
