/*
 * Holds the recording screen's state: the list of record items, a RaasrModel task runner and the
 * latest transcription result. insertRecord turns that stored result into a RecordInfoEntity and
 * serializes its segments to JSON. It then queues a UriReadTask on the shared database executor,
 * and a DataEventHandler that wraps the caller's callback reports the outcome. audioData must be
 * set first, as AudioRecordCallback does in mode 1, or nothing is saved.
 */
package aichat;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.RAASRData;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;
import java.util.List;

import ai.speech.RaasrModel;
import app.camera2.UriReadTask;
import app.core.DatabaseRepository;
import app.core.RecordRepository;
import com.blankj.utilcode.util.GsonUtils;
import app.util.NavigationUtils;
import app.text.StringUtils;
import app.ui.handlers.DataEventHandler;

// 录音记录 ViewModel
public final class AudioRecordViewModel extends v0_2 {

	public c0_2<List<AudioRecordListItem>> recordsLiveData;
	public final RaasrModel taskRunner;
	// 暂存录音数据
	public RAASRData audioData;

	public AudioRecordViewModel() {
		taskRunner = new RaasrModel();
	}

	@Override
	public final void b() {
		// 关闭线程池
		taskRunner.executor.shutdown();
	}

	// 保存录音记录到数据库
	public final void insertRecord(String name, DataEventHandler callback) {
		// A blank name becomes the formatted current time, so every saved record has a title.
		if (StringUtils.isEmpty(name)) {
			name = NavigationUtils.formatTime(System.currentTimeMillis());
		}
		RAASRData raasrData = audioData;
		// If no result is stored, the method returns without queuing anything and never calls the
		// callback.
		if (raasrData == null) {
			return;
		}
		List<RecordPartListItem> partList = new ArrayList<>();
		List<RAASRData.RAASRPartData> rawDataList = raasrData.getPartDataList();
		for (RAASRData.RAASRPartData data : rawDataList) {
			// Each segment is tagged with the result's order id and keeps its own text and start
			// time.
			partList.add(new RecordPartListItem(raasrData.getOrderId(), data.getData(), data.getStartTime()));
		}
		// 创建实体对象并设置数据
		RecordInfoEntity entity = new RecordInfoEntity();
		entity.title = name;
		entity.addTime = System.currentTimeMillis();
		entity.duration = raasrData.getDuration();
		String json = GsonUtils.toJson(partList, new RecordPartWriteType().getType());
		entity.listData = json;
		entity.textData = raasrData.getTextData();
		entity.filePath = raasrData.getAudioFilePath();
		// 异步写入数据库
		DatabaseRepository repository = RecordRepository.instance;
		DataEventHandler resultHandler = new DataEventHandler(11, callback);
		UriReadTask task = new UriReadTask(repository, resultHandler, entity, 24);
		DatabaseRepository.executor.execute(task);
	}

}
