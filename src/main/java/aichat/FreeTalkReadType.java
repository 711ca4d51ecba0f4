package aichat;

import com.google.gson.reflect.TypeToken;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

// 类型辅助类，用于反序列化
class FreeTalkReadType extends TypeToken<List<ChatListItem>> {
}
