package aichat;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

// 类型辅助类，用于序列化
class RecordPartWriteType extends g9.a_2<List<RecordPartListItem>> {
}
