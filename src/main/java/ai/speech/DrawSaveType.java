/*
 * Gson type token that DrawModel.saveCache uses to serialize the drawing list.
 */
package ai.speech;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DrawSaveType extends TypeToken<List<AIChatListItem>> {
}
