/*
 * Runs three simultaneous interpretation controls as a BaseTask, chosen by mode: mode 0 toggles
 * recognition on or off, mode 1 stops it if needed and saves the session, and any other mode
 * toggles automatic speaking of results. Whether recognition is on is read from the view model's
 * repository.running. recordStartMillis holds when the current session first started, feeds the
 * simultaneous_translation_duration event and is reset only by mode 1. Modes 0 and 1 stop
 * ChatSession.manager's speech before anything else, apart from the duration event that mode 1
 * sends first.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Handler;

import app.analytics.AnalyticsManager;
import app.binding.SimulInterpBinding;
import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.LoggerHolder;
import app.log.Logger;
import app.navigation.NavigationUtils;
import app.task.BaseTask;
import aichat.SimulInterpViewModel;
import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.r_2;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.SimulInterpActivity;

import java.util.HashMap;

public final class SimulInterpTask extends BaseTask {

    public final SimulInterpActivity activity;
    public final int mode;

    public SimulInterpTask(SimulInterpActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        r_2 analytics = AnalyticsManager.analytics;
        SimulInterpActivity activity = this.activity;
        switch (mode) {
            case 0:
                ChatSession.manager.stop(null);
                if (activity.translationViewModel.repository.running) {
                    // The duration event reports whole seconds since recordStartMillis: a start at
                    // 10000 ms and a stop at 75500 ms gives 65, since the division truncates.
                    if (activity.recordStartMillis != 0L) {
                        long elapsed = (System.currentTimeMillis() - activity.recordStartMillis) / 1000;
                        // Analytics events here are sent only while analytics.b is true.
                        if (analytics.b) {
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("duration", elapsed);
                            MobclickAgent.onEventObject((Context) analytics.d, "simultaneous_translation_duration", data);
                        }
                    }
                    Handler handler = activity.mainHandler;
                    Runnable task = activity.voiceListener;
                    // voiceListener is removed from mainHandler before recognition stops, and
                    // RecordingUiUpdater with 1 is queued on the UI thread.
                    handler.removeCallbacks(task);
                    activity.runOnUiThread(new RecordingUiUpdater(activity, 1));

                    Logger.log(activity.tag, "stopASR");
                    LoggerHolder.logger.getClass();
                    // These getClass calls throw NullPointerException early if LoggerHolder.logger
                    // or AppStateHolder.state is null.
                    AppStateHolder.state.getClass();
                    SimulInterpViewModel viewModel = activity.translationViewModel;
                    // hasMore is cleared before repository.stop(), and on the other branch it is
                    // set before start().
                    viewModel.hasMore = false;
                    viewModel.repository.stop();
                } else {
                    Handler handler = activity.mainHandler;
                    Runnable task = activity.voiceListener;
                    // Removing before posting leaves one pending voiceListener on mainHandler,
                    // however often the toggle is clicked.
                    handler.removeCallbacks(task);
                    handler.post(task);

                    activity.runOnUiThread(new RecordingUiUpdater(activity, 0));

                    // recordStartMillis is set only when it is 0, so a later restart keeps the
                    // first start: start at 0 s and stop at 30 s reports 30, then restart at 60 s
                    // and stop at 90 s reports 90.
                    if (activity.recordStartMillis == 0) {
                        activity.recordStartMillis = System.currentTimeMillis();
                    }

                    Logger.log(activity.tag, "startASR");
                    LoggerHolder.logger.getClass();
                    AppStateHolder.state.getClass();

                    SimulInterpViewModel viewModel = activity.translationViewModel;
                    String source = activity.sourceLang;
                    String target = activity.targetLang;

                    viewModel.hasMore = true;
                    // The session runs with translation on, from sourceLang to targetLang.
                    viewModel.repository.start("SimulInterpViewModel", source, true, target);

                    // simultaneous_translation_use
                    if (analytics.b) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("count", 1);
                        MobclickAgent.onEventObject((Context) analytics.d, "simultaneous_translation_use", data);
                    }
                }
                return;
            case 1:
                // Saving reports the duration before checking whether recognition is running, so a
                // save after a mode 0 stop sends the event again.
                if (activity.recordStartMillis != 0L) {
                    long elapsed = (System.currentTimeMillis() - activity.recordStartMillis) / 1000;

                    if (analytics.b) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("duration", elapsed);
                        MobclickAgent.onEventObject((Context) analytics.d, "simultaneous_translation_duration", data);
                    }
                }

                ChatSession.manager.stop(null);
                if (activity.translationViewModel.repository.running) {
                    Handler handler = activity.mainHandler;
                    Runnable task = activity.voiceListener;
                    handler.removeCallbacks(task);

                    activity.runOnUiThread(new RecordingUiUpdater(activity, 1));

                    Logger.log(activity.tag, "stopASR");
                    LoggerHolder.logger.getClass();
                    AppStateHolder.state.getClass();

                    SimulInterpViewModel viewModel = activity.translationViewModel;
                    viewModel.hasMore = false;
                    viewModel.repository.stop();
                }

                // After the upload, recordStartMillis goes back to 0 and the shown duration to
                // zero, so the next start opens a new timing span.
                activity.translationViewModel.uploadSimulInterp();
                e_2.w0(activity, activity.getString(R.string.saved));
                activity.recordStartMillis = 0L;
                ((SimulInterpBinding) activity.binding).durationText.setText(NavigationUtils.formatDuration(0L));
                return;
            default:
                // speakerEnabled is flipped and mirrored into the view model's loading flag, and
                // the icon and message follow it; turning it off also stops current speech.
                activity.speakerEnabled = !activity.speakerEnabled;
                ((SimulInterpBinding) activity.binding).speakerIcon.setImageResource(activity.speakerEnabled ? R.drawable.ai_ic_speaker_selected : R.drawable.ai_ic_speaker_mute);
                activity.translationViewModel.loading = activity.speakerEnabled;

                if (activity.translationViewModel.loading) {
                    // automatic_broadcast_on
                    e_2.w0(activity, activity.getString(R.string.automatic_broadcast_on));
                } else {
                    ChatSession.manager.stop(null);
                    // automatic_broadcast_off
                    e_2.w0(activity, activity.getString(R.string.automatic_broadcast_off));
                }
        }
    }
}
