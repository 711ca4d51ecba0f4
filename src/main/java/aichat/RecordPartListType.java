/*
 * Gson type token that keeps the generic element type of a List of RecordPartListItem for JSON
 * conversion.
 */
package aichat;

import com.google.gson.reflect.TypeToken;

import com.selviro.ai.data.RecordPartListItem;

import java.util.List;

class RecordPartListType extends TypeToken<List<RecordPartListItem>> {
}
