/*
 * Handles the replies to the two summary requests: mode 0 is the summary request itself, and any
 * other mode is a poll for the task result. A successful mode-0 reply shows the estimated wait in
 * the activity's loading dialog. It then schedules a DispatchTask on the view model's scheduler,
 * first after the estimated cost and then every 10 seconds, and keeps its future in pollFuture. A
 * poll reply with status 0 and a non-empty summary publishes the summary, queues a database job
 * with it, dismisses the dialog, shows a success tip and cancels polling. Failures in mode 0 reach
 * the error handler, while poll failures are only logged.
 */
package aichat;

import com.belnovel.audio.R;
import com.selviro.ai.data.response.IflyAiSolResult;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.dialog2.LoadingDialog;
import app.log.LogUtils;
import app.player.DispatchTask;
import app.text.StringUtils;
import app.ui.binding.MultiActionHandler;

public final class RecordSummaryCallback implements ApiCallback {

	public final int mode;
	/**
	 * Besides error reporting, this handler supplies the activity whose strings, loading dialog
	 * and result tip are used.
	 */
	public final app.ui.handlers.RecordSummaryCallback errorHandler;
	public final RecordSummaryViewModel viewModel;

	public RecordSummaryCallback(RecordSummaryViewModel viewModel, app.ui.handlers.RecordSummaryCallback handler, int mode) {
		this.mode = mode;
		this.viewModel = viewModel;
		this.errorHandler = handler;
	}

	@Override
	public final void onResponse(ApiCall call, MultiTypeHolder response) {
		switch (mode) {
			case 0:
				if (!response.isSuccessful()) {
					LogUtils.error("RecordSummaryViewModel", "textSummary response error");
					errorHandler.onError("textSummary response error");
				} else {
					IflySummaryResponse summaryResponse = (IflySummaryResponse) response.body;
					if (summaryResponse != null && summaryResponse.getData() != null) {
						LogUtils.info("RecordSummaryViewModel", "textSummary response " + summaryResponse);
						IflyAiSolResult result = (IflyAiSolResult) summaryResponse.getData();
						if (result == null) {
							LogUtils.error("RecordSummaryViewModel", "textSummary data error");
							errorHandler.onError("textSummary data error");
						} else {
							String taskId = result.getTaskId();
							int estimatedCost = result.getEstimatedCost();
							RecordSummaryActivity activity = errorHandler.activity;
							String estimate = activity.getString(R.string.estimated_need);
							// estimatedCost is in milliseconds. For example, 125000 gives seconds
							// 125, minutes 2 and remainSeconds 5, so both parts are appended;
							// below 1000 neither part is added and only the prefix remains.
							int seconds = estimatedCost / 1000;
							int minutes = seconds / 60;
							int remainSeconds = seconds % 60;
							if (minutes > 0) {
								estimate += minutes + activity.getString(R.string.minute);
							}
							if (remainSeconds > 0) {
								estimate += activity.getString(R.string.second, remainSeconds);
							}
							String tip = activity.getString(R.string.summary_loading_tip) + estimate;
							LoadingDialog dialog = activity.loadingDialog;
							dialog.message = tip;
							// message is always set, but the shown text is refreshed on the UI
							// thread only when the dialog has a binding and is attached.
							if (dialog.binding != null && dialog.isAdded()) {
								dialog.requireActivity().runOnUiThread(new MultiActionHandler(6, dialog));
							}
							// 预计耗时后开始轮询任务结果，每 10 秒一次
							viewModel.pollFuture = viewModel.scheduler.scheduleWithFixedDelay(
									new DispatchTask(this, taskId, 9), estimatedCost, 10000L, TimeUnit.MILLISECONDS);
						}
					} else {
						LogUtils.error("RecordSummaryViewModel", "textSummary commonResponse error");
						errorHandler.onError("textSummary commonResponse error");
					}
				}
				break;
			default:
				if (!response.isSuccessful()) {
					LogUtils.error("RecordSummaryViewModel", "getTaskResult response error");
				} else {
					IflySummaryResponse summaryResponse = (IflySummaryResponse) response.body;
					if (summaryResponse != null && summaryResponse.getData() != null) {
						SummaryTaskData taskData = (SummaryTaskData) summaryResponse.getData();
						if (taskData == null) {
							LogUtils.error("RecordSummaryViewModel", "getTaskResult data error");
						} else {
							LogUtils.info("RecordSummaryViewModel", "getTaskResult response " + summaryResponse);
							// Any other status, or status 0 with an empty summary, changes
							// nothing, and the next scheduled poll tries again.
							if (taskData.getTaskStatus() == 0) {
								String summary = taskData.getTextSummaryInfo().getSummary();
								if (!StringUtils.isEmpty(summary)) {
									viewModel.summaryReady = true;
									viewModel.getSummaryLiveData().i(summary);
									// 保存摘要到数据库
									DatabaseRepository repository = RecordRepository.instance;
									// The record id for the update is read from recordId, which
									// starts at -1.
									long recordId = viewModel.recordId;
									repository.loadById(recordId, new app.jobs.RecordJob(repository, summary, 13));
									RecordSummaryActivity activity = errorHandler.activity;
									activity.loadingDialog.dismiss();
									RecordSummaryActivity.showResultTip(activity, true, activity.getString(R.string.summary_success));
									// 停止轮询
									Future future = viewModel.pollFuture;
									if (future != null) {
										// Cancelling the scheduled future stops further polls, and
										// the true argument also interrupts a poll that is
										// running.
										future.cancel(true);
									}
								}
							}
						}
					} else {
						LogUtils.error("RecordSummaryViewModel", "getTaskResult iflySummaryResponse error");
					}
				}
				break;
		}
	}

	@Override
	public final void onFailure(ApiCall call, Throwable error) {
		switch (mode) {
			case 0:
				LogUtils.error("RecordSummaryViewModel", "textSummary onFailure " + error.getMessage());
				errorHandler.onError("textSummary onFailure");
				break;
			default:
				// A failed poll leaves the schedule in place, so the next poll still runs.
				LogUtils.error("RecordSummaryViewModel", "getTaskResult onFailure " + error.getMessage());
				break;
		}
	}
}
