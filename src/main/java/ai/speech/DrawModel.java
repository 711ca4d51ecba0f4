/*
 * Holds image-generation state. The constructor creates a 1024 by 1024 image-generation LLM and
 * registers a MultiCallback, built with code 17 and this model, as its callbacks. updateResult
 * inserts or updates one item per sid in an insertion-ordered map and passes a snapshot list to
 * the listener. loadCache and saveCache keep that map in the "ai_draw_cache" preference as Gson
 * JSON.
 */
package ai.speech;

import android.text.TextUtils;

import aichat.AsrResultObserver;
import app.device.ui.MultiCallback;
import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMFactory;
import com.selviro.ai.data.AIChatListItem;
import app.callback2.MultiTypeDispatcher;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * =========================================================
 * Chat 模块 -> AI 绘画模型
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 基于 AI 图像生成
 * 2. 管理聊天消息收发
 * 3. 维护聊天记录
 * 4. 支持聊天缓存
 *
 */
public final class DrawModel {

    /**
     * AI 客户端
     */
    public final LLM llm;

    /**
     * 聊天消息监听器
     */
    public AsrResultObserver listener;

    /**
     * 当前是否正在请求
     */
    public boolean isGenerating = false;

    /**
     * 聊天消息缓存
     * key: 消息 ID
     */
    public final LinkedHashMap<String, AIChatListItem>
            items = new LinkedHashMap<>();

    public DrawModel() {

        MultiCallback callback =
                new MultiCallback(17, this);

        llm = LLMFactory.imageGeneration(
                1024, 1024);
        llm.registerLLMCallbacks(callback);
    }

    /**
     * 新增或更新聊天项
     */
    public void updateResult(int asrLanguage,
                           String sid, String text, String filePath) {

        // Unlike ChatModel.appendMessage, new text replaces the old text instead of being
        // appended. An existing item is changed in place, so lists already handed to the listener
        // hold the same changed object.
        AIChatListItem item = items.get(sid);
        if (item == null) {
            item = new AIChatListItem(
                    sid,
                    asrLanguage,
                    text);
        }
        // An empty or null filePath gives type 0; otherwise the item gets type 1 and the path is
        // stored. An existing item keeps its earlier filePath when a later call passes none,
        // because only the type and message are set then.
        if (TextUtils.isEmpty(filePath)) {
            item.setType(0);
            item.setMsg(text);
        } else {
            item.setType(1);
            item.setMsg(text);
            item.setFilePath(filePath);
        }

        items.put(sid, item);

        List<AIChatListItem> list =
                new ArrayList<>(items.values());

        AsrResultObserver observer = listener;
        if (observer != null) {
            observer.onResult(list);
        }
    }

    /**
     * 加载已有缓存
     */
    @SuppressWarnings("unchecked")
    public void loadCache() {
        String cache = MultiTypeDispatcher.getInstance()
                .getStringPref("ai_draw_cache", "");
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        List<AIChatListItem> cacheList =
                (List<AIChatListItem>) GsonUtils.fromJson(cache,
                        new DrawLoadType().getType());
        // A cached item overwrites any current entry with the same sid; other entries keep their
        // order.
        for (AIChatListItem item : cacheList) {
            items.put(item.getSid(), item);
        }
        List<AIChatListItem> list =
                new ArrayList<>(items.values());
        AsrResultObserver observer = listener;
        if (observer != null) {
            observer.onResult(list);
        }
    }

    /**
     * 保存聊天缓存
     */
    public void saveCache() {
        List<AIChatListItem> list =
                new ArrayList<>(items.values());
        // Nothing is saved when the map is empty, which leaves the earlier cache in place.
        if (list.isEmpty()) {
            return;
        }
        MultiTypeDispatcher.getInstance().putStringPref("ai_draw_cache",
                GsonUtils.toJson(list,
                        new DrawSaveType().getType()));
    }
}
