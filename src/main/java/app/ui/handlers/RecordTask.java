/*
 * Performs the record screen's two button actions as a BaseTask, chosen by mode: mode 0 starts,
 * pauses or resumes recognition, and any other mode saves the recording. State lives on the view
 * model's RtasrModel: running tells whether a session was started and isStopped whether it is
 * paused. Saving with no parts recorded shows a too-short tip instead; otherwise it pauses first
 * and then asks for a record name.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.RecordActivity;
import ai.speech.RtasrModel;
import databinding.RecordBinding;
import app.device.ui.MultiCallback;
import app.dialog2.CommonDialog;
import app.dialog2.EditDialog;
import app.task.BaseTask;

import java.util.concurrent.ExecutorService;

public final class RecordTask extends BaseTask {

    public final RecordActivity activity;
    public final int mode;

    public RecordTask(RecordActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        switch (mode) {

            case 0:

                // Three cases: started and paused resumes, started and not paused pauses, and not
                // started begins a fresh session.
                if (activity.viewModel.recordClient.running) {
                    if (activity.viewModel.recordClient.isStopped) {
                        // start
                        RtasrModel recordClient = activity.viewModel.recordClient;
                        // The pause flag is cleared and startTime reset to now before the timer
                        // restarts.
                        recordClient.isStopped = false;
                        recordClient.startTime = System.currentTimeMillis();
                        // Resume restarts only the timer when the client is running; otherwise
                        // start is called again with the client's stored audio path, language,
                        // translate flag and translation language, in that argument order.
                        if (recordClient.running) {
                            recordClient.startTimer();
                        } else {
                            String filePath = recordClient.audioPath;
                            String language = recordClient.lang;
                            String tranLang = recordClient.tranLang;
                            boolean runnable = recordClient.translate;

                            recordClient.start(filePath, language, runnable, tranLang);
                        }

                        RecordBinding binding = (RecordBinding) activity.binding;
                        binding.statusText.setText(R.string.recording_recognition);
                        binding.recordButton.setImageResource(R.drawable.ai_ic_record_stop);
                        binding.pauseText.setText(R.string.pause);
                    } else {
                        // pause

                        RtasrModel recordClient = activity.viewModel.recordClient;
                        recordClient.isStopped = true;

                        // Pausing sets isStopped and shuts the timer executor down if one exists
                        // and is still live; resuming later calls startTimer.
                        ExecutorService service = recordClient.timer;
                        if (service != null && !service.isShutdown()) {
                            recordClient.timer.shutdown();
                        }

                        RecordActivity.showPausedState(activity);
                    }
                } else {
                    RtasrModel recordClient = activity.viewModel.recordClient;
                    // A fresh session passes the literal RecordViewModel in the first slot, the
                    // activity's language, translation off and an empty translation language.
                    recordClient.start("RecordViewModel", activity.language, false, "");

                    RecordBinding binding2 = (RecordBinding) activity.binding;
                    // The empty view is hidden and the recording hint and save button are shown;
                    // the record button switches to its stop icon.
                    binding2.emptyView.setVisibility(View.INVISIBLE);
                    binding2.statusText.setText(R.string.recording_recognition);
                    binding2.recordingHint.setVisibility(View.VISIBLE);
                    binding2.saveButton.setVisibility(View.VISIBLE);
                    binding2.recordButton.setImageResource(R.drawable.ai_ic_record_stop);
                    binding2.pauseText.setText(R.string.pause);
                }
                return;

            default:

                if (activity.viewModel.partList.isEmpty()) {
                    String message = activity.getString(R.string.record_too_short);

                    CommonDialog dialog = activity.tipDialog;
                    // The shared tip dialog is only set up and passed to m while it is not
                    // attached, so repeated clicks do not reconfigure it.
                    if (!dialog.isAdded()) {
                        String title = activity.getString(R.string.tip);
                        dialog.title = title;
                        dialog.message = message;

                        dialog.cancelVisible = false;
                        dialog.m(activity.getSupportFragmentManager(), activity.tag);
                    }
                } else {
                    // pause

                    RtasrModel recordClient = activity.viewModel.recordClient;
                    // The same pause steps as mode 0 run before naming, so the client is in its
                    // paused state while the name dialog is open.
                    recordClient.isStopped = true;
                    ExecutorService service = recordClient.timer;

                    if (service != null && !service.isShutdown()) {
                        recordClient.timer.shutdown();
                    }

                    RecordActivity.showPausedState(activity);

                    EditDialog pressHelper = activity.pressHelper;
                    if (!pressHelper.isAdded()) {
                        String title = activity.getString(R.string.record_name);
                        pressHelper.text = title;

                        String hint = activity.getString(R.string.please_input_record_name);
                        pressHelper.hint = hint;

                        // The name dialog's callback is a MultiCallback built with action 28 and
                        // the activity.
                        MultiCallback callback = new MultiCallback(28, activity);
                        pressHelper.callback = callback;
                        pressHelper.m(activity.getSupportFragmentManager(), activity.tag);
                    }
                }
        }
    }

}
