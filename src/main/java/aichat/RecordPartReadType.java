package aichat;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

// 类型辅助类，用于反序列化
class RecordPartReadType extends g9.a_2<List<RecordPartListItem>> {
}
