/*
 * Holds voice-translation state: progress in stateLiveData, chat items keyed by sid in an
 * insertion-ordered map that listLiveData mirrors as a list, and the RtasrModel runner. saveCache
 * must run before loadCache or setPlaying, because it creates listLiveData and, on that first call
 * only, registers a mode-0 VoiceTransCallback as the runner's data listener. It then stores a
 * non-empty list as JSON under voice_trans_cache. loadCache reads that JSON back into both the
 * list and the map.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

import com.selviro.ai.data.ChatListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ai.speech.RtasrModel;
import app.callback2.MultiTypeDispatcher;
import com.blankj.utilcode.util.GsonUtils;

// 语音翻译 ViewModel
public final class VoiceTransViewModel extends v0_2 {

	// 状态和列表数据
	public c0_2<Double> stateLiveData;
	public c0_2<List<ChatListItem>> listLiveData;
	// 上一个会话 ID
	public String lastSid;
	/**
	 * Keyed by sid; VoiceTransCallback merges chunks into these entries and republishes them.
	 */
	public final LinkedHashMap<String, ChatListItem> itemMap = new LinkedHashMap<>();
	public final RtasrModel taskRunner;

	public VoiceTransViewModel() {
		taskRunner = new RtasrModel();
	}

	@Override
	public final void b() {
		// 释放任务运行器
		taskRunner.release();
	}

	// 从本地缓存中加载列表
	public final void loadCache() {
		MultiTypeDispatcher manager = MultiTypeDispatcher.getInstance();
		String json = manager.getStringPref("voice_trans_cache", "");
		if (TextUtils.isEmpty(json)) {
			return;
		}
		List<ChatListItem> list = (List<ChatListItem>) GsonUtils.fromJson(json, new VoiceTransReadType().getType());
		// 初始化项目
		listLiveData.i(list);
		for (ChatListItem item : list) {
			// Restored items are keyed by id, so incoming chunks with the same sid extend them.
			itemMap.put(item.getId(), item);
		}
	}

	// 初始化列表数据，并把列表保存到本地缓存
	public final void saveCache() {
		if (listLiveData == null) {
			listLiveData = new c0_2<>();
			// 设置数据监听器
			taskRunner.dataListener = new VoiceTransCallback(this, 0);
		}
		// 持久化列表到 SharedPreferences
		List<ChatListItem> list = listLiveData.d();
		if (list != null && !list.isEmpty()) {
			MultiTypeDispatcher manager = MultiTypeDispatcher.getInstance();
			String json = GsonUtils.toJson(list, new VoiceTransWriteType().getType());
			manager.putStringPref("voice_trans_cache", json);
		}
	}

	// 语音播放状态改变时调用
	public final void setPlaying(String id, boolean isPlaying) {
		if (TextUtils.isEmpty(id)) {
			return;
		}
		// 查找已存在的项目
		ChatListItem item = itemMap.get(id);
		if (item == null) {
			return;
		}
		item.setPlaying(isPlaying);
		// 更新 UI
		listLiveData.i(new ArrayList<>(itemMap.values()));
	}
}
