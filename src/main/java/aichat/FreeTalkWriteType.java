package aichat;

import com.selviro.ai.data.ChatListItem;

import java.util.List;

// 类型辅助类，用于序列化
class FreeTalkWriteType extends g9.a_2<List<ChatListItem>> {
}
