/*
 * Feeds translation engine events into a FreeTalkViewModel, sharing its messages map and chatItems
 * live data. Recognition events append partial source and translation text to the ChatListItem
 * with the same sid, create it when missing, and post a fresh list copy after each change. Unlike
 * the conversation listener, each translated fragment is spoken as it arrives while the loggedIn
 * flag is on, with a FreeTalkPlaybackListener registered under the sid. Error events go straight
 * to errorLiveData. The first volume event creates stateLiveData and sets a kind 2 listener as the
 * task runner's source listener.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.TranslationManager;
import app.ui.handlers.FreeTalkPlaybackListener;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import text.StringUtils;
import ai.speech.TranslationListener;

import java.util.ArrayList;

// Kind 0 receives recognition results, kind 1 the error state, other kinds the volume.
public final class TranslationEventListener implements TranslationListener {
    public final int kind;
    public final FreeTalkViewModel viewModel;

    public TranslationEventListener(FreeTalkViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public void onEvent(Object data) {
        switch (kind) {
            case 0:
                {
                    FreeTalkViewModel vm = this.viewModel;
                    RTASRData asr = (RTASRData) data;
                    String sid = asr.getSid();
                    String src = asr.getData();
                    String srcLang = asr.getSrcLang();
                    String transData = asr.getTransData();
                    String transLang = asr.getTransLang();
                    // The tag must be the exact name of a Role constant.
                    Role role = Role.valueOf(asr.getTag());
                    int dataState = asr.getDataState();
                    int tranState = asr.getTranState();
                    // An event needs a sid and either some text or data state 3; for example, an
                    // empty state 2 event with no translation is dropped.
                    if (!TextUtils.isEmpty(sid) && role != null
                            && (!TextUtils.isEmpty(src) || !TextUtils.isEmpty(transData) || dataState == 3)) {
                        if (dataState == 2) {
                            // messages is read through a cast to ChatListItem, so every value
                            // stored under a sid must be one.
                            ChatListItem item = (ChatListItem) vm.messages.get(sid);
                            if (item != null) {
                                // Fragments for one sid accumulate: "Good" then " day" gives "Good
                                // day".
                                item.setSrc(item.getSrc() + src);
                            } else {
                                item = new ChatListItem(sid, src, srcLang, "", transLang, role,
                                        System.currentTimeMillis());
                            }
                            // Re-putting an existing sid keeps its place, so the posted list stays
                            // in first-arrival order.
                            vm.messages.put(sid, item);
                            vm.chatItems.i(new ArrayList<>(vm.messages.values()));
                        }
                        // Checked separately from dataState, so one event can extend both texts
                        // and post twice.
                        if (tranState == 2) {
                            ChatListItem item = (ChatListItem) vm.messages.get(sid);
                            if (item != null) {
                                item.setTrans(item.getTrans() + StringUtils.nullToEmpty(transData));
                            } else {
                                String trans = StringUtils.nullToEmpty(transData);
                                item = new ChatListItem(sid, "", srcLang, trans, transLang, role,
                                        System.currentTimeMillis());
                            }
                            vm.messages.put(sid, item);
                            vm.chatItems.i(new ArrayList<>(vm.messages.values()));
                            // Speak each translated part when auto play is on
                            if (AppStateHolder.state.loggedIn) {
                                TranslationManager player = ChatSession.instance;
                                FreeTalkPlaybackListener playbackListener = new FreeTalkPlaybackListener(3, vm);
                                // The playback listener is added to idListeners while holding the
                                // player's monitor, and before speak, so it is registered when
                                // playback of this sid starts.
                                synchronized (player) {
                                    player.idListeners.put(sid, playbackListener);
                                }
                                // Speaks only this event's fragment, not the accumulated
                                // translation, keyed by sid.
                                player.speak(sid, transData, transLang);
                            }
                        }
                    }
                }
                break;
            // The cast requires the error event data to be a Boolean.
            case 1: viewModel.errorLiveData.i((Boolean) data); break;
            default:
                // Any kind other than 0 and 1 handles volume, and the data must be a Double.
                Double dbValue = (Double) data;
                if (viewModel.stateLiveData == null) {
                    viewModel.stateLiveData = new c0_2();
                    // Registration happens only when stateLiveData is first created; kind 2 falls
                    // into this same volume branch.
                    viewModel.taskRunner.sourceListener = new TranslationEventListener(viewModel, 2);
                }
                viewModel.stateLiveData.i(dbValue);
                break;
        }
    }
}
