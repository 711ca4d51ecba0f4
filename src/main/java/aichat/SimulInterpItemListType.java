/*
 * Gson type token for a List of SimulInterpListItem, needed because the generic type is erased at
 * runtime.
 */
package aichat;

import com.google.gson.reflect.TypeToken;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

class SimulInterpItemListType extends TypeToken<List<SimulInterpListItem>> {
}
