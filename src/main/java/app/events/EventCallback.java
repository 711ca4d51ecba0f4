package app.events;

import com.selviro.ai.ui.SimulInterpActivity;

import app.binding.SimulInterpBinding;
import app.util.NavigationUtils;

/**
 * Kind 16: the simultaneous interpretation screen's clock. Posted to the screen's main handler
 * when recording starts, it shows the time since the session began and runs again every second
 * while recognition runs; stopping removes it from the handler.
 */
public final class EventCallback implements Runnable {
    private static final long TICK_MS = 1000L;

    public final int kind;
    public final SimulInterpActivity activity;

    public EventCallback(int kind, SimulInterpActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.binding == null || activity.isDestroyed()) {
            return;
        }
        long start = activity.recordStartMillis;
        long elapsed = start == 0L ? 0L : System.currentTimeMillis() - start;
        ((SimulInterpBinding) activity.binding).durationText.setText(NavigationUtils.formatDuration(elapsed));
        if (activity.translationViewModel.repository.running) {
            activity.mainHandler.postDelayed(this, TICK_MS);
        }
    }
}
