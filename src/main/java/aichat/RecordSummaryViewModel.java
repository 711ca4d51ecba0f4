/*
 * Holds one recording's summary screen state: its title, segments, audio path, transcript text and
 * summary. It also owns a single-thread scheduler that RecordSummaryCallback uses to poll for the
 * summary result. restoreFromEntity fills these values from a stored RecordInfoEntity and parses
 * its listData JSON into segment items. b shuts the scheduler down.
 */
package aichat;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import com.blankj.utilcode.util.GsonUtils;
import app.text.StringUtils;

// 录音摘要 ViewModel
public final class RecordSummaryViewModel extends v0_2 {

	public final ScheduledExecutorService scheduler ;
	public ScheduledFuture pollFuture;
	public long recordId = -1L;
	public int pollCount = 0;

	public c0_2<String> audioPathLiveData;
	public c0_2<String> titleLiveData;
	public c0_2<List<RecordPartListItem>> segmentsLiveData;
	public c0_2<String> summaryLiveData;

	public String textData;
	/**
	 * Set to true whenever a summary is published, either here from the entity or by a finished
	 * poll.
	 */
	public boolean summaryReady;

	public RecordSummaryViewModel() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
	}
	// 摘要数据
	public final c0_2<String> getSummaryLiveData() {
		if (summaryLiveData == null) {
			summaryLiveData = new c0_2<>();
		}
		return summaryLiveData;
	}
	public static void restoreFromEntity(RecordSummaryViewModel viewModel, RecordInfoEntity entity) {
		// 片段转换
		if (viewModel.titleLiveData == null) {
			viewModel.titleLiveData = new c0_2<>();
		}
		viewModel.titleLiveData.i(entity.title);
		String partListJson = entity.listData;
		// If there is no segment JSON, or it parses to null or an empty list, the restore stops
		// after the title. The audio path, text and summary then stay unset for that record.
		if (StringUtils.isEmpty(partListJson)) {
			return;
		}
		Type listType = new RecordPartReadType().getType();
		List<RecordPartListItem> partList = (List<RecordPartListItem>) GsonUtils.fromJson(partListJson, listType);
		if (partList == null || partList.isEmpty()) {
			return;
		}
		if (viewModel.segmentsLiveData == null) {
			viewModel.segmentsLiveData = new c0_2<>();
		}
		viewModel.segmentsLiveData.i(partList);
		if (viewModel.audioPathLiveData == null) {
			viewModel.audioPathLiveData = new c0_2<>();
		}
		viewModel.audioPathLiveData.i(entity.filePath);
		viewModel.textData = entity.textData;
		String decodedSummary = entity.summaryData;
		// Only a stored non-empty summary marks the view model ready.
		if (!StringUtils.isEmpty(decodedSummary)) {
			viewModel.summaryReady = true;
			viewModel.getSummaryLiveData().i(decodedSummary);
		}
	}

	@Override
	public final void b() {
		scheduler.shutdown();
	}
}
