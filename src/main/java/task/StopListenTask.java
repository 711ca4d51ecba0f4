/*
 * A self-reposting tick: each run reads the screen's listening start time, then either writes the
 * elapsed time as mm:ss and posts itself to the screen's main handler one second later, or, once a
 * minute has passed, ends the listening and stops reposting. The screen must set startTime before
 * the first post.
 */
package task;

import android.os.Handler;
import android.widget.TextView;

import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;

import java.util.Locale;

/**
 * While the chat (kind 14) or drawing (kind 15) screen listens, shows how long it has listened
 * every second and stops listening after a minute.
 */
public final class StopListenTask implements Runnable {
    private static final long LIMIT_MS = 60_000L;
    public final int kind;
    public final Object activity;

    public StopListenTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        long start;
        TextView timeText;
        Handler handler;
        // Any kind other than 14 is taken as the drawing screen, so an activity of the wrong type
        // fails the cast here.
        if (kind == 14) {
            AIChatActivity chat = (AIChatActivity) activity;
            start = chat.startTime;
            timeText = chat.mBinding.timeText;
            handler = chat.mainHandler;
        } else {
            AIDrawActivity draw = (AIDrawActivity) activity;
            start = draw.startTime;
            timeText = draw.mBinding.timeText;
            handler = draw.mainHandler;
        }
        long elapsed = System.currentTimeMillis() - start;
        // Returning without a repost is what ends the loop; a start 61 000 ms ago stops listening
        // instead of showing 01:01.
        if (elapsed >= LIMIT_MS) {
            if (kind == 14) {
                ((AIChatActivity) activity).chatViewModel.submitTask();
                ((AIChatActivity) activity).resetListenUi();
            } else {
                AIDrawActivity draw = (AIDrawActivity) activity;
                // The drawing screen ends listening by running BackgroundTask kind 3 with its
                // speech model on that model's executor, not by submitting a chat task.
                draw.drawViewModel.asrModel.executor.execute(new app.work.BackgroundTask(3, draw.drawViewModel.asrModel));
                draw.resetListenUi();
            }
            return;
        }
        // Example: 75 400 ms gives 75 s, shown as 01:15.
        long seconds = elapsed / 1000;
        timeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(this, 1000L);
    }
}
