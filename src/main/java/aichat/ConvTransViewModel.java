/*
 * Keeps a conversation translation list. Items are cached as JSON in the "conv_trans_cache" string
 * preference, indexed by id in itemsById, and published as fresh list copies through
 * transListLive. saveCache creates transListLive on its first call and attaches a kind 0
 * RtasrEventListener to the repository, which then adds recognition results to the same map.
 * loadCache posts into transListLive, so it relies on that live data already existing. onCleared
 * releases the recognizer repository.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.selviro.ai.data.ChatListItem;

import ai.speech.RtasrModel;
import com.blankj.utilcode.util.GsonUtils;
import app.callback2.MultiTypeDispatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ConvTransViewModel extends ViewModel {
    public final RtasrModel repository;
    public c0_2 transListLive;
    /**
     * A LinkedHashMap keeps first-arrival order, so the list built from its values shows ids in
     * the order they first appeared; a put with an existing id keeps its place.
     */
    public final LinkedHashMap<String, ChatListItem> itemsById = new LinkedHashMap<>();
    public c0_2 volumeLive;

    public ConvTransViewModel() {
        this.repository = new RtasrModel();
    }

    public void loadCache() {
        String json = MultiTypeDispatcher.getInstance().getStringPref("conv_trans_cache", "");
        // An empty or missing cache leaves both the live data and the map untouched.
        if (TextUtils.isEmpty(json)) return;
        Type type = new ChatListLoadType().getType();
        List<ChatListItem> items = (List<ChatListItem>) GsonUtils.fromJson(json, type);
        transListLive.i(items);
        for (ChatListItem item : items) {
            // Indexes the loaded items by id so that later results and setPlaying can find them;
            // when ids repeat, the last item wins.
            itemsById.put(item.getId(), item);
        }
    }

    public void saveCache() {
        if (transListLive == null) {
            transListLive = new c0_2();
            repository.dataListener = new RtasrEventListener(this, 0);
        }
        List<ChatListItem> items = (List<ChatListItem>) transListLive.d();
        // Nothing is written when the list is unset or empty, so an older cache survives.
        if (items == null || items.isEmpty()) return;
        Type type = new ChatListSaveType().getType();
        String json = GsonUtils.toJson(items, type);
        MultiTypeDispatcher.getInstance().putStringPref("conv_trans_cache", json);
    }

    @Override
    public final void onCleared() {
        repository.release();
    }

    public void setPlaying(String id, boolean isPlaying) {
        if (TextUtils.isEmpty(id)) return;
        ChatListItem item = itemsById.get(id);
        if (item == null) return;
        item.setPlaying(isPlaying);
        // Posts a new ArrayList copy, so observers get a different list object even though only
        // one item's flag changed.
        transListLive.i(new ArrayList<>(itemsById.values()));
    }
}
