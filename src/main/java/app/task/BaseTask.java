package app.task;

import android.view.View;

/**
 * A click listener that ignores a click coming within {@link #INTERVAL_MS} of the last one it ran,
 * so a double tap starts an action once.
 */
public abstract class BaseTask implements View.OnClickListener {
    public static final long INTERVAL_MS = 500L;
    private long lastClick = -INTERVAL_MS;

    public abstract void execute();

    @Override
    public void onClick(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClick >= INTERVAL_MS) {
            lastClick = now;
            execute();
        }
    }
}
