/*
 * Holds free-talk chat state: items keyed by id in a synchronized, insertion-ordered map, a list
 * copy of them in chatItems, and a FreeTalkModel that runs the work. saveCache must run before
 * loadCache or setPlaying, because it creates chatItems and, on that first call only, registers a
 * TranslationEventListener on the runner. Every call to saveCache stores a non-empty list as JSON
 * under the free_talk_cache preference. loadCache puts that JSON back into both chatItems and the
 * map.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

import com.selviro.ai.data.ChatListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import ai.speech.AsrStopTask;
import ai.speech.FreeTalkModel;
import app.callback2.MultiTypeDispatcher;
import com.blankj.utilcode.util.GsonUtils;

// 自由对话 ViewModel
public final class FreeTalkViewModel extends v0_2 {

	// 界面数据
	public c0_2 stateLiveData;
	public c0_2 errorLiveData;
	public c0_2<List<ChatListItem>> chatItems;

	// 线程安全的项目映射表
	public final Map<String, ChatListItem> messages = Collections.synchronizedMap(new LinkedHashMap<>());
	public final FreeTalkModel taskRunner;

	public FreeTalkViewModel() {
		taskRunner = new FreeTalkModel();
	}

	@Override
	public final void b() {
		FreeTalkModel runner = this.taskRunner;
		// The stop task is queued before shutdown, and shutdown still lets tasks that were already
		// submitted run.
		AsrStopTask stopTask = new AsrStopTask(runner, 0);
		runner.executor.execute(stopTask);
		ExecutorService secondaryExecutor = runner.timer;
		if (secondaryExecutor != null && !secondaryExecutor.isShutdown()) {
			runner.timer.shutdown();
		}
		runner.executor.shutdown();
	}

	// 从本地缓存中加载列表
	public final void loadCache() {
		MultiTypeDispatcher manager = MultiTypeDispatcher.getInstance();
		String json = manager.getStringPref("free_talk_cache", "");
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// Every restored item is also keyed by id, so a later setPlaying can find it.
		List<ChatListItem> list = (List<ChatListItem>) GsonUtils.fromJson(json, new FreeTalkReadType().getType());
		chatItems.i(list);
		for (ChatListItem item : list) {
			messages.put(item.getId(), item);
		}
	}

	// 初始化列表数据，并把列表保存到本地缓存
	public final void saveCache() {
		if (chatItems == null) {
			chatItems = new c0_2<>();
			taskRunner.dataListener = new TranslationEventListener(this, 0);
		}
		List<ChatListItem> list = chatItems.d();
		if (list != null && !list.isEmpty()) {
			MultiTypeDispatcher manager = MultiTypeDispatcher.getInstance();
			String json = GsonUtils.toJson(list, new FreeTalkWriteType().getType());
			manager.putStringPref("free_talk_cache", json);
		}
	}

	// 语音播放状态改变时调用
	public final synchronized void setPlaying(String id, boolean isPlaying) {
		if (TextUtils.isEmpty(id)) {
			return;
		}
		// 查找已存在的项目
		ChatListItem item = messages.get(id);
		if (item == null) {
			return;
		}
		item.setPlaying(isPlaying);
		// 更新 UI
		chatItems.i(new ArrayList<>(messages.values()));
	}
}
