/*
 * Receives speech-translation callbacks for VoiceTransViewModel: mode 0 handles recognition data
 * and any other mode handles a progress value. In mode 0, each RTASRData chunk is merged by sid
 * into the view model's item map. Source text is appended when dataState is 2, and translation is
 * appended when tranState is 2. After each change, a copy of the map's values is published. When a
 * segment ends, or a translation arrives for the last ended segment, and the app state is logged
 * in, the item's translation is spoken through ChatSession.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ai.speech.AsrListener;
import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.TranslationManager;
import app.text.StringUtils;

public final class VoiceTransCallback implements AsrListener {

	public final int mode;
	public final VoiceTransViewModel viewModel;

	public VoiceTransCallback(VoiceTransViewModel viewModel, int mode) {
		this.mode = mode;
		this.viewModel = viewModel;

	}

	@Override
	public final void onResult(Object data) {
		switch (mode) {
			case 0: {
				RTASRData asr = (RTASRData) data;
				String sid = asr.getSid();
				String srcData = asr.getData();
				String srcLang = asr.getSrcLang();
				String transData = asr.getTransData();
				String transLang = asr.getTransLang();
				Role role = Role.valueOf(asr.getTag());
				int dataState = asr.getDataState();
				int tranState = asr.getTranState();
				// A chunk is used only if it has a sid, a role, and either some text or end state
				// 3; state 3 must pass even with no text so that lastSid is still recorded.
				if (!TextUtils.isEmpty(sid) && role != null
						&& (!TextUtils.isEmpty(srcData) || !TextUtils.isEmpty(transData) || dataState == 3)) {
					LinkedHashMap<String, ChatListItem> itemMap = viewModel.itemMap;
					// 追加识别文本
					if (dataState == 2) {
						ChatListItem item = itemMap.get(sid);
						if (item != null) {
							item.setSrc(item.getSrc() + srcData);
						} else {
							item = new ChatListItem(sid, srcData, srcLang, "", transLang, role,
									System.currentTimeMillis());
						}
						itemMap.put(sid, item);
						viewModel.listLiveData.i(new ArrayList<>(itemMap.values()));
					}
					// 追加译文
					if (tranState == 2) {
						ChatListItem item = itemMap.get(sid);
						if (item != null) {
							item.setTrans(item.getTrans() + StringUtils.nullToEmpty(transData));
						} else {
							// A translation that arrives before any source text starts a new item
							// with empty source.
							String trans = StringUtils.normalize(transData);
							item = new ChatListItem(sid, "", srcLang, trans, transLang, role,
									System.currentTimeMillis());
						}
						itemMap.put(sid, item);
						viewModel.listLiveData.i(new ArrayList<>(itemMap.values()));
					}
					if (dataState == 3) {
						// lastSid marks the segment that ended most recently, so later translation
						// chunks for it still trigger speech.
						viewModel.lastSid = sid;
					}
					// 开启自动播报时朗读译文
					if ((dataState == 3 || tranState == 2 && sid.equals(viewModel.lastSid)) && AppStateHolder.state.loggedIn) {
						ChatListItem item;
						if (TextUtils.isEmpty(sid)) {
							item = null;
						} else {
							item = itemMap.get(sid);
						}
						if (item != null) {
							String trans = item.getTrans();
							if (!StringUtils.isEmpty(trans)) {
								TranslationManager player = ChatSession.instance;
								// The listener is replaced on each utterance, so playback state is
								// reported for the item being spoken.
								player.setListener(new ChatPlaybackCallback(viewModel, item, 2));
								player.speak("VoiceTransViewModel", trans, item.getTransLang());
							}
						}
					}
				}
				break;
			}
			default: {
				Double progress = (Double) data;
				// The first progress value creates stateLiveData and registers a mode-1 callback
				// as the runner's state listener.
				if (viewModel.stateLiveData == null) {
					viewModel.stateLiveData = new c0_2<>();
					viewModel.taskRunner.stateListener = new VoiceTransCallback(viewModel, 1);
				}
				viewModel.stateLiveData.i(progress);
				break;
			}
		}
	}
}
