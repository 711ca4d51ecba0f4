/*
 * Gson type token that ChatModel.saveCache uses to serialize the chat list.
 */
package ai.speech;

import com.selviro.ai.data.AIChatListItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ChatSaveType extends TypeToken<List<AIChatListItem>> {
}
