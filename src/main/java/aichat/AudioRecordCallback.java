/*
 * Routes the results of record database tasks to AudioRecordViewModel, and the constructor's mode
 * decides how each result object is cast and handled. Mode 0 turns a list of stored records into
 * list items for the view model's recordsLiveData. Mode 1 stores transcription data on the view
 * model. Mode 2 takes a loaded entity and queues an EntityQueryTask whose result comes back to a
 * new mode-3 callback. Any other mode reads a Boolean, logs it as the deleteRecord result, and if
 * it is true, queues a list reload that returns in mode 0.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.RAASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.core.DatabaseRepository;
import app.core.EntityQueryTask;
import app.core.RecordListQueryTask;
import app.core.RecordRepository;
import app.core.ResultCallback;
import app.log.LogUtils;
import app.util.NavigationUtils;

public final class AudioRecordCallback implements ResultCallback {
	public final int mode;
	public final AudioRecordViewModel viewModel;

	public AudioRecordCallback(AudioRecordViewModel viewModel, int mode) {
		this.mode = mode;
		this.viewModel = viewModel;
	}

	@Override
	public final void onResult(Object data) {
		switch (mode) {
			case 0: {
				// 把数据库记录转换为列表项
				List<RecordInfoEntity> entities = (List<RecordInfoEntity>) data;
				ArrayList<AudioRecordListItem> items = new ArrayList<>();
				for (RecordInfoEntity entity : entities) {
					AudioRecordListItem item = new AudioRecordListItem();
					item.setId(entity.id);
					item.setAddTime(entity.addTime);
					item.setDuration(entity.duration);
					String title = entity.title;
					// A record with no title falls back to its formatted add time, so no item gets
					// a null or empty title.
					if (TextUtils.isEmpty(title)) {
						title = NavigationUtils.formatTime(item.getAddTime());
					}
					item.setTitle(title);
					items.add(item);
				}
				// recordsLiveData is created here if it does not exist yet, so this branch never
				// uses a null field.
				if (viewModel.recordsLiveData == null) {
					viewModel.recordsLiveData = new c0_2<>();
				}
				viewModel.recordsLiveData.i(items);
				break;
			}
			case 1: {
				RAASRData raasrData = (RAASRData) data;
				viewModel.audioData = raasrData;
				break;
			}
			case 2: {
				RecordInfoEntity entity = (RecordInfoEntity) data;
				DatabaseRepository repository = RecordRepository.instance;
				long id = entity.id;
				AudioRecordCallback callback = new AudioRecordCallback(viewModel, 3);
				EntityQueryTask task = new EntityQueryTask(repository, id, callback, 3);
				DatabaseRepository.executor.execute(task);
				break;
			}
			default: {
				Boolean result = (Boolean) data;
				LogUtils.debug("AudioRecordViewModel", "deleteRecord result " + result);
				// Only a true result queues the reload; a false result is just logged.
				if (result) {
					// 删除成功后重新加载列表
					DatabaseRepository repository = RecordRepository.instance;
					AudioRecordCallback callback = new AudioRecordCallback(viewModel, 0);
					RecordListQueryTask task = new RecordListQueryTask(repository, callback, 1);
					DatabaseRepository.executor.execute(task);
				}
				break;
			}
		}
	}
}
