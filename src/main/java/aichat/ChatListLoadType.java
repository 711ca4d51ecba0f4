/*
 * Gives Gson the List of ChatListItem type that loadCache parses with.
 */
package aichat;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.ChatListItem;

import java.util.List;

class ChatListLoadType extends TypeToken<List<ChatListItem>> {
}
