package aichat;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

/**
 * Instantiated in saveRecord only for getType(), giving the List<RecordPartListItem> type for
 * JSON.
 */
class RecordPartListType extends g9.a_2<List<RecordPartListItem>> {
}
