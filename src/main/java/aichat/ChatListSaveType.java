/*
 * Gives Gson the List of ChatListItem type that saveCache writes with.
 */
package aichat;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.ChatListItem;

import java.util.List;

class ChatListSaveType extends TypeToken<List<ChatListItem>> {
}
