/*
 * Holds text chat state around a SparkChain LLM. The constructor builds a text-generation client
 * with a five-turn window memory and registers a CallbackAdapter, built with code 14 and this
 * model, as its callbacks. appendMessage joins text pieces per message ID in an insertion-ordered
 * map and pushes a full snapshot list to the listener. loadCache and saveCache move that map to
 * and from the "ai_chat_cache" string preference as Gson JSON.
 */
package ai.speech;

import android.text.TextUtils;

import aichat.ChatListObserver;
import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.selviro.ai.data.AIChatListItem;
import app.callback2.MultiTypeDispatcher;
import app.feedback.CallbackAdapter;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * =========================================================
 * Chat 模块 -> Chat 模型
 * =========================================================
 *
 * 功能说明：
 * ---------------------------------------------------------
 * 1. 基于 科大讯飞 AI 问答
 * 2. 管理聊天消息流式返回
 * 3. 维护聊天记录
 * 4. 支持聊天缓存
 * 5. 支持对话记忆功能
 *
 */
public final class ChatModel {

    /**
     * AI 客户端
     */
    public final LLM llm;

    /**
     * 消息监听器
     */
    public DataListener listener;

    /**
     * 历史消息监听器
     */
    public DataListener historyListener;

    /**
     * 聊天消息缓存
     * key: 消息 ID
     */
    public final LinkedHashMap<String, AIChatListItem>
            history = new LinkedHashMap<>();

    /**
     * 当前是否正在请求
     */
    public boolean busy = false;

    public ChatModel() {

        CallbackAdapter callback =
                new CallbackAdapter(14, this);

        llm = LLMFactory.textGeneration(

                LLMConfig.builder()
                        .domain("generalv3.5")
                        .url("ws(s)://spark-api.xf-yun.com/v3.5/chat"),
                Memory.windowMemory(5)
        );
        llm.registerLLMCallbacks(callback);
    }

    /**
     * 追加 AI 流式消息
     */
    public void appendMessage(
            int chatType, String msgId, String text) {
        // If msgId "m1" holds "Hel" and text is "lo", a new item with "Hello" replaces it, using
        // the chatType of the latest call. Putting to an existing key keeps its place in the
        // LinkedHashMap, so a message stays where it first appeared.
        AIChatListItem item = history.get(msgId);
        String newText;
        if (item != null) {
            newText = item.getMsg() + text;
        } else {
            newText = text;
        }
        history.put(
                msgId,
                new AIChatListItem(
                        msgId,
                        chatType,
                        newText)
        );
        // A fresh ArrayList copy is sent, so later puts into history do not change the list the
        // listener already holds.
        List<AIChatListItem> list =
                new ArrayList<>(history.values());
        // 通知 UI 更新
        DataListener observer = listener;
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
                .getStringPref("ai_chat_cache", "");
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        List<AIChatListItem> cacheList =
                (List<AIChatListItem>) GsonUtils.fromJson(cache,
                        new ChatLoadType().getType());
        // Cached items are merged into the current map by sid, and a cached item overwrites a
        // current entry with the same sid.
        for (AIChatListItem item : cacheList) {
            history.put(item.getSid(), item);
        }
        List<AIChatListItem> list =
                new ArrayList<>(history.values());
        DataListener observer = listener;
        if (observer != null) {
            observer.onResult(list);
        }
    }

    /**
     * 保存聊天缓存
     */
    public void saveCache() {
        List<AIChatListItem> list =
                new ArrayList<>(history.values());
        // With no messages nothing is written, so the preference keeps whatever was saved before.
        if (list.isEmpty()) {
            return;
        }
        MultiTypeDispatcher.getInstance().putStringPref("ai_chat_cache",
                GsonUtils.toJson(list,
                        new ChatSaveType().getType()));
    }
}
