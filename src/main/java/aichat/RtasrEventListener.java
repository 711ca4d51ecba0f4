/*
 * Feeds recognizer events into a ConvTransViewModel. Recognition results become ChatListItem
 * entries keyed by sid in itemsById. Partial source text (data state 2) and partial translation
 * (translation state 2) are appended to the item with that sid, which is created if absent, and a
 * fresh copy of all items is posted to transListLive after each change. With data state 3 and the
 * loggedIn flag on, the item's accumulated translation is spoken through the shared
 * TranslationManager. The first volume event creates volumeLive and sets a kind 1 listener as the
 * repository's state listener.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.TranslationManager;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import text.StringUtils;
import ai.speech.AsrListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// Kind 0 receives recognition results, other kinds receive the volume.
public final class RtasrEventListener implements AsrListener {
    public final int kind;
    public final ConvTransViewModel viewModel;

    public RtasrEventListener(ConvTransViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object data) {
        switch (kind) {
            case 0:
                {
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
                    // An event is used only when it has a sid and either some source or
                    // translation text, or data state 3 even with no text. For example, a state 2
                    // event with empty text and no translation is dropped.
                    if (!TextUtils.isEmpty(sid) && role != null
                            && (!TextUtils.isEmpty(src) || !TextUtils.isEmpty(transData) || dataState == 3)) {
                        LinkedHashMap<String, ChatListItem> items = viewModel.itemsById;
                        // State 2 appends src to the stored text, so fragments for one sid
                        // accumulate: "Hel" then "lo" gives "Hello".
                        if (dataState == 2) {
                            ChatListItem item = items.get(sid);
                            if (item != null) {
                                item.setSrc(item.getSrc() + src);
                            } else {
                                // A new item starts with an empty translation and the current
                                // time; later fragments for this sid extend it.
                                item = new ChatListItem(sid, src, srcLang, "", transLang, role,
                                        System.currentTimeMillis());
                            }
                            // A put on an existing sid keeps its position in the LinkedHashMap, so
                            // items stay in first-arrival order.
                            items.put(sid, item);
                            viewModel.transListLive.i(new ArrayList<>(items.values()));
                        }
                        // Checked separately from dataState, so one event can extend both the
                        // source and the translation and post twice.
                        if (tranState == 2) {
                            ChatListItem item = items.get(sid);
                            if (item != null) {
                                item.setTrans(item.getTrans() + StringUtils.nullToEmpty(transData));
                            } else {
                                String trans = StringUtils.nullToEmpty(transData);
                                item = new ChatListItem(sid, "", srcLang, trans, transLang, role,
                                        System.currentTimeMillis());
                            }
                            items.put(sid, item);
                            viewModel.transListLive.i(new ArrayList<>(items.values()));
                        }
                        // Speak the finished translation when auto play is on
                        if (dataState == 3 && AppStateHolder.state.loggedIn) {
                            ChatListItem item;
                            if (TextUtils.isEmpty(sid)) {
                                item = null;
                            } else {
                                item = items.get(sid);
                            }
                            if (item != null) {
                                String trans = item.getTrans();
                                // Nothing is spoken when the accumulated translation is empty.
                                if (!StringUtils.isEmpty(trans)) {
                                    TranslationManager player = ChatSession.instance;
                                    // The listener is set on the shared player before speak, so it
                                    // is in place when playback of this item starts.
                                    player.setListener(new ChatPlaybackCallback(viewModel, item, 1));
                                    // Speaks the whole accumulated translation in the item's
                                    // translation language, tagged "ConvTransViewModel".
                                    player.speak("ConvTransViewModel", trans, item.getTransLang());
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // The cast requires the event data to be a Double.
                Double dbValue = (Double) data;
                if (viewModel.volumeLive == null) {
                    viewModel.volumeLive = new c0_2();
                    // Registration happens only when volumeLive is first created; the new listener
                    // has kind 1, so it also takes this volume branch.
                    viewModel.repository.stateListener = new RtasrEventListener(viewModel, 1);
                }
                viewModel.volumeLive.i(dbValue);
                break;
        }
    }
}
